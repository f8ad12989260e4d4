/*
 * Click action for the Studio entry. Premium users get StudioActivity started from the given
 * activity; everyone else gets the feature_requires_premium message through n_2.c with
 * DeviceUtils.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.AppBase;
import app.player.HomeFragment;

import studio.daldefen.ottnavigator.StudioActivity;

import wl.ukrainske.tv.R;

public final class StudioClickAction extends Lambda implements Function2 {
    public static final StudioClickAction INSTANCE = new StudioClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        // Premium status is checked again at click time, separately from the check in
        // StudioVisibility during sync.
        if (AppBase.getInstance().isPremium()) {
            activity.startActivity(new Intent(activity, StudioActivity.class));
        } else {
            androidx.fragment.app.n_2.c(R.string.feature_requires_premium, -3003229737521574204L,
                    DeviceUtils.INSTANCE, activity, null);
        }
        return Unit.INSTANCE;
    }

    public StudioClickAction() {
        super(2);
    }
}
