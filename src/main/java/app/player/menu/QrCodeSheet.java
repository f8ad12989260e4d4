/*
 * Non-fullscreen dialog using the w_qr layout that shows a title and a text. In the displayed text
 * each double space becomes a line break, while the clipboard receives the text unchanged,
 * labelled with the title.
 */
package app.player.menu;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;
import wl.ukrainske.tv.R;

public final class QrCodeSheet extends BaseDialog {
    public final String title;
    public final String text;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public QrCodeSheet(String str, String str2) {
        super(13);
        this.title = str;
        this.text = str2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_qr;
    }

    /**
     * super.show2 runs first so getDialog is ready for the view lookups and show.
     */
    @Override
    public void show2(Activity activity) {
        super.show2(activity);
        ((TextView) getDialog().findViewById(R.id.qr_code_title)).setText(this.title);
        ((TextView) getDialog().findViewById(R.id.qr_code_text)).setText(kotlin.text.StringsKt.replace(this.text, "  ", "\n", false));
        // getSystemService may return null; the check lets the dialog still appear when no
        // clipboard is available.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(this.title, this.text));
        }
        // The dialog is shown only after both text views are filled and the clipboard is set.
        getDialog().show();
    }
}
