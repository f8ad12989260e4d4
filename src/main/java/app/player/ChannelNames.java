/*
 * Holds lazily generated name lists and marker strings, and maps real titles onto generated names.
 * A title's hash, made non-negative with Math.abs, indexes a list modulo its size. Because each
 * list is generated once per process, the same title maps to the same name for the life of that
 * process. containsMarker keeps a shared toggle that flips whenever a string ends with the marker.
 */
package app.player;

import java.util.ArrayList;

import app.channels.CategoryItem;
import app.channels.Programme;

public final class ChannelNames {
    public static final ChannelNames INSTANCE = null;
    public static boolean toggled;
    public static final kotlin.Lazy<ArrayList<String>> channelNames = kotlin.LazyKt.lazy(ChannelNameGenerator.INSTANCE);
    public static final kotlin.Lazy<ArrayList<String>> archiveNames = kotlin.LazyKt.lazy(ArchiveNameGenerator.INSTANCE);
    public static final kotlin.Lazy<ArrayList<String>> shortNames = kotlin.LazyKt.lazy(ShortNameGenerator.INSTANCE);
    public static final kotlin.Lazy<String> marker = kotlin.LazyKt.lazy(SecondMarkerProvider.INSTANCE);
    public static final kotlin.Lazy<String> secondMarker = kotlin.LazyKt.lazy(MarkerProvider.INSTANCE);

    public static final String pickChannelName(CategoryItem categoryItem) {
        strings.StringDecoder.decode(-3003058110628426044L);
        kotlin.Lazy<ArrayList<String>> names = (kotlin.Lazy) ChannelNames.shortNames;
        // Draws from the 100-entry shortNames list, not channelNames. For example, a title hashing
        // to 250 picks index 50.
        Object name = names.getValue().get(Math.abs(categoryItem.title.hashCode()) % names.getValue().size());
        strings.StringDecoder.decode(-3003058127808295228L);
        return (String) name;
    }

    public static final String pickArchiveName(Programme programme) {
        strings.StringDecoder.decode(-3003057870110257468L);
        kotlin.Lazy<ArrayList<String>> names = ChannelNames.archiveNames;
        Object name = ((ArrayList) ((kotlin.Lazy) names).getValue())
                .get(Math.abs(programme.getDisplayTitle().hashCode()) % ((ArrayList) ((kotlin.Lazy) names).getValue()).size());
        strings.StringDecoder.decode(-3003057891585093948L);
        return (String) name;
    }

    public static final boolean containsMarker(String str) {
        strings.StringDecoder.decode(-3003058359736529212L);
        // A string ending with the marker flips toggled and returns true. Any other string returns
        // the current toggle, so unmarked strings between two marked ones also report true.
        if (kotlin.text.StringsKt.endsWith(str, (String) ((kotlin.Lazy) marker).getValue(), false)) {
            toggled = !toggled;
            return true;
        }
        if (!toggled) {
            return false;
        }
        return true;
    }
}
