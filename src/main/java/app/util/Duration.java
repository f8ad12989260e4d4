package app.util;

/** A length of time in milliseconds, as the sheets' self-choosing items and questions take it. */
public final class Duration {
    public final long millis;

    public Duration(long millis) {
        this.millis = millis;
    }
}
