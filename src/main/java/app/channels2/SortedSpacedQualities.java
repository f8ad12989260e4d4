/*
 * Builds the quality suffixes used for matching in ChannelLoader, each with a leading space.
 * Because of that space, " hd" matches the end of "sport hd" but not "sporthd".
 */
package app.channels2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class SortedSpacedQualities extends Lambda implements Function0 {
    public static final SortedSpacedQualities INSTANCE = new SortedSpacedQualities();

    public SortedSpacedQualities() {
        super(0);
    }

    @Override
    public Object invoke() {
        Iterable<String> qualities = Arrays.asList("sd", "hd", "hd 50fps", "fhd", "50fps", "uhd", "4k", "orig");
        ArrayList<String> spacedQualities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(qualities, 10));
        Iterator<String> iterator = qualities.iterator();
        while (iterator.hasNext()) {
            Object quality = iterator.next();
            spacedQualities.add(" " + ((String) quality));
        }
        // ChannelLoader scans this list from its end, so the comparator's order decides which
        // suffix is tried first.
        return CollectionsKt.sortedWith(spacedQualities, new StringLengthOrderComparator<>());
    }
}
