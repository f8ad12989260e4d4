/*
 * Updater for a favorite slot, run during syncVisibility. It shows the slot when the bound pref
 * resolves to a category item and redraws the title and icon when that item changes.
 */
package app.launcher;

import app.channels.CategoryItem;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import app.player.AppFlags;
import app.prefs.BooleanPref;
import app.settings.AppSettings2;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteUpdater extends Lambda implements Function1 {
    public final BooleanPref prefLambda;

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        if ((AppFlags.flags & 2) == 2) {
            // The slot is hidden when bit 2 of AppFlags.flags is clear, the app is not premium, or
            // the readOnlyFavorites setting is on.
            if (AppBase.getInstance().isPremium() && !AppSettings2.readOnlyFavorites.getBoolean(false)) {
                CategoryItem channel = ChannelGuide.findChannel$default(ChannelRepository.guide, prefLambda.getValue(), null, 2);
                if (channel != null) {
                    // The tag stores the item key last drawn, so a repeat sync with the same key
                    // leaves the view untouched. The icon comes from the item's genre.
                    if (!Intrinsics.areEqual(view.getTag(), channel.key)) {
                        view.setTag(channel.key);
                        view.getTitle().setText(channel.title);
                        view.getIcon().setIcon(channel.genre.icon);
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

    public FavoriteUpdater(BooleanPref pref) {
        super(1);
        this.prefLambda = pref;
    }
}
