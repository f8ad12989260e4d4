/*
 * Returns the FILE_EXPORT icon constant of materialiconlib for any GuideState, and BackupSettings
 * uses it on the entry that runs ExportBackupIntent.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupIcon extends Lambda implements Function1 {
    public static final BackupIcon INSTANCE = new BackupIcon();

    public BackupIcon() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067340513145148L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FILE_EXPORT;
    }
}
