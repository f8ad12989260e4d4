package app.info;

/** What a session learns about its account once loaded; a session holds the last one. */
public class Info {
}
