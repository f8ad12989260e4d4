/*
 * When invoked, passes the channel's name, a list of three channel boolean preferences and the
 * stored activity to LauncherMenu.toggleItem, then returns Unit.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.launcher.LauncherMenu;
import app.prefs.BooleanPref;
import app.settings.AppSettings;

import java.util.Arrays;

public final class ApplyDefaultSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Channel channel;
    public final Activity normalItem;

    public ApplyDefaultSettingsAction(Channel channel, Activity activity) {
        super(0);
        this.channel = channel;
        this.normalItem = activity;
    }

    @Override
    public Object invoke() {
        // The preferences go in a fixed order, pref1 to pref3, as a fixed-size list backed by the
        // array.
        LauncherMenu
                .toggleItem(this.channel.name,
                        Arrays.asList(new BooleanPref[]{AppSettings.channelsPref1,
                                AppSettings.channelsPref2, AppSettings.channelsPref3}), this.normalItem);
        return kotlin.Unit.INSTANCE;
    }
}
