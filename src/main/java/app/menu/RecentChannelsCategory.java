package app.menu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.CatalogResponse;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.core.LocaleHelper;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * The recently watched programmes of the channels (archive and guide entries of the history), at
 * the top level: the rows the "recent channels" category (type 27) holds in the full menu.
 */
public final class RecentChannelsCategory extends ChannelMenuPresenter {
    public final String title;

    public RecentChannelsCategory(Activity activity, Function0<Unit> callback) {
        super(activity, callback);
        this.title = AppBase.getInstance().getString(R.string.category_recent_channels);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /** The same selection as ItemsLoadAction makes for the category: channel found, in the past. */
    @Override
    public void addRootItems(ArrayList<Object> list) {
        boolean adultShown = false;
        if (AppSettings2.options.isEnabled()) {
            Boolean childMode = LocaleHelper.cachedRtl;
            if (childMode == null) {
                childMode = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = childMode;
            }
            adultShown = !childMode;
        }
        List entries = AppUtils.INSTANCE.filterEntries(Arrays.asList(new Byte[]{(byte) 1, (byte) 2}));
        for (Object item : entries) {
            CatalogResponse.Entry record = (CatalogResponse.Entry) item;
            Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, record.target.channelId, null, 2);
            if (channel != null && (adultShown || !channel.isAdultAllowed()) && record.target.start > channel.remainingMillis()
                    && record.target.end < System.currentTimeMillis() + AppGlobals.timeOffset) {
                list.add(new Programme(record.target));
            }
        }
    }
}
