/*
 * Applies the left launcher setting to the screen: on MainActivity's current fragment, the side
 * menu's leftLauncherButton is made visible or gone to match AppSettings2.launcherLeftEnabled. It
 * does nothing when the activity is not a MainActivity or no fragment is current.
 */
package app.settings;

import android.app.Activity;
import android.view.View;
import app.common.AppGlobals;
import app.player.HomeFragment;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.MainActivity;

public final class ToggleStatusVisibility extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final ToggleStatusVisibility INSTANCE = new ToggleStatusVisibility();

    public ToggleStatusVisibility() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        HomeFragment fragment;
        Activity act = settingsState.activity;
        MainActivity mainActivity = act instanceof MainActivity ? (MainActivity) act : null;
        if (mainActivity != null && (fragment = mainActivity.currentFragment()) != null) {
            // requireNonNull throws NullPointerException if the side menu is missing, before the
            // button is touched.
            Objects.requireNonNull(fragment.getSideMenu());
            AppGlobals globals = AppGlobals.INSTANCE;
            System.currentTimeMillis();
            long first = AppGlobals.timeOffset;
            System.currentTimeMillis();
            long second = AppGlobals.timeOffset;
            // getBoolean(false) treats an unset value as off, so the button is GONE unless the
            // setting reads true.
            fragment.getSideMenu().leftLauncherButton.setVisibility(!AppSettings2.launcherLeftEnabled.getBoolean(false) ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
