/*
 * Main-thread job that finishes a provider apply by appending a timestamped result line to the
 * dialog's status text and showing the close button. It gives up without writing when the status
 * view has been collected or detached from its window. Without premium it first refreshes the list
 * of a pending providers screen, if one is still held. The line reads "[date, time]  " and then
 * the success text, or the error text followed by a line asking for a live playlist. Any exception
 * is logged, so a failed update never reaches the main loop.
 */
package app.player.menu;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import app.channels3.ProvidersScreen;
import app.core.TextFormat;
import app.player.CacheHolder;
import app.player.AppBase;
import app.common.AppGlobals;
import studio.daldefen.ottnavigator.EditProviderActivity;
import wl.ukrainske.tv.R;

public final class StatusUpdateRunnable implements Runnable {
    public final WeakReference $viewRef;
    public final ProviderApplyWidget this$0;
    public final boolean $isOk;

    public StatusUpdateRunnable(WeakReference holderRef, WeakReference viewRef, WeakReference fragmentRef, ProviderApplyWidget providerApplyWidget, boolean z) {
        this.$viewRef = viewRef;
        this.this$0 = providerApplyWidget;
        this.$isOk = z;
    }

    @Override
    public final void run() {
        try {
            // skip the update once the status view is gone or detached
            WeakReference reference = this.$viewRef;
            // A null reference skips these checks and the update goes ahead.
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null) {
                    return;
                }
                if (!ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            // The providers screen is reached through a weak reference and refreshed only while it
            // still exists.
            if (!CacheHolder.premium) {
                WeakReference<ProvidersScreen> sourceRef = EditProviderActivity.pendingSource;
                if (sourceRef != null) {
                    ProvidersScreen providersFragment = sourceRef.get();
                    if (providersFragment != null) {
                        providersFragment.refreshList();
                    }
                }
            }
            TextView statusText = this.this$0.statusText;
            if (statusText == null) {
                statusText = null;
            }
            // The new line is appended to the existing text, so messages posted earlier during the
            // apply stay visible above the result.
            StringBuilder sb = new StringBuilder();
            TextView currentText = this.this$0.statusText;
            sb.append((Object) (currentText == null ? null : currentText).getText());
            sb.append('[');
            // Both date and time are built from the current clock plus AppGlobals.timeOffset, so
            // they show the adjusted time rather than the raw device time.
            sb.append(TextFormat.formatDate(System.currentTimeMillis() + AppGlobals.timeOffset));
            sb.append(", ");
            sb.append(TextFormat.formatTime(System.currentTimeMillis() + AppGlobals.timeOffset));
            sb.append("]  ");
            // Only the error branch adds a second line, so a failure takes two lines and a success
            // takes one.
            sb.append(this.$isOk ? AppBase.getInstance().getString(R.string.settings_provider_select_status_success) : AppBase.getInstance().getString(R.string.settings_provider_select_status_error) + "\n" + AppBase.getInstance().getString(R.string.menu_error_require_live_but_no_playlist_text));
            sb.append('\n');
            statusText.setText(sb.toString());
            View closeButton = this.this$0.closeButton;
            if (closeButton == null) {
                closeButton = null;
            }
            // Focus moves to the close button so the user can dismiss at once.
            closeButton.setVisibility(View.VISIBLE);
            View closeButton2 = this.this$0.closeButton;
            if (closeButton2 == null) {
                closeButton2 = null;
            }
            closeButton2.requestFocus();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
