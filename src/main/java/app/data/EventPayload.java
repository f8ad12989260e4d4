package app.data;

public class EventPayload {
}
