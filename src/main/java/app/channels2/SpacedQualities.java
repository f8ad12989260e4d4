/*
 * Builds the same spaced suffixes in declared order, backing ChannelLoader.qualityRanks, where a
 * suffix's index is its rank: " sd" is 0 and " orig" is 7.
 */
package app.channels2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class SpacedQualities extends Lambda implements Function0 {
    public static final SpacedQualities INSTANCE = new SpacedQualities();

    public SpacedQualities() {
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
        // Left unsorted, because each position is itself the ranking.
        return spacedQualities;
    }
}
