package app.events;

public class ChannelGroup {
}
