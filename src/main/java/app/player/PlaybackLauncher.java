/*
 * Decides what the home screen opens or plays at launch, as a Runnable that reposts itself on
 * host.uiHandler every 200 ms until bits 8 and 2 of AppFlags.flags are both set. A pending
 * host.title whose channel is found wins and is played, as a programme when host.cachedTimes is
 * present. Next, a pending host.statusMessage is looked up among the visible catalog items; this
 * also waits for bit 0x80. Otherwise premium installs resume an auto-start channel or the last
 * played live or archive event. Failing that, the default source may be opened.
 */
package app.player;

import app.analytics.Analytics;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels3.EpgFragment;
import app.core.LocaleHelper;
import app.display.PlaybackController;
import app.epg.EventRecord;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.events.ChannelGuide;
import app.launch.AnalyticsLog;
import app.launcher.Breadcrumbs;
import app.common.AppGlobals;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class PlaybackLauncher implements Runnable {

    /**
     * Supplies the pending title, times and status message, the uiHandler used for retries, and
     * the activity for playback.
     */
    public final HomeFragment host;

    public PlaybackLauncher(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {

        // Waits until the app state flags are ready, otherwise retries later.
        if ((AppFlags.flags & 8) == 8 && (AppFlags.flags & 2) == 2) {

            String title = host.title;
            if (title != null) {
                // Mask 2 lets findProgram use its default in place of the null argument. When no
                // channel matches, host.title is kept and control falls through to the status
                // message.
                Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, title, null, 2);
                if (channel != null) {

                    kotlin.Pair times = host.cachedTimes;
                    EventRecord program = null;
                    if (times != null) {

                        // With cached times, the event airing at the first time is looked up. When
                        // there is none, a placeholder EventRecord is built, running from that
                        // time to Helpers.addDeltaAlt(3, time) and labelled with the channel name.
                        program = ChannelRepository.loader.currentEvent(channel, ((Number) times.getFirst()).longValue());
                        if (program == null) {

                            program = new EventRecord(((Number) times.getFirst()).longValue(),
                                    Helpers.addDeltaAlt(3, ((Number) times.getFirst()).longValue()),
                                    channel.name);
                        }
                    }

                    // The request is cleared before playback starts, so a later run does not play
                    // the same title again.
                    host.title = null;
                    host.cachedTimes = null;

                    CategoryItem category;
                    // SHOW_DEFAULT_HOME forces the all-channels category. Otherwise a cached flag
                    // picks all (true) or favorites (false). The flag is read from the child-mode
                    // setting only once and then kept in LocaleHelper.cachedRtl.
                    if(!AppSettings2.SHOW_DEFAULT_HOME.getBoolean(false)) {

                        Boolean cached = LocaleHelper.cachedRtl;
                        boolean showDefault;
                        if (cached != null) {
                            showDefault = cached;
                        } else {
                            showDefault = AppSettings2.childModeEnabled.getBoolean(false);
                            LocaleHelper.cachedRtl = showDefault;
                        }

                        if (!showDefault) {
                            category = (CategoryItem) CategoryHandler.favoriteCategory.getValue();
                        } else {
                            category = (CategoryItem) CategoryHandler.allCategory.getValue();
                        }
                    } else {
                        category = (CategoryItem) CategoryHandler.allCategory.getValue();
                    }

                    Breadcrumbs breadcrumbs = new Breadcrumbs();
                    if (category != null) {
                        androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
                    } else {
                        // When no category item was chosen, the level 1 crumb falls back to the
                        // channel's own category.
                        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
                    }

                    android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
                    // The second argument is 0 when there is no programme and 1 when the found or
                    // placeholder event is passed as a Programme.
                    if (program == null) {
                        PlaybackController.Companion.startPlayback(PlaybackController.companion, host.requireActivity(), 0, channel, null, breadcrumbs, 0L, null, false, false, 0, 992);
                    } else {
                        PlaybackController.Companion.startPlayback(PlaybackController.companion, host.requireActivity(), 1, channel, new Programme(program), breadcrumbs, 0L, null, false, false, 0, 992);
                    }
                    return;
                }
            }

            if (host.statusMessage != null) {

                // Catalog lookup also needs bit 0x80. Until it is set, the runnable retries after
                // 200 ms and statusMessage is left in place.
                if ((AppFlags.flags & 0x80) != 0x80) {
                    host.uiHandler.postDelayed(this, 200L);
                    return;
                }

                // Linear search of the visible items for the first one whose id equals
                // statusMessage. obj stays null when nothing matches.
                Collection collection = ChannelBrowser.collectVisibleChannels$default(ChannelRepository.browser, null, 1);
                Iterator it = ((HashSet) collection).iterator();
                Object obj;
                while(true) {

                    if (!it.hasNext()) {

                        obj = null;
                        break;
                    }

                    obj = it.next();
                    if(Objects.equals(((CatalogItem) obj).getId(), host.statusMessage)) {

                        break;
                    }
                }

                CatalogItem item = (CatalogItem) obj;
                if (item != null) {
                    // The found item is reparented to the browser root before it is opened.
                    item.parent = ChannelRepository.browser.root;
                }

                // statusMessage is cleared even when no item matched, so an unknown id is dropped
                // rather than retried.
                host.statusMessage = null;
                if (item != null) {

                    // Items with children open as a vod section in an EpgFragment starting at that
                    // item. Leaf items are played directly.
                    if (!item.children.isEmpty()) {

                        EpgFragment fragment = new EpgFragment();
                        fragment.initialItem = item;
                        host.openSection("vod", fragment, false, FlagCheck.INSTANCE);
                    } else {

                        ChannelBrowser.tryPlayChannel(ChannelRepository.browser, host.requireActivity(), item, false, false, null, 28);
                    }
                }
                return;
            }

            FragmentActivity activity = host.getActivity();
            boolean hasDefaultAction = false;
            // Only premium installs with an attached activity try an automatic start. Every other
            // case falls through to the default-source checks below.
            if (activity != null && AppBase.getInstance().isPremium()) {

                Analytics analytics = Analytics.INSTANCE;
                ChannelGuide channels = ChannelRepository.guide;
                // A configured auto-start channel takes precedence over resuming the last played
                // event.
                Channel channel = ChannelGuide.findProgram$default(channels, AppSettings.autoStartChannel.get(), null, 2);
                if (channel != null) {

                    CategoryItem category = (CategoryItem) analytics.categoryFor(channel, null);
                    // OPEN_PROVIDER_SELECTION shows provider selection instead of the live
                    // section. On both paths the channel is then played through PlaybackRunnable,
                    // 200 ms later on the main handler.
                    if (AppSettings2.OPEN_PROVIDER_SELECTION.getBoolean(false)) {

                        host.showProviderSelection(category, channel);
                    } else {

                        LiveFragment fragment = new LiveFragment();
                        fragment.categoryProvider = new CacheFactory(category);
                        host.openSection("live", fragment, true, BitFlagSupplier.INSTANCE);
                    }

                    AnalyticsLog.flush();
                    long delay = 200L;
                    PlaybackRunnable task = new PlaybackRunnable(null, null, null, activity, channel, category);
                    if (delay <= 0L) {
                        AppGlobals.mainHandler.getValue().post(task);
                    } else {
                        AppGlobals.mainHandler.getValue().postDelayed(task, delay);
                    }

                    hasDefaultAction = true;

                } else {

                    // A SELECTED_SOURCE of "no" counts as unset, so nothing is resumed.
                    String initAction = AppSettings2.SELECTED_SOURCE.getString(false);
                    if (Objects.equals(initAction, "no")) {
                        initAction = null;
                    }
                    if (initAction == null) {
                        hasDefaultAction = false;
                    } else {

                        // Resuming needs a last played event whose channel still exists. Any miss
                        // leaves hasDefaultAction false.
                        AnalyticsEvent event = Analytics2.LAST_PLAYED.get();
                        if (event == null) {
                            hasDefaultAction = false;
                        } else {

                            Channel startupChannel = ChannelGuide.findProgram$default(channels, event.params.get("channel"), null, 2);
                            if (startupChannel == null) {
                                hasDefaultAction = false;
                            } else {

                                CategoryItem category = (CategoryItem) analytics.categoryFor(startupChannel, event.params.get("category"));

                                // When setting 136 names another existing channel, its name is
                                // passed to playback as the channel2 parameter. Otherwise no extra
                                // parameters are passed.
                                String secondaryId = AppUtils.trimToNull(ChannelRepository.settings.readSetting("136", null));
                                Channel second;
                                Map initParams;
                                if (secondaryId != null && (second = ChannelGuide.findProgram$default(channels, secondaryId, null, 2)) != null) {
                                    initParams = Collections.singletonMap("channel2", second.name);
                                } else {
                                    initParams = null;
                                }

                                // A last event of type live reopens the default source and plays
                                // the channel live.
                                if (Objects.equals(event.params.get("type"), "live")) {

                                    host.openDefaultSource();
                                    AnalyticsLog.flush();
                                    Breadcrumbs breadcrumbs = new Breadcrumbs();
                                    if (category != null) {
                                        androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
                                    } else {
                                        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, startupChannel.category));
                                    }
                                    android.support.v4.media.b_2.f(2, startupChannel, breadcrumbs.crumbs);
                                    PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 0, startupChannel, null, breadcrumbs, 0L, initParams, false, false, 0, 936);
                                    hasDefaultAction = true;
                                } else if (Objects.equals(event.params.get("type"), "archive")) {

                                    EventRecord programme2 = event.record;
                                    if (programme2 == null) {

                                        hasDefaultAction = false;
                                    } else {

                                        // A SELECTED_SOURCE of "live" forces live playback even
                                        // for an archive event. An archive start earlier than
                                        // remainingMillis() also plays live instead: with
                                        // remainingMillis() at 1000 and a start of 500, the live
                                        // branch runs.
                                        host.openDefaultSource();
                                        // Archive playback only when the recording is still available.
                                        if (!Objects.equals(initAction, "live") && programme2.start >= startupChannel.remainingMillis()) {

                                            AnalyticsLog.flush();
                                            Breadcrumbs breadcrumbs = new Breadcrumbs();
                                            if (category != null) {
                                                androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
                                            } else {
                                                breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, startupChannel.category));
                                            }
                                            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(2, startupChannel));
                                            PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 1, startupChannel, new Programme(programme2), breadcrumbs, 0L, initParams, false, false, 0, 928);
                                        } else {

                                            AnalyticsLog.flush();
                                            Breadcrumbs breadcrumbs = new Breadcrumbs();
                                            if (category != null) {
                                                androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
                                            } else {
                                                breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, startupChannel.category));
                                            }
                                            android.support.v4.media.b_2.f(2, startupChannel, breadcrumbs.crumbs);
                                            PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 0, startupChannel, null, breadcrumbs, 0L, initParams, false, false, 0, 936);
                                        }

                                        hasDefaultAction = true;
                                    }
                                } else {
                                    // Any other event type is not treated as a default action.
                                    hasDefaultAction = false;
                                }
                            }
                        }
                    }
                }
            }

            if (hasDefaultAction) {
                return;
            }

            // With no default action, a non-blank setting 126 opens the default source. Without
            // it, only SHOW_DEFAULT_HOME does. Otherwise nothing is opened.
            if (AppUtils.trimToNull(ChannelRepository.settings.readSetting("126", null)) != null) {
                host.openDefaultSource();
                return;
            }

            if (AppSettings2.SHOW_DEFAULT_HOME.getBoolean(false)) {
                host.openDefaultSource();
            }

            return;
        }

        // Bits 8 and 2 are not both set yet, so the whole decision is retried after 200 ms.
        host.uiHandler.postDelayed(this, 200L);
    }
}
