package app.player.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The Dialog behind every BaseDialog: it keeps its activity and its owner's tag, and tells the
 * owner of each dismissal.
 */
public final class ManagedDialog extends Dialog {
    public final Activity activity;
    public final Context context;
    public final int tag;
    /** Set by an owner that registered a pause/resume listener under the tag. */
    public boolean registered;

    public ManagedDialog(Activity activity, int tag, Function0<?> onDismiss) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        this.tag = tag;
        setOnDismissListener(dialogInterface -> onDismiss.invoke());
    }
}
