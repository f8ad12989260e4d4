/*
 * Gives one target object two unrelated roles. As a callback it stores loaded info on a Session
 * and completes that session's future, and as a Supplier it returns the target. The second
 * constructor instead scans a reader for service lines during construction and reads the whole
 * input. It reports each line with a matching URL to the playlist state's onTrack callback.
 */
package app.catalog;

import app.callback.Callback;
import app.info.Info;
import app.json.JsonUtils;
import app.playlist.PlaylistItem;
import java.util.function.Supplier;
import java.util.concurrent.CompletableFuture;
import app.tasks.Session;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class ServiceBridge implements Callback, Supplier {
    public final Object target;

    public ServiceBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onLoaded(Object info) {
        final Session sess = (Session) target;
        final Info loaded = (Info) info;

        // A null result leaves the session unchanged and its future pending.
        if (loaded != null) {
            sess.info = loaded;
            final CompletableFuture<Void> future = sess.future;
            if (future != null) {
                // The info is stored before the future completes, so code waiting on the future
                // sees it.
                future.complete(null);
            }
        }
    }

    @Override
    public Object get() {
        return target;
    }

    // Reads "#SERVICE" lines and reports every entry whose URL starts with a known stream prefix.
    public ServiceBridge(BufferedReader reader2, PlaylistItem.PlaylistState playlistState) throws IOException {
        this.target = playlistState;

        Map<PlaylistItem.ItemAttribute, String> attributes =
                new EnumMap<PlaylistItem.ItemAttribute, String>(PlaylistItem.ItemAttribute.class);
        String line;
        while ((line = reader2.readLine()) != null) {
            // The prefix check ignores case; every other line is skipped.
            if (!line.isEmpty() && kotlin.text.StringsKt.startsWith(line, "#SERVICE ", true)) {
                List<String> parts = kotlin.text.StringsKt.split(line, new char[]{':'}, false, 0);
                if (parts.size() >= 2) {
                    String service = (String) kotlin.collections.CollectionsKt.last(parts);
                    String url = kotlin.text.StringsKt.replace((String) JsonUtils.elementAt(parts, 2), "%3a", ":", true);
                    if (service.length() > 0) {
                        List<String> prefixes = M3uParser.streamPrefixes;
                        boolean matches;
                        // An empty prefix list never matches; otherwise the URL must start with
                        // one of the prefixes, compared with case.
                        if (prefixes instanceof Collection && prefixes.isEmpty()) {
                            matches = false;
                        } else {
                            matches = false;

                            for (String prefix : prefixes) {
                                if (kotlin.text.StringsKt.startsWith(url, prefix, false)) {
                                    matches = true;
                                    break;
                                }
                            }

                        }

                        if (matches) {
                            // The same attribute map is cleared and refilled for each entry, so a
                            // callback that keeps it sees it change with the next entry.
                            attributes.clear();
                            attributes.put(PlaylistItem.ItemAttribute.NAME, service);
                            kotlin.jvm.functions.Function2 cb = ((PlaylistItem.PlaylistState) target).onTrack;
                            // Nothing is reported while onTrack is null, but reading goes on to
                            // the end of the input.
                            if (cb != null) {
                                cb.invoke(attributes, url);
                            }
                        }
                    }
                }
            }
        }
    }
}
