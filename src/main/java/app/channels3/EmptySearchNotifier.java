/*
 * Posted to a handler to tell the user a search found nothing. It shows a toast with
 * R.string.error_search_nothing_found, then requests focus for the fragment's dirNameView. Only
 * the view weak reference and the fragment are kept, and nothing happens if that view is gone or
 * detached. Any exception is logged through AppGlobals.
 */
package app.channels3;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.player.AppBase;
import wl.ukrainske.tv.R;

public final class EmptySearchNotifier implements Runnable {

    public EmptySearchNotifier(WeakReference sourceWeakRef, WeakReference viewWeakRef, WeakReference listViewWeakRef, EpgFragment f) {
        this.viewRef = viewWeakRef;
        this.fragment = f;
    }

    @Override
    public final void run() {
        try {
            WeakReference viewWeakRef = this.viewRef;
            // As in CategoryListLoader, the run is dropped if the view has been collected or fails
            // the androidx.core.view.ViewCompat.isAttachedToWindow check.
            if (viewWeakRef != null) {
                View view = (View) viewWeakRef.get();
                if (view == null) {
                    return;
                }
                if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            AppBase appBase = AppBase.EMPTY;
            deviceUtils.showToast(activity, AppBase.getInstance().getString(R.string.error_search_nothing_found), null);
            TextView textView = this.fragment.dirNameView;
            if (textView == null) {
                textView = null;
            }
            // Focus is requested only after the toast call has returned.
            textView.requestFocus();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public final WeakReference viewRef;
    public final EpgFragment fragment;
}
