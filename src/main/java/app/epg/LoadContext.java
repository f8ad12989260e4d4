package app.epg;

public class LoadContext {
}
