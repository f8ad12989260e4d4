package app.player.menu;

import android.app.Activity;
import android.view.View;

/** The recent-items button of a TextInputDialog: offers the recent entries for the field. */
public final class RecentClickListener implements View.OnClickListener {
    public final Activity activity;
    public final TextInputDialog dialog;

    // kind is always 1, the recent-items button.
    public RecentClickListener(Activity activity, TextInputDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new TextInputDialog.RecentItemsPicker(this.dialog, this.activity).invoke(this.dialog.recentItems);
    }
}
