package app.settings;

public class ChannelItem {
}
