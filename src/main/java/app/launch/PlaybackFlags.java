/*
 * Two process-wide static flags, both false by default, and a singleton INSTANCE created in the
 * static initializer.
 */
package app.launch;

import strings.StringDecoder;

public final class PlaybackFlags {
    public static boolean enabled;
    public static boolean ready;
    public static final PlaybackFlags INSTANCE;

    static {
        StringDecoder.decode(-3003170655951450428L);
        INSTANCE = new PlaybackFlags();
    }
}
