/*
 * Builds the set of video extensions that MediaSourceFactory checks a URL's last path segment
 * against, from LibVLC's video extension list.
 */
package app.player2;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.videolan.libvlc.util.Extensions;

// Video file extensions without the leading dot.
public final class VideoExtensionSet extends Lambda implements Function0 {
    public static final VideoExtensionSet INSTANCE = new VideoExtensionSet();

    public VideoExtensionSet() {
        super(0);
    }

    @Override
    public Object invoke() {
        HashSet set = new HashSet<>();
        Iterable extensions = Extensions.VIDEO;
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(extensions, 10));
        for (String extension : (Iterable<String>) extensions) {
            // substringAfter cuts at the first dot and returns the whole string when there is
            // none, so '.mkv' becomes 'mkv' and 'mkv' stays as it is.
            list.add(kotlin.text.StringsKt.substringAfter(extension, '.', extension));
        }
        set.addAll(list);
        return set;
    }
}
