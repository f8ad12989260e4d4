/*
 * Opens a channel browser from the player and turns the user's pick into playback. The constructor
 * resolves default-argument bits into a start tab, a fallback category taken from the controller's
 * breadcrumb, a category and an optional archive show. launch then chooses the category, start
 * channel and initial selection, and hands ChannelBrowseWidget two callbacks: one for a live
 * channel pick and one for an archive programme pick. Each callback logs an analytics event,
 * builds a breadcrumb trail and starts playback on the controller's PlayerActivity. A live pick
 * made while the media session holder is showing first opens an ActionSheet instead.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.AnalyticsLog;
import app.launcher.Breadcrumbs;
import app.player.AppBase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class ChannelPlayerLauncher {
    public final PlaybackController state;
    public final int defaultTab;
    public final CategoryItem defaultChannel;
    public final CategoryItem channel;
    public final Channel archiveShow;

    // Set bits in defaults mark the arguments that take their default values
    public ChannelPlayerLauncher(PlaybackController playbackController, int defaultTab, CategoryItem defaultChannel, CategoryItem channel, Channel archiveShow, int defaults) {
        // Bit 2 resets defaultTab to 1, the channel tab.
        if ((defaults & 2) != 0) {
            defaultTab = 1;
        }
        Breadcrumbs breadcrumbs;
        CategoryItem fallbackCategory;
        // Bit 4 takes the fallback from the breadcrumb's first payload. Without the bit, or
        // without a breadcrumb, the fallback is null.
        if ((defaults & 4) != 0 && (breadcrumbs = playbackController.breadcrumb) != null) {
            fallbackCategory = breadcrumbs.getFirstPayload();
        } else {
            fallbackCategory = null;
        }
        // Bit 8 replaces channel with the fallback, and bit 16 drops archiveShow. For example,
        // defaults 0x1E with a breadcrumb gives tab 1, a channel equal to the breadcrumb's
        // category and no show.
        CategoryItem category = (defaults & 8) != 0 ? fallbackCategory : channel;
        Channel show = (defaults & 0x10) != 0 ? null : archiveShow;
        this.state = playbackController;
        this.defaultTab = defaultTab;
        this.defaultChannel = fallbackCategory;
        this.channel = category;
        this.archiveShow = show;
    }

    public final void launch(Activity activity) {
        // The category is resolved in this order: channel, then the archive show's own category,
        // then defaultChannel.
        CategoryItem category = this.channel;
        if (category == null) {
            Channel current = this.archiveShow;
            if (current != null) {
                category = current.category;
            } else {
                category = null;
            }
            if (category == null) {
                category = this.defaultChannel;
            }
        }
        Channel shown = this.archiveShow;
        Object selection = shown;
        // startChannel is the archive show when one is set. Otherwise it is the controller's
        // current channel on tabs other than 1, and null on tab 1.
        Channel startChannel = selection == null ? defaultTab != 1 ? state.channel : null : shown;
        // Tab 1 selects a channel, the other tabs a programme
        if (defaultTab == 1) {
            if (selection == null) {
                selection = state.channel;
            }
        } else {
            Programme show = state.show;
            if (show == null) {
                // With no current programme, ChannelGuide.currentEntry$default supplies the guide
                // entry for the playing channel as the selection.
                selection = ChannelGuide.currentEntry$default(ChannelRepository.guide, state.channel, false, 0L, 6);
            } else {
                selection = show;
            }
        }
        // Callback for a live channel pick, called with a category, which may be null, and a
        // channel.
        final class OnChannelPicked extends Lambda implements Function2 {
            @Override
            public Object invoke(Object categoryArg, Object channelArg) {
                CategoryItem category2 = (CategoryItem) categoryArg;
                Channel picked = (Channel) channelArg;
                PlaybackController state = ChannelPlayerLauncher.this.state;
                // With mode 0, picking a channel equal to the current one under Intrinsics.areEqual does
                // nothing.
                if (state.mode == 0 && kotlin.jvm.internal.Intrinsics.areEqual(state.channel, picked)) {
                    return Unit.INSTANCE;
                }
                AnalyticsLog.logEvent("live_channel", picked.code);
                // When the media session holder's value is showing, the pick does not play at
                // once. An ActionSheet offers an entry labelled with the current channel code that
                // runs OpenPlayerAction, and a second entry labelled with the session source's
                // code that runs PlayChannelAction.
                if (ChannelPlayerLauncher.this.state.activity.mediaSessionHolder.getValue().isShowing()) {
                    ChannelPlayerLauncher.this.state.activity.resetHideTimers(false);
                    ActionSheet menuBuilder = new ActionSheet(picked.code, null, false, 6);
                    String mainTitle = AppBase.getInstance().getString(R.string.player_select_screen_main);
                    ActionSheet.addItem(menuBuilder, mainTitle, 0, ChannelPlayerLauncher.this.state.channel.code, 0, null, false, false, null, null, null, null, null, false,
                            null, null, null, null, null, new OpenPlayerAction(ChannelPlayerLauncher.this, picked, category2), 262138);
                    String pipTitle = AppBase.getInstance().getString(R.string.player_menu_pip_title);
                    Channel pipChannel = ChannelPlayerLauncher.this.state.activity.mediaSessionHolder.getValue().getSource();
                    String pipName;
                    // A missing source, or one with a null code, labels the second entry with an
                    // empty string.
                    if (pipChannel == null || (pipName = pipChannel.code) == null) {
                        pipName = "";
                    }
                    ActionSheet.addItem(menuBuilder, pipTitle, 0, pipName, 0, null, false, false, null, null, null, null, null, false, null,
                            null, null, null, null, new PlayChannelAction(ChannelPlayerLauncher.this, picked), 262138);
                    menuBuilder.show(ChannelPlayerLauncher.this.state.activity);
                } else {
                    PlayerActivity.resetHideTimersDefault(ChannelPlayerLauncher.this.state.activity, false, 1);
                    PlayerActivity playerActivity = ChannelPlayerLauncher.this.state.activity;
                    // Breadcrumb levels are 1 for the category, 2 for the channel and 3 for the
                    // programme. A null category falls back to the channel's own category, and a
                    // level-1 crumb is added even when that is also null.
                    if (category2 == null) {
                        category2 = picked.category;
                    }
                    Breadcrumbs breadcrumbs = new Breadcrumbs();
                    if (category2 != null) {
                        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, category2));
                    } else {
                        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, picked.category));
                    }
                    breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(2, picked));
                    // Live picks pass 0 and no programme here, while OnShowPicked passes 1
                    // together with the programme.
                    PlayerActivity.runPlaybackDefault(playerActivity, 0, null, picked, breadcrumbs, 0, 0L, false, 112);
                }
                return Unit.INSTANCE;
            }

            public OnChannelPicked() {
                super(2);
            }
        }
        Function2 onChannelPicked = new OnChannelPicked();
        // Callback for an archive pick, called with a category, a channel and a programme. It
        // always plays directly, with no ActionSheet and no unchanged-channel check.
        final class OnShowPicked extends Lambda implements Function3 {
            @Override
            public Object invoke(Object categoryArg, Object channelArg, Object showArg) {
                CategoryItem category2 = (CategoryItem) categoryArg;
                Channel picked = (Channel) channelArg;
                Programme show = (Programme) showArg;
                AnalyticsLog.logEvent("archive_channel", picked.code);
                AnalyticsLog.logEvent("archive_show", show.formatTitle());
                PlayerActivity playerActivity = ChannelPlayerLauncher.this.state.activity;
                if (category2 == null) {
                    category2 = picked.category;
                }
                Breadcrumbs breadcrumbs = new Breadcrumbs();
                if (category2 != null) {
                    breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, category2));
                } else {
                    breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, picked.category));
                }
                breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(2, picked));
                breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(3, show));
                PlayerActivity.runPlaybackDefault(playerActivity, 1, show, picked, breadcrumbs, 0, 0L, false, 112);
                return Unit.INSTANCE;
            }

            public OnShowPicked() {
                super(3);
            }
        }
        Function3 onShowPicked = new OnShowPicked();
        // The widget receives the resolved category, start channel and selection, and reports
        // picks through the two callbacks above.
        new ChannelBrowseWidget(category, startChannel, null, selection, onChannelPicked, onShowPicked, 4).show(activity);
    }
}
