package app.preview;

import app.channels.Channel;
import app.epg.EventRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/** Starts a preview of the channel (or of the event on it) at once, replacing any pending one. */
public final class ChannelPreviewTask extends Lambda<Unit> implements Function0<Unit> {
    public final ShowDescriptionView view;
    public final Channel channel;
    public final EventRecord event;

    public ChannelPreviewTask(ShowDescriptionView view, Channel channel, EventRecord event) {
        super(0);
        this.view = view;
        this.channel = channel;
        this.event = event;
    }

    @Override
    public Unit invoke() {
        int generation = view.previewGeneration.incrementAndGet();
        view.launchPreviewJob(channel, event, null, generation);
        return Unit.INSTANCE;
    }
}
