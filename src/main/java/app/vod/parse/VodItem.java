package app.vod.parse;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Locale;

import app.events.ChannelBrowser;

/**
 * A catalogue of films and series opened by its address: a JSON list (VodListParser) or an M3U
 * catalogue (VodSeriesParser), told apart by TYPES unless the type is given.
 */
public final class VodItem extends VodCatalog {
    public static final TypeResolver TYPES = new TypeResolver();

    public final String url;
    public final int sourceId;
    public final String title;
    public final String name;
    /** The catalogue's kind (TypeResolver), or null to tell it from the address. */
    public final Integer type;
    /** Whether the catalogue is fetched again rather than from the HTTP cache. */
    public final boolean noCache;

    /** Tells the kind of a catalogue from its address. */
    public static final class TypeResolver {
        /** An M3U catalogue (VodSeriesParser). */
        public static final int M3U = 3;
        /** A JSON list (VodListParser). */
        public static final int JSON = 4;

        public final int resolveType(String address) {
            String path = Uri.parse(address).getPath();
            return path != null && path.toLowerCase(Locale.ROOT).endsWith(".json") ? JSON : M3U;
        }
    }

    /** Bits of mask leave the argument of the same position at its default (null, false). */
    public VodItem(String url, int sourceId, String title, String name, Integer type, boolean noCache, int mask) {
        this.url = url;
        this.sourceId = sourceId;
        this.title = (mask & 4) != 0 ? null : title;
        this.name = (mask & 8) != 0 ? null : name;
        this.type = (mask & 16) != 0 ? null : type;
        this.noCache = (mask & 32) == 0 && noCache;
    }

    /** The extra source's number (from 11): the key its items carry. */
    @Override
    public int getId() {
        return sourceId;
    }

    /** A catalogue opened by its address belongs to no playlist. */
    @Override
    public int getPlaylistId() {
        return 0;
    }

    /** The name the catalogue is shown and logged by. */
    @Override
    public final String getName() {
        return name != null ? name : title != null ? title : url;
    }

    /** The top level of the catalogue. */
    @Override
    public final ArrayList<CatalogItem> load(ChannelBrowser.LoadProgress progress) {
        int kind = type != null ? type : TYPES.resolveType(url);
        if (kind == TypeResolver.JSON) {
            return new ArrayList<>(new VodListParser().parse(url, null, progress, 2));
        }
        VodSeriesParser parser = new VodSeriesParser();
        parser.noCache = noCache;
        parser.setBase(url);
        return new ArrayList<>(parser.parse(url, null, progress));
    }
}
