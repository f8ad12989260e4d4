package app.channels2;

import hb.Function0;
import ib.Lambda;
import java.util.Arrays;
import ya.CollectionsKt___CollectionsKt;

public final class DefaultQualities extends Lambda implements Function0 {
    public static final DefaultQualities INSTANCE = new DefaultQualities();

    public DefaultQualities() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Unlike the suffix lists, these names carry no leading space.
        return CollectionsKt___CollectionsKt.y0(
            CollectionsKt___CollectionsKt.sortedWith(
                Arrays.asList("sd", "hd", "hd 50", "hd orig", "hd 50 orig", "fhd", "uhd", "4k", "orig"
                ), new StringLengthComparator<>()
            )
        );
    }
}
