/*
 * The generation is checked twice: here before the guide is read, and again inside the main-thread
 * post, so a request that a newer one replaced in between is dropped at either point. The source's
 * type decides which of channel, show, guide, neighbour lists and catalogue item get filled, and
 * the rest stay null. A source of any other type returns without posting anything.
 */
package app.preview;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventLoader;
import app.util.RandomUtils;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Fills the description panel for what was picked (a channel, a programme or event, a catalogue
 * item): the guide is read off the main thread, the panel is filled on it, and a request that a
 * newer one replaced meanwhile is dropped. A channel shows the programme on air with the ones
 * before and after it. A delayed reload of the same item leaves a running preview alone.
 */
public final class PreviewLoadTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The value of view.previewGeneration when this request was made; any later increment, such as
     * the one in ChannelPreviewTask, makes this task stale.
     */
    public final int generation;
    public final ShowDescriptionView view;
    public final Object source;
    public final boolean afterDelay;
    public final boolean forceNew;

    public PreviewLoadTask(int generation, ShowDescriptionView view, Object source, boolean afterDelay, boolean forceNew) {
        super(0);
        this.generation = generation;
        this.view = view;
        this.source = source;
        this.afterDelay = afterDelay;
        this.forceNew = forceNew;
    }

    @Override
    public Unit invoke() {
        // Stale before any guide work is done, so the queries below are skipped entirely.
        if (generation != view.previewGeneration.get()) {
            return Unit.INSTANCE;
        }
        Channel channel = null;
        EventRecord show = null;
        Programme guide = null;
        List<EventRecord> prevShows = null;
        List<EventRecord> nextShows = null;
        CatalogItem item = null;
        CharSequence description;
        // The same adjusted clock that ChannelUpdateTask uses, so "on air" here matches what a
        // time-shifted preview picks.
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        EventLoader loader = ChannelRepository.loader;
        if (source instanceof Channel) {
            channel = (Channel) source;
            guide = ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, false, 0L, 6);
            show = loader.currentEvent(channel, now);
            // Earlier shows count back from the start of the one on air, or from now when nothing
            // is on air.
            long from = show != null ? show.start : now;
            prevShows = loader.getRecentEvents(channel, view.maxPrevShows, from);
            // Later shows are taken from the end of the current one over a one-day window. For
            // example, a show ending at 20:00 gives 20:00 to 20:00 the next day, capped at
            // maxNextShows. A cap of zero or less skips the query and leaves nextShows null.
            long after = show != null ? show.end : now;
            nextShows = view.maxNextShows > 0
                    ? EventLoader.queryEvents(loader, channel, after, after + RandomUtils.days(1), view.maxNextShows, false, 0) : null;
        } else if (source instanceof Programme || source instanceof EventRecord) {
            // A bare event is wrapped in a Programme so that both source types go through the same
            // toEntry and channelId path.
            guide = source instanceof Programme ? (Programme) source : new Programme((EventRecord) source);
            show = guide.toEntry();
            // The channel is looked up by the guide's channelId. When none is found, channelName
            // stays null below.
            channel = ChannelGuide.findProgram$default(ChannelRepository.guide, guide.channelId, null, 2);
        } else if (source instanceof CatalogItem) {
            item = (CatalogItem) source;
            show = item.record;
        } else {
            return Unit.INSTANCE;
        }
        // An empty string stands in for a missing show or description, so updateView never
        // receives null text.
        description = show != null && show.description != null ? show.description : "";
        // These final copies exist only so the lambda below can capture them.
        final String channelName = channel != null ? channel.getDisplayName() : null;
        final Channel channelShown = channel;
        final EventRecord showShown = show;
        final Programme guideShown = guide;
        final List<EventRecord> before = prevShows;
        final List<EventRecord> later = nextShows;
        final CatalogItem itemShown = item;
        final CharSequence text = description;
        AppGlobals.mainHandler.getValue().post(() -> {
            // A newer request may have arrived while this one waited in the main-thread queue.
            if (generation != view.previewGeneration.get()) {
                return;
            }
            // The source is held weakly, so the panel remembering it does not by itself keep the
            // source alive.
            view.lastSourceRef = new WeakReference<>(source);
            // Old rows are cleared first so the new content does not mix with the previous
            // preview.
            view.clearViews();
            ShowDescriptionView.updateView(view, channelName, showShown, guideShown, before, later, channelShown, itemShown, text, 0, afterDelay);
        });
        return Unit.INSTANCE;
    }
}
