package app.events;

/** Where ChannelMeta and ChannelGroup find the cache that saves them: the live ChannelCache. */
public final class MetaRegistry {
    public static final MetaRegistry INSTANCE = new MetaRegistry();
    public static volatile ChannelCache store;

    private MetaRegistry() {
    }
}
