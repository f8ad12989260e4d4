/*
 * Returns the home screen to its content after a setting changes, by calling
 * HomeFragment.showHomeContent on MainActivity's current fragment.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import app.player.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.MainActivity;

public final class MainActivityResetAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final MainActivityResetAction INSTANCE = new MainActivityResetAction();

    public MainActivityResetAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        HomeFragment fragment;
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = settingsState.activity;
        // Any activity that is not a MainActivity becomes null here, and then no call is made.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null && (fragment = mainActivity.currentFragment()) != null) {
            // Kotlin's $default convention uses mask 3, bits 0 and 1, to take the declared
            // defaults for the first two parameters; only the third argument, true, is used as
            // given.
            HomeFragment.showHomeContent$default(fragment, false, false, true, 3);
        }
        return Unit.INSTANCE;
    }
}
