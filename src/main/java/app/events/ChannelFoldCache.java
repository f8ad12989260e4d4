package app.events;

/**
 * The channel lists as folded by the fold settings (duplicates, priority suffixes, fold by), which
 * the guide builds when it loads the channels. reset() drops them: the channels load again, so a
 * changed fold setting applies.
 */
public final class ChannelFoldCache {
    public static final ChannelFoldCache INSTANCE = new ChannelFoldCache();

    private ChannelFoldCache() {
    }

    public void reset() {
        ChannelRepository.guide.requestUpdate();
    }
}
