/*
 * Builds quality names without leading spaces, sorted by StringLengthComparator and then reversed.
 * The list backs ChannelLoader.qualityNames, which evaluates it once on first use.
 */
package app.channels2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;

public final class DefaultQualities extends Lambda implements Function0 {
    public static final DefaultQualities INSTANCE = new DefaultQualities();

    public DefaultQualities() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CollectionsKt.reversed(
            CollectionsKt.sortedWith(
                Arrays.asList("sd", "hd", "hd 50", "hd orig", "hd 50 orig", "fhd", "uhd", "4k", "orig"
                ), new StringLengthComparator<>()
            )
        );
    }
}
