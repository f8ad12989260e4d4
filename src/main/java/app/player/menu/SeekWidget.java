/*
 * Manual seek dialog. showSeekDialog builds an AppCompatDialog from the manual_seek_widget layout
 * and wires four step buttons and an OK button to listener objects. Those listeners share this
 * widget's offsetMinutes and statusView, and the text is drawn by updateStatusText. The OK
 * listener hands the final offset to the given callback. offsetMinutes is not reset by
 * showSeekDialog, so a second call on the same instance starts from the previous offset.
 */
package app.player.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.Arrays;

import app.channels3.ItemClickHandler;
import app.channels3.SeekBackListener;
import app.channels3.SeekBackLongListener;
import app.channels3.SeekKeyListener;
import app.player.HudClickListener;
import app.settings.AppSettings2;
import wl.ukrainske.tv.R;

public final class SeekWidget {
    public int offsetMinutes;
    public TextView statusView;

    public final void showSeekDialog(Activity activity, kotlin.jvm.functions.Function1 function1) {
        androidx.appcompat.app.AppCompatDialog alertDialog = new androidx.appcompat.app.AppCompatDialog(activity, 0);
        // When DISABLE_DIM is set, flag 2 (FLAG_DIM_BEHIND) is cleared so the screen behind the
        // dialog is not dimmed.
        if (AppSettings2.DISABLE_DIM.getBoolean(false)) {
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }
        alertDialog.requestWindowFeature(1);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.manual_seek_widget);
        View findViewById = alertDialog.findViewById(R.id.minus1);
        View findViewById2 = alertDialog.findViewById(R.id.minus10);
        View findViewById3 = alertDialog.findViewById(R.id.plus1);
        View findViewById4 = alertDialog.findViewById(R.id.plus10);
        // statusView has to be assigned before updateStatusText runs a few steps below, because
        // that method writes into it.
        this.statusView = (TextView) alertDialog.findViewById(R.id.status);
        View findViewById5 = alertDialog.findViewById(R.id.ok);
        updateStatusText();
        findViewById.setOnClickListener(new SeekBackListener(this, 1));
        findViewById2.setOnClickListener(new SeekBackLongListener(this, 3));
        findViewById3.setOnClickListener(new ItemClickHandler(this, 2));
        findViewById4.setOnClickListener(new HudClickListener(this, 3));
        findViewById5.setOnClickListener(new SeekConfirmListener(this, function1, alertDialog));
        findViewById5.setOnKeyListener(new SeekKeyListener(this, 1));
        // OK starts with focus, so a confirm key press acts on it right away.
        findViewById5.requestFocus();
        alertDialog.show();
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateStatusText() {
        // Example: an offset of -75 gives abs 75, hours 75 / 60 = 1 and minutes 75 % 60 = 15,
        // shown as a minus sign (U+2212) followed by 1:15:00. An offset of 0 shows 0:00:00 with no
        // sign.
        int abs = Math.abs(this.offsetMinutes);
        TextView textView = this.statusView;
        if (textView == null) {
            textView = null;
        }
        textView.setText((this.offsetMinutes < 0 ? "\u2212" : "") + String.format("%d:%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(abs / 60), Integer.valueOf(abs % 60)}, 2)));
    }
}
