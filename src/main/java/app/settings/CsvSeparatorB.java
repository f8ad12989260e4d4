/*
 * Returns the same constant 44 as CsvSeparator, boxed as Integer, for the help entry of the URL
 * block, and changing one does not affect the other.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class CsvSeparatorB extends Lambda implements Function1 {
    public static final CsvSeparatorB INSTANCE = new CsvSeparatorB();

    public CsvSeparatorB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069741399863612L);
        return 44;
    }
}
