package app.media;

/**
 * Options of one playback request, in the order the engine's constructor call gives them. A slot
 * whose bit is set in the defaults mask is left unset (null), so the engine keeps its own default.
 */
public final class PlaybackOptions {
    public final Object[] values = new Object[9];

    public PlaybackOptions(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7,
            Object o8, Object o9, int defaultsMask) {
        Object[] given = {o1, o2, o3, o4, o5, o6, o7, o8, o9};
        for (int i = 0; i < values.length; i++) {
            values[i] = (defaultsMask & (1 << i)) != 0 ? null : given[i];
        }
    }
}
