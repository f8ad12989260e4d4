package app.epg;

public class EventRecord {
}
