/*
 * Updater for a channel shortcut slot, run during syncVisibility. It decides whether the slot is
 * shown and rewrites the view's title and icon when the bound channel changes.
 */
package app.launcher;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import app.player.AppFlags;
import app.prefs.BooleanPref;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelUpdater extends Lambda implements Function1 {
    public final BooleanPref prefLambda;

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        // The slot shows only when bit 2 of AppFlags.flags is set, the app reports premium, and
        // the pref resolves to a channel.
        if ((AppFlags.flags & 2) == 2) {
            if (AppBase.getInstance().isPremium()) {
                Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, prefLambda.getValue(), null, 2);
                if (channel != null) {
                    // The view's tag holds the epgId last drawn. A repeat sync for the same
                    // channel skips rebinding; a different epgId rewrites the tag, the display
                    // name and the channel icon.
                    if (!Intrinsics.areEqual(view.getTag(), channel.epgId)) {
                        view.setTag(channel.epgId);
                        view.getTitle().setText(channel.getDisplayName());
                        view.getIcon().setChannel(channel);
                    }
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
        } else {
            visible = false;
        }
        return visible;
    }

    public ChannelUpdater(BooleanPref pref) {
        super(1);
        this.prefLambda = pref;
    }
}
