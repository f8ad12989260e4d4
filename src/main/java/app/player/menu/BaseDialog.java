/*
 * Base for the app's dialogs. A subclass supplies a layout id and may override show2,
 * isFullScreen, acceptsType and onDismissed. show2 creates a ManagedDialog with the constructor's
 * theme value, styles its window, sets the content, adds a dimming overlay and installs a back-key
 * listener. Base show2 does not show the dialog; the subclasses shown here call super.show2 and
 * then show it. getDialog, dismissDialog and scheduleAutoClose depend on show2 having created the
 * dialog.
 */
package app.player.menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.events.ChannelRepository;
import app.launcher.BrightnessOverlay;
import app.settings.ChannelItem;

public abstract class BaseDialog {
    /**
     * A new dialog is created on every show2 call, and the field is null until the first one.
     */
    public ManagedDialog dialog;
    /**
     * Set in show2 before getLayoutId is called, so a subclass can choose its layout from it.
     */
    public boolean isTablet;
    public final DeviceUtils.Prefs prefs = new DeviceUtils.Prefs();
    /**
     * Passed unchanged to ManagedDialog as its second argument.
     */
    public final int theme;

    public BaseDialog(int i) {
        this.theme = i;
    }

    /**
     * Runs through the DismissAction that show2 hands to ManagedDialog; it is empty by default.
     */
    public void onDismissed() {
    }

    public final void dismissDialog() {
        if (getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    /**
     * Returns the dialog from the latest show2 call, or null before any call.
     */
    public final ManagedDialog getDialog() {
        ManagedDialog managedDialog = this.dialog;
        if (managedDialog != null) {
            return managedDialog;
        }
        return null;
    }

    public abstract int getLayoutId();

    /**
     * Only a positive count of seconds schedules anything, and only while the dialog is showing. The runnable
     * holds this dialog through a weak reference, so a pending close does not keep it alive.
     */
    public final void scheduleAutoClose(Number number) {
        // Example: a count of 5 schedules the runnable after 5 × 1000 = 5000 ms, while 0 or a
        // negative count schedules nothing.
        if (number.intValue() > 0 && getDialog().isShowing()) {
            ChannelRepository.INSTANCE.schedule(number.longValue() * 1000L, new AutoCloseRunnable(new WeakReference<>(this), number));
        }
    }

    /** Builds and shows the dialog (show2); true when it is showing afterwards. */
    public boolean show(Activity activity) {
        show2(activity);
        return getDialog().isShowing();
    }

    public void show2(Activity activity) {
        this.isTablet = DeviceUtils.INSTANCE.isVertical(activity);
        final class DismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                BaseDialog.this.onDismissed();
                return kotlin.Unit.INSTANCE;
            }

            public DismissAction() {
                super(0);
            }
        }
        this.dialog = new ManagedDialog(activity, this.theme, new DismissAction());
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Flag 2 is FLAG_DIM_BEHIND, which dims the activity behind the dialog.
                window.addFlags(2);
            }
            Window window2 = getDialog().getWindow();
            if (window2 != null) {
                // The transparent background leaves all of the visible look to the layout.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
            // A ProviderApplyWidget dialog cannot be cancelled; every other subclass can.
            getDialog().setCancelable(!(this instanceof ProviderApplyWidget));
            // Feature 1 is FEATURE_NO_TITLE, which has to be requested before setContentView, and
            // setContentView comes later.
            getDialog().requestWindowFeature(1);
            DeviceUtils.INSTANCE.configureWindow(getDialog().getWindow());
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        getDialog().setContentView(getLayoutId());
        Dialog dialog = getDialog();
        // Example: an alpha of 0.3 adds a black view that fills the dialog at 30% opacity over the
        // content. An alpha of 1 or more, or a null alpha, adds no overlay.
        Number alpha = BrightnessOverlay.alpha;
        if (alpha != null) {
            float floatValue = alpha.floatValue();
            if (!(floatValue >= 1.0f)) {
                View view = new View(activity);
                view.setBackgroundColor(-16777216);
                view.setAlpha(floatValue);
                dialog.addContentView(view, new FrameLayout.LayoutParams(-1, -1));
            }
        }
        if (isFullScreen()) {
            Window window3 = getDialog().getWindow();
            if (window3 != null) {
                // Every subclass except ProviderApplyWidget stretches the window to MATCH_PARENT
                // in both directions.
                window3.setLayout(-1, -1);
            }
        }
        getDialog().setOnKeyListener(new BackKeyListener(this));
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean acceptsType(ChannelItem channelItem) {
        return false;
    }

    public boolean isFullScreen() {
        return !(this instanceof ProviderApplyWidget);
    }
}
