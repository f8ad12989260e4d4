/*
 * Returns the boxed Integer 44 for every GuideState, and BackupSettings gives it to the first help
 * entry in the fifth argument, where the action entries take icon lambdas.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class CsvSeparator extends Lambda implements Function1 {
    public static final CsvSeparator INSTANCE = new CsvSeparator();

    public CsvSeparator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070145126789436L);
        return 44;
    }
}
