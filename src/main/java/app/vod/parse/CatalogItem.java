package app.vod.parse;

import app.channels.GroupKind;
import app.epg.EventRecord;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * A node of the VOD and channel catalogue tree: its parent and children, its kind, the record that
 * names and describes it, and where it comes from (playlist id, url, path, extras).
 */
public final class CatalogItem {
    public CatalogItem parent;
    public GroupKind kind;
    public EventRecord record = new EventRecord();
    public final CopyOnWriteArrayList<CatalogItem> children = new CopyOnWriteArrayList<>();
    /** Id of the playlist the item comes from; 0 for items of no playlist. */
    public int sourceId;
    public int stateKey;
    public String url;
    public String path;
    public String searchQuery;
    /** JSON object with the ids a source needs to load or play the item. */
    public String extrasJson;
    /** Stream options such as "ua" (user agent), "ref" (referrer) and the DRM keys. */
    public Map<String, String> headers;
    public String command;
    public String payload;
    public String rawLine;
    public List<?> sources;
    public MaterialDrawableBuilder.IconValue icon;
    public String imageUrl;
    public boolean restricted;
    public boolean hidden;
    public boolean adult;
    public int type;
    public int sortOrder;
    public int sortRank;
    public int position;
    public int level;
    /** How long the player waits for the stream, in milliseconds; 0 for the default. */
    public long timeoutMillis;
    /** When the item stops being offered, in milliseconds; never by default. */
    public long expiresAt = Long.MAX_VALUE;

    public CatalogItem(CatalogItem parent, GroupKind kind) {
        this.parent = parent;
        this.kind = kind;
    }

    /** A copy of this item under the given parent, with its own record and the same children. */
    public final CatalogItem copy(CatalogItem parent) {
        CatalogItem copy = new CatalogItem(parent, this.kind);
        copy.record = this.record.copy(null, null);
        copy.children.addAll(this.children);
        copy.sourceId = this.sourceId;
        copy.stateKey = this.stateKey;
        copy.url = this.url;
        copy.path = this.path;
        copy.searchQuery = this.searchQuery;
        copy.extrasJson = this.extrasJson;
        copy.headers = this.headers;
        copy.command = this.command;
        copy.payload = this.payload;
        copy.rawLine = this.rawLine;
        copy.sources = this.sources;
        copy.icon = this.icon;
        copy.imageUrl = this.imageUrl;
        copy.restricted = this.restricted;
        copy.hidden = this.hidden;
        copy.adult = this.adult;
        copy.type = this.type;
        copy.sortOrder = this.sortOrder;
        copy.sortRank = this.sortRank;
        copy.position = this.position;
        copy.level = this.level;
        copy.timeoutMillis = this.timeoutMillis;
        copy.expiresAt = this.expiresAt;
        return copy;
    }

    public final void setTitle(String title) {
        this.record.title = title;
    }

    public final void setName(String name) {
        this.record.name = name;
    }

    public final String getName() {
        return this.record.name;
    }

    /** One stream option (see headers); null when unset. */
    public final String getExtra(String key) {
        Map<String, String> headers = this.headers;
        return headers != null ? headers.get(key) : null;
    }

    public final void putParam(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers.put(key, value);
    }

    /** The items above this one, from the topmost down to the parent. */
    public final List<CatalogItem> getAncestors() {
        ArrayList<CatalogItem> ancestors = new ArrayList<>();
        for (CatalogItem item = this.parent; item != null; item = item.parent) {
            ancestors.add(item);
        }
        Collections.reverse(ancestors);
        return ancestors;
    }

    /**
     * A key that stays the same across loads of the same playlist: the playlist id and the item's
     * url, path, extras or display name, the first that is set.
     */
    public final String getId() {
        String key = this.url;
        if (key == null) {
            key = this.path;
        }
        if (key == null) {
            key = this.extrasJson;
        }
        if (key == null) {
            key = this.record.getDisplayName() + "/" + this.record.season + "/" + this.record.episode;
        }
        return this.sourceId + ":" + key;
    }

    @Override
    public String toString() {
        return "CatalogItem{" + this.kind + " " + this.record.getDisplayName() + "}";
    }
}
