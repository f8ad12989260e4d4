package app.settings;

import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutGetter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final LayoutGetter INSTANCE = new LayoutGetter();

    public LayoutGetter() {
        super(1);
    }

    /**
     * The item's visibility: shown while ChannelRepository holds channels. The count is re-read on
     * every call.
     */
    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        return Boolean.valueOf(ChannelRepository.guide.getCount() > 0);
    }
}
