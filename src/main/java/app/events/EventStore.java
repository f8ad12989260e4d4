package app.events;

public class EventStore {
}
