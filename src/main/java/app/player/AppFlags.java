package app.player;

/**
 * Process-wide state bits, set and tested in place by their users (for example 0x2 channels
 * loaded, 0x4 loading from a slow source, 0x8 start-up done, 0x10 channel list changed, 0x20 guide
 * reload wanted, 0x80 catalogue loaded, 0x100 channel load failed).
 */
public final class AppFlags {
    public static int flags;

    private AppFlags() {
    }

    /**
     * The bits as they are now, for the device and installation reports: a slash and the bits in
     * hexadecimal, for example "/8a".
     */
    public static String suffix() {
        return "/" + Integer.toHexString(flags);
    }
}
