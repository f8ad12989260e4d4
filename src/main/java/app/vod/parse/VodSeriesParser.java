package app.vod.parse;

import android.net.Uri;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.catalog.M3uParser;
import app.catalog.PlaylistEntryHandler;
import app.catalog.SourceBase;
import app.channels.GroupKind;
import app.events.ChannelBrowser;
import app.net.UrlBuilder;
import app.playlist.ItemOrderer;
import app.playlist.PlaylistItem;
import app.util.AppUtils;
import kotlin.collections.EmptyList;

/**
 * Reads an M3U catalogue of films and series: entries that link to a further playlist (.m3u,
 * .m3u8) become folders whose path is that playlist's address, loaded when opened; the other
 * entries become films and series episodes (PlaylistEntryHandler) under a films folder and a
 * series folder. Relative addresses are taken against the base.
 */
public final class VodSeriesParser {
    public String base;
    /** Whether the catalogue is fetched again rather than from the HTTP cache. */
    public boolean noCache;

    public final void setBase(String base) {
        this.base = base;
    }

    public final List<CatalogItem> parse(String url, CatalogItem parent, ChannelBrowser.LoadProgress progress) {
        String text = UrlBuilder.fetch(UrlBuilder.INSTANCE, url, null, noCache, null, null, false, 26);
        if (text == null) {
            if (progress != null && progress.log != null) {
                progress.log.add(url + ": not loaded");
            }
            return EmptyList.INSTANCE;
        }
        VodParseResult roots = new VodParseResult();
        roots.root.parent = parent;
        roots.seriesRoot.parent = parent;
        PlaylistItem lines = new PlaylistItem();
        EnumMap<PlaylistItem.ItemAttribute, String> attributes = new EnumMap<>(PlaylistItem.ItemAttribute.class);
        PlaylistEntryHandler entries = new PlaylistEntryHandler(lines, attributes, new SourceBase(null, null, null, null, null, 31),
                roots.root, roots.seriesRoot, new ArrayList<>(), new ItemOrderer());
        ArrayList<CatalogItem> result = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.charAt(0) == '#') {
                entries.invoke(line);
                continue;
            }
            String address = resolve(line);
            if (isPlaylist(address)) {
                CatalogItem folder = new CatalogItem(parent, GroupKind.DeferredGroup);
                String name = AppUtils.trimToNull(attributes.get(PlaylistItem.ItemAttribute.NAME));
                folder.setTitle(name != null ? name : Uri.parse(address).getLastPathSegment());
                folder.record.posterUrl = AppUtils.trimToNull(attributes.get(PlaylistItem.ItemAttribute.TVG_LOGO));
                folder.path = address;
                result.add(folder);
                attributes.clear();
            } else {
                entries.invoke(address);
            }
        }
        if (!roots.root.children.isEmpty()) {
            result.add(roots.root);
        }
        if (!roots.seriesRoot.children.isEmpty()) {
            result.add(roots.seriesRoot);
        }
        return result;
    }

    /** The address of a line, taken against the base when it has no scheme. */
    private String resolve(String line) {
        if (line.contains("://") || base == null) {
            return line;
        }
        String folder = base.substring(0, base.lastIndexOf('/') + 1);
        return line.startsWith("/") ? Uri.parse(base).buildUpon().encodedPath(line).encodedQuery(null).build().toString() : folder + line;
    }

    private static boolean isPlaylist(String address) {
        String path = address.contains("?") ? address.substring(0, address.indexOf('?')) : address;
        for (String extension : M3uParser.playlistExtensions) {
            if (path.toLowerCase(java.util.Locale.ROOT).endsWith(extension)) {
                for (String prefix : M3uParser.httpPrefixes) {
                    if (address.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
