package app.events;

public class ChannelCache {
}
