/*
 * Shows a text dialog whose body is either a fixed message or lines pulled from a provider. show
 * builds a KeyDismissDialog, fills the title and message views, then calls refresh. With a
 * provider, refresh appends the newly returned lines to the current text, posts a DispatchRunnable
 * one second later and keeps it in hideTask so the dismiss handler can remove it. refresh writes
 * to messageView, so show must run before it.
 */
package app.player.menu;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import app.events.DispatchRunnable;
import wl.ukrainske.tv.R;
import kotlin.collections.CollectionsKt;

public final class StatusDialog {
    public final Function0<List<String>> messageProvider;
    public TextView messageView;
    public final String title;
    public final String message;
    public final Handler handler;
    public Runnable hideTask;

    public StatusDialog(String title, String message, Function0 provider, int defaults) {
        // bits of the defaults mask mark arguments that fall back to null
        if ((defaults & 1) != 0) {
            title = null;
        }
        // Bit 1 nulls the title and bit 4 nulls the provider; no bit clears the message. For
        // example, defaults 5 gives no title and no provider, so the static message is shown.
        if ((defaults & 4) != 0) {
            provider = null;
        }
        this.title = title;
        // the message argument is the static text shown when there is no provider
        this.message = message;
        this.messageProvider = provider;
        // The handler is tied to the main looper, so posted runnables run on the UI thread
        // whichever thread built this object.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void show(Activity activity) {
        KeyDismissDialog appDialog = new KeyDismissDialog(activity, this);
        // This setting stops the screen behind the dialog from darkening.
        if (AppSettings2.NO_DIALOG_DIM.getBoolean(false)) {
            Window window = appDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        Window window = appDialog.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog backdrop, leaving only
            // the layout's own drawing.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        appDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appDialog.setCancelable(true);
        appDialog.setContentView(R.layout.text_status_widget);
        TextView titleView = appDialog.findViewById(R.id.status_title);
        String title = this.title;
        if (title == null) {
            // A missing title takes up no space.
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // messageView has to be assigned here, before refresh, which writes to it.
        this.messageView = appDialog.findViewById(R.id.strings);
        refresh();
        appDialog.show();
    }

    public final void refresh() {
        Function0<List<String>> provider = this.messageProvider;
        if (provider == null) {
            TextView view = this.messageView;
            (view == null ? null : view).setText(this.message);
        } else {
            // append the provider's new lines and poll it again every second
            List<String> lines = provider.invoke();
            // A null or empty result leaves the text as it is, but the next post below is still
            // scheduled.
            if (lines != null && !lines.isEmpty()) {
                // The current text becomes the prefix and every new line is followed by a newline.
                // For example, text "A\n" plus lines [B, C] gives "A\nB\nC\n". Limit -1 means
                // nothing is truncated.
                TextView view = this.messageView;
                (view == null ? null : view)
                        .setText(CollectionsKt.joinToString(lines, "\n", (view == null ? null : view).getText(), "\n", -1, "...", null));
            }
            DispatchRunnable task = new DispatchRunnable(this, 1);
            this.handler.postDelayed(task, 1000L);
            // hideTask holds only the most recently posted runnable, which is the one
            // KeyDismissDialog removes.
            this.hideTask = task;
        }
    }
}
