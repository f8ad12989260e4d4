package app.preview;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.events.ChannelRepository;
import app.util.RandomUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Starts the preview for what the description panel shows, as long as no newer request came: the
 * event shown, or with a time shift (hours) and no event the one on air that long ago.
 */
public final class ChannelUpdateTask extends Lambda<Unit> implements Function0<Unit> {
    public final ShowDescriptionView view;
    public final Channel channel;
    public final EventRecord event;
    public final Programme guide;
    public final int shift;
    public final int generation;

    public ChannelUpdateTask(ShowDescriptionView view, Channel channel, EventRecord event, Programme guide, int shift) {
        super(0);
        this.view = view;
        this.channel = channel;
        this.event = event;
        this.guide = guide;
        this.shift = shift;
        this.generation = view.previewGeneration.get();
    }

    @Override
    public Unit invoke() {
        EventRecord shown = event;
        if (shown == null && shift > 0) {
            long then = System.currentTimeMillis() + AppGlobals.timeOffset - RandomUtils.hours(shift);
            shown = ChannelRepository.loader.findEvent(channel, then, false);
        }
        view.launchPreviewJob(channel, shown, guide, generation);
        return Unit.INSTANCE;
    }
}
