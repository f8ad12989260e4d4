/*
 * Fans playback, activity and playlist-access events out to the listeners held in the static
 * listeners list. Each method wraps every listener in a small call object and hands it to
 * ChannelRepository.schedule with 10, instead of calling the listener directly. Before notifying,
 * onPlay updates the recent-channel ids in ChannelRepository.guide and reports the view through
 * AppUtils. Before notifying, onPosition schedules a DisplayHistory update and launches a playback
 * report.
 */
package app.events;

import android.app.Activity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.epg.EventRecord;
import app.channels.Programme;
import app.analytics.Analytics;
import app.common.AppGlobals;
import app.launch.PlaylistRepository;
import app.launcher.BaseActivity;
import app.settings.AppSettings2;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    /**
     * Copy-on-write, so listeners may be added or removed while a dispatch is iterating.
     */
    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Bridge for default arguments. Bit 2 of mask uses channel.category in place of the given
     * category; bit 4 drops the programme.
     */
    public static void onPlay$default(EventDispatcher dispatcher, Channel channel, CategoryItem category, Programme programme, int mask) {
        // Example: mask 6 sets both bits, so the channel's own category is used, programme becomes
        // null, and onPlay reports a channel-only view.
        dispatcher.onPlay(channel, (mask & 2) != 0 ? channel.category : category, (mask & 4) != 0 ? null : programme);
    }

    /**
     * Generic fan-out: it pairs the callback with each listener in a ListenerDispatch and
     * schedules it, so events without a dedicated call class can still reach every listener.
     */
    public final void dispatchEach(Function1<? super Listener, Unit> callback) {
        for (Listener listener : listeners) {
            ListenerDispatch dispatch = new ListenerDispatch(callback, listener);
            ChannelRepository.INSTANCE.schedule(10, dispatch);
        }
    }

    public final void onPosition(Channel channel, Programme programme, Long position) {
        // Both programme and position must be non-null; if either is null, nothing is recorded or
        // dispatched.
        if (programme != null && position != null) {
            ChannelRepository.INSTANCE.schedule(10, new PlaybackCall(programme, position));
            EventRecord record = programme.toEntry();
            // Position is in milliseconds, and integer division gives whole seconds; for example,
            // 90500 becomes 90.
            Integer seconds = (int) (position / 1000L);
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(null, record, null, seconds), 1);
        }
        if (programme != null && position != null) {
            for (Listener listener : listeners) {
                ChannelRepository.INSTANCE.schedule(10, new PositionCall(listener, channel, programme, position));
            }
        }
    }

    public final void onPlay(Channel channel, CategoryItem category, Programme programme) {
        ChannelGuide recent = ChannelRepository.guide;
        // The update is skipped when the channel already heads the list. It is also skipped for
        // adult channels unless adult content is allowed in settings.
        if (!Intrinsics.areEqual(CollectionsKt.firstOrNull(recent.favoriteIds), channel.name)
                && (!channel.isAdultAllowed() || AppSettings2.options.isAdultAllowed())) {
            // move the channel to the front of the recent list, keeping at most 20 others
            Iterable ids = recent.favoriteIds;
            ArrayList list = new ArrayList<>();
            for (Object id : ids) {
                if (!Intrinsics.areEqual((String) id, channel.name)) {
                    list.add(id);
                }
            }
            // The channel is removed, the first 20 remaining ids are kept, and then the channel is
            // inserted, giving at most 21 ids. For example, 25 stored ids become the channel plus
            // the first 20 others.
            List kept = CollectionsKt.take(list, 20);
            ArrayList updated = new ArrayList<>(kept);
            updated.add(0, channel.name);
            recent.favoriteIds = updated;
            // A limit of -1 means no truncation, so every id is joined with commas.
            String joined = CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null);
            Analytics.INSTANCE.put("119", joined);
        }
        // Without a programme, the view is reported as a channel and category pair; with one, it
        // is reported as a triple that adds the programme's entry.
        if (programme == null) {
            AppUtils.reportView(AppUtils.getInstance(), new Pair<>(channel, category), null, null, 6);
        } else {
            AppUtils.reportView(AppUtils.getInstance(), null, new Triple<>(channel, category, programme.toEntry()), null, 5);
        }
        for (Listener listener : listeners) {
            ChangeCall call = new ChangeCall(listener, channel, programme);
            ChannelRepository.INSTANCE.schedule(10, call);
        }
    }

    public final void onStop(Channel channel) {
        for (Listener listener : listeners) {
            StopCall call = new StopCall(listener, channel);
            ChannelRepository.INSTANCE.schedule(10, call);
        }
    }

    public final void onActivity(Activity activity) {
        for (Listener listener : listeners) {
            ActivityCall call = new ActivityCall(listener, activity);
            ChannelRepository.INSTANCE.schedule(10, call);
        }
    }

    /**
     * The flag selects the whole branch, so every listener gets either onAllowed or onDenied for
     * the playlist, never both.
     */
    public final void onPlaylistAccess(PlaylistRepository.Playlist playlist, boolean allowed) {
        if (allowed) {
            for (Listener listener : listeners) {
                ChannelRepository.INSTANCE.schedule(10, new AllowedCall(listener, playlist));
            }
        } else {
            for (Listener listener : listeners) {
                ChannelRepository.INSTANCE.schedule(10, new DeniedCall(listener, playlist));
            }
        }
    }

    public interface Listener {

        void onPlay(Channel channel, Programme programme);

        void onActivityStart(BaseActivity activity);

        void onStop(Channel channel);

        void onPause();

        void onUpdate(CatalogItem source);

        void onDenied(PlaylistRepository.Playlist playlist);

        void onAllowed(PlaylistRepository.Playlist playlist);

        void onActivity(Activity activity);

        void onResume();

        void onValueChanged(String key, String value);

        /**
         * position is a primitive long here, so PositionCall's Long is unboxed on delivery;
         * onPosition only dispatches when position is non-null.
         */
        void onPosition(Channel channel, Programme programme, long position);

        void onRefresh();

        void onReset();

        void onClose();
    }
}
