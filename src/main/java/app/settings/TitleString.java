/*
 * Returns a string decoded by StringDecoder from a fixed key, used as the title of the group that
 * holds the export and import entries in BackupSettings.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class TitleString extends Lambda implements Function1 {
    public static final TitleString INSTANCE = new TitleString();

    public TitleString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067117174845756L);
        return StringDecoder.decode(-3003067130059747644L);
    }
}
