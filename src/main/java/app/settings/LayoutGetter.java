package app.settings;

import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutGetter extends Lambda<Integer> implements Function1<GuideState, Integer> {
    public static final LayoutGetter INSTANCE = new LayoutGetter();

    public LayoutGetter() {
        super(1);
    }

    /**
     * Returns the current channel count from ChannelRepository, boxed. It is re-read on every
     * call.
     */
    @Override // Function1
    public final Integer invoke(GuideState settingsState) {
        return Integer.valueOf(ChannelRepository.guide.getCount());
    }
}
