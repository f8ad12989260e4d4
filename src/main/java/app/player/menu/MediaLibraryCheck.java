/*
 * Shared no-argument check that reports whether bit 0x80 of the global application flags is set.
 */
package app.player.menu;

import app.player.AppFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaLibraryCheck extends Lambda implements Function0 {
    public static final MediaLibraryCheck INSTANCE = new MediaLibraryCheck();

    public MediaLibraryCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Flags 0x81 give true and 0x7F give false; other bits never affect the result.
        return (AppFlags.flags & 0x80) == 128;
    }
}
