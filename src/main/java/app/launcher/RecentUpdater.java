/*
 * Updater for a recent slot in syncVisibility. It shows the slot when the pref's path resolves to
 * a catalog item, and it rewrites the title and icon whenever the item id differs from the view's
 * tag.
 */
package app.launcher;

import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import app.player.AppFlags;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import kotlin.jvm.internal.Intrinsics;
import app.vod.parse.CatalogItem;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class RecentUpdater extends Lambda implements Function1 {
    public final BooleanPref prefLambda;

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        boolean visible = true;
        // The slot needs bit 0x80 of AppFlags.flags, the same bit the media library entry checks,
        // and premium status; either one missing hides it.
        if ((AppFlags.flags & 0x80) == 128) {
            if (AppBase.getInstance().isPremium()) {
                CatalogItem item = ChannelRepository.browser.findChannelByPath(prefLambda.getValue());
                if (item != null) {
                    // The tag holds the id last drawn, so an unchanged id skips rebinding and a
                    // new id rewrites the tag, the record title and the icon.
                    if (!Intrinsics.areEqual(view.getTag(), item.getId())) {
                        view.setTag(item.getId());
                        view.getTitle().setText(item.record.title);
                        ChannelIconView icon = view.getIcon();
                        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue itemIcon = item.icon;
                        // An item without its own icon shows the VOD provider's icon, so a null
                        // item.icon never reaches setIcon.
                        icon.setIcon(itemIcon == null
                                ? (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.VOD.iconProvider.invoke()
                                : itemIcon);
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

    public RecentUpdater(BooleanPref pref) {
        super(1);
        this.prefLambda = pref;
    }
}
