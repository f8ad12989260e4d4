/*
 * Refreshes the current home fragment after a setting changes: when the state's activity is a
 * MainActivity with a current fragment, refresh(false, false) is called on it.
 */
package app.settings;

import android.app.Activity;
import app.player.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.MainActivity;

public final class HideControlsAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final HideControlsAction INSTANCE = new HideControlsAction();

    public HideControlsAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        HomeFragment fragment;
        Activity act = settingsState.activity;
        // A pattern-style cast yields null instead of throwing for any other activity type, so the
        // action quietly does nothing there.
        MainActivity mainActivity = act instanceof MainActivity ? (MainActivity) act : null;
        // currentFragment may also return null, for example before a fragment is attached; both
        // cases skip the refresh.
        if (mainActivity != null && (fragment = mainActivity.currentFragment()) != null) {
            HomeFragment companion = HomeFragment.Companion;
            fragment.refresh(false, false);
        }
        return Unit.INSTANCE;
    }
}
