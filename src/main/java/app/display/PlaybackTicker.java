/*
 * Periodic player housekeeping that reposts itself on the activity's UI handler every minute. Each
 * tick first runs the auto-stop countdown, which can show toast warnings, show a final action
 * sheet, or finish the activity. If the activity is still running and the HUD is not in error, the
 * tick then notifies EventDispatcher, counts the playback once per session after its first minute,
 * opens any pending channel request, and schedules a ProgramRef refresh. run() logs any exception
 * from runChecks and reposts itself whenever the activity is not finishing.
 */
package app.display;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.Lazy;
import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.core.DetailsRouter;
import app.core.TextFormat;
import app.events.ChannelCache;
import app.events.ChannelGroup;
import app.events.QueryResolver;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.OpenRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.AnalyticsLog;
import app.launcher.Breadcrumbs;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.util.RandomUtils;
import app.common.AppGlobals;
import app.util.Duration;

import java.util.LinkedList;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

import wl.ukrainske.tv.R;

public final class PlaybackTicker implements Runnable {
    /**
     * All timing and latch state lives on this activity and its session, such as lastInteraction,
     * the warning flags, startTimeMs and flags. The ticker itself holds no state.
     */
    public final PlayerActivity activity;

    public PlaybackTicker(PlayerActivity activity) {
        this.activity = activity;
    }

    public final void runChecks() {
        // Once the activity is finishing, none of the checks run.
        if (activity.isFinishing()) return;

        Integer errorCode = activity.getSession().errorCode;
        // A non-null session errorCode overrides the PLAYER_AUTO_STOP setting as the limit. A
        // negative limit skips the countdown entirely.
        int stopAfterSeconds = errorCode != null ? errorCode : AppSettings2.PLAYER_AUTO_STOP.getInt(false);
        boolean allowStop = false;
        // Auto-stop countdown: warn at 10, 5 and 1 units left, stop once it has run out
        if (stopAfterSeconds >= 0) {
            // Counts whole minutes, because the offset-adjusted time since lastInteraction uses
            // integer division by one minute. For example, a limit of 30 with 20.5 minutes idle
            // gives 30 - 20 = 10, which triggers the first warning.
            long leftSeconds = stopAfterSeconds - (System.currentTimeMillis() + AppGlobals.timeOffset - activity.lastInteraction) / RandomUtils.minutes(1);
            CancelWarningMessage warningTask = new CancelWarningMessage(this);
            // seekActive, scrubbing and volumeChanging serve as once-only latches for the 10, 5
            // and 1 warnings. Each flag is set before its warning, so a later tick at the same
            // value does not warn again.
            if (leftSeconds == 10 && !activity.seekActive) {
                activity.seekActive = true;
                warningTask.invoke(10);
                allowStop = false;
            } else if (leftSeconds == 5 && !activity.scrubbing) {
                activity.scrubbing = true;
                warningTask.invoke(5);
                allowStop = false;
            } else if (leftSeconds == 1 && !activity.volumeChanging) {
                activity.volumeChanging = true;
                // The last warning uses an action sheet with two items instead of a toast.
                String infoText = AppBase.getInstance().getString(R.string.player_warn_turn_off) + " " + TextFormat.formatDuration(activity.getResources(), 1L);
                ActionSheet sheet = new ActionSheet(infoText, null, false, 6);
                ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.player_live_recent_archive_archive), 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new DisableLiveAction(this), 262142);
                String stopArchiveText = AppBase.getInstance().getString(R.string.settings_player_auto_stop_live) + " " + TextFormat.formatDuration(activity.getResources(), 1L);
                long stopSecs = RandomUtils.seconds(60);
                // The second item carries a Duration of 60 seconds and a FinishArchiveAction that
                // receives the limit for logging.
                ActionSheet.addItem(sheet, stopArchiveText, 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, new Duration(stopSecs), new FinishArchiveAction(this, stopAfterSeconds), 131070);
                sheet.show(activity);
                allowStop = false;
            } else if (leftSeconds <= 0) {
                AnalyticsLog.trackAutoStop(activity.getSession().mode == 0 ? "live" : "archive", stopAfterSeconds);
                activity.finish();
                allowStop = true;
            } else {
                allowStop = false;
            }
        }
        // allowStop is only true after finish(), so the rest of the work is skipped for a closing
        // player.
        if (allowStop) {
            return;
        }
        if (activity.getOverlayLayer().getHudType() == PlayerLayerOverlayView.HudType.Error) return;

        EventDispatcher.INSTANCE.onActivity(activity);

        // The first tick records the session start in offset-adjusted time. Statistics are only
        // gathered on ticks more than one minute after that start.
        if (activity.getSession().startTimeMs == 0L) {
            activity.getSession().startTimeMs = System.currentTimeMillis() + AppGlobals.timeOffset;
        } else if (activity.getSession().startTimeMs + RandomUtils.minutes(1) < System.currentTimeMillis() + AppGlobals.timeOffset) {
            // Logs an analytics event only while the player is in state 3 and not paused.
            if (activity.getPlayer().getPlayState() == 3 && !activity.getPlayer().isPaused()) {
                AnalyticsLog.logEvent(StringDecoder.decode(-3003298216480141628L));
            }

            // Count this playback only once per session
            if ((activity.getSession().flags & 0x2) != 0x2) {
                activity.getSession().flags |= 0x2;
                ChannelCache cache = ChannelRepository.cache;
                Channel playing = activity.getSession().channel;
                if (playing != null) {
                    // When findAlternatives returns null, only the playing channel's counter goes
                    // up. Otherwise each returned channel gets +1, and a null cnt counts as 0.
                    Iterable linked = QueryResolver.INSTANCE.findAlternatives(playing);
                    if (linked == null) {
                        ChannelMeta meta = cache.getOrCreateChannel(playing);
                        Integer count = meta.cnt;
                        meta.cnt = (count != null ? count.intValue() : 0) + 1;
                        cache.channelSaveJob.schedule();
                    } else {
                        for (Channel linkedChannel : (Iterable<Channel>) linked) {
                            ChannelMeta meta = cache.getOrCreateChannel(linkedChannel);
                            Integer count = meta.cnt;
                            meta.cnt = (count != null ? count.intValue() : 0) + 1;
                            ChannelRepository.cache.channelSaveJob.schedule();
                        }
                    }
                    // The channel's category group also gets one play, and the group save job is
                    // scheduled.
                    CategoryItem category = playing.category;
                    if (category != null) {
                        ChannelGroup group = cache.getGroup(category);
                        Integer count = group.playCount;
                        group.playCount = (count != null ? count.intValue() : 0) + 1;
                        ChannelRepository.cache.groupSaveJob.schedule();
                    }
                }
            }
        }
        // take() yields the open options paired with a channel, or null when nothing is pending.
        Pair watched = ChannelRepository.pendingOpen.take();
        if (watched != null) {
            OpenRequest.Options watchedInfo = (OpenRequest.Options) watched.getFirst();
            Channel channel = (Channel) watched.getSecond();
            CategoryItem fav;
            // Favorite channels get their breadcrumbs rooted at the favorites category. Other
            // channels use their own category.
            if (ChannelRepository.cache.hasFavorite(channel)) {
                fav = (CategoryItem) ((Lazy) CategoryHandler.favoriteCategory).getValue();
            } else {
                fav = channel.category;
            }
            // Without the router, breadcrumbs are built here and playback of the channel starts at
            // once.
            if (!watchedInfo.throughRouter) {
                Breadcrumbs bread = new Breadcrumbs();
                if (fav != null) {
                    androidx.recyclerview.widget.c_2.d(1, fav, bread.crumbs);
                } else {
                    LinkedList<Breadcrumbs.Crumb> entries = bread.crumbs;
                    entries.add(new Breadcrumbs.Crumb(1, channel.category));
                }
                android.support.v4.media.b_2.f(2, channel, bread.crumbs);
                PlayerActivity.runPlaybackDefault(activity, 0, null, channel, bread, 0, 0L, false, 112);
            } else {
                // The local class needs an effectively final copy of fav to capture it.
                final CategoryItem finalFav = fav;
                final class OpenFromRouter extends Lambda implements Function1 {
                    OpenFromRouter() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        Channel picked = (Channel) value;
                        Breadcrumbs bread = new Breadcrumbs();
                        if (finalFav != null) {
                            androidx.recyclerview.widget.c_2.d(1, finalFav, bread.crumbs);
                        } else {
                            bread.crumbs.add(new Breadcrumbs.Crumb(1, picked.category));
                        }
                        android.support.v4.media.b_2.f(2, picked, bread.crumbs);
                        PlayerActivity.runPlaybackDefault(activity, 0, null, picked, bread, 0, 0L, false, 112);
                        return Unit.INSTANCE;
                    }
                }
                // Playback starts only when the router calls OpenFromRouter with the channel it
                // picked.
                DetailsRouter.INSTANCE.route(activity, channel, watchedInfo, new OpenFromRouter());
            }
        }
        PlaybackController session = activity.getSession();
        final class EventTimestampCallback extends Lambda implements Function1 {
            EventTimestampCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object msg) {
                // Only for live sessions (mode 0) and only when EVENT_TIMER_DISABLED is off, the
                // callback stamps controlsHideTime with the current offset-adjusted time.
                if (!AppSettings2.EVENT_TIMER_DISABLED.getBoolean(false) && activity.getSession().mode == 0) {
                    activity.controlsHideTime = System.currentTimeMillis() + AppGlobals.timeOffset;
                }
                return Unit.INSTANCE;
            }
        }
        EventTimestampCallback callback = new EventTimestampCallback();
        ProgramRef ref = new ProgramRef(session, callback);
        // The callback runs whenever the repository completes this scheduled ProgramRef job.
        ChannelRepository.INSTANCE.schedule(10, ref);
    }

    @Override
    public void run() {
        try {
            // Errors are only logged, so a failing tick does not stop the loop.
            runChecks();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        // Reposting only while the activity is not finishing ends the loop, including after an
        // auto-stop finish triggered in runChecks.
        if (!activity.isFinishing()) {
            activity.uiHandler.getValue().postDelayed(this, RandomUtils.minutes(1));
        }
    }
}
