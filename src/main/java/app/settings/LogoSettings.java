package app.settings;

/**
 * Switches of the settings menu that a build may turn off at start, as App does with the URL
 * backup switch (com.facebook.imageutils.c_2.f).
 */
public final class LogoSettings {
    private LogoSettings() {
    }

    public static final class LogoSource {
        public static final LogoSource INSTANCE = new LogoSource();
        /** The backup section is offered (BackupSettings). */
        public static boolean visible = true;
        /** Backups to and from a local file are offered. */
        public static boolean enabled = true;
        /** The folder of channel icons can be chosen (ChannelSettings). */
        public static boolean defaultSource = true;

        private LogoSource() {
        }
    }
}
