package app.events;

public class ContinueWatchingStore {
}
