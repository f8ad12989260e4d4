/*
 * Builds a catalog tree of movies and series episodes from an M3U text fed one line per call, in
 * file order. Lines starting with '#' go to the data store together with a shared attribute map. A
 * later stream URL line with a non-blank NAME is classified as movie or series and placed under a
 * group created on demand beneath the root or series group; a series episode goes one level
 * further, under a series node named by the title without its season and episode tokens. The new
 * item takes season, episode, poster, trimmed URL, restriction and headers from the attributes,
 * which are then cleared.
 */
package app.catalog;

import app.channels.GroupKind;
import app.playlist.ItemOrderer;
import app.playlist.PlaylistItem;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlaylistEntryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Gets each '#' line together with the attribute map; the values read from that map when a URL
     * line arrives become the item's fields.
     */
    public final PlaylistItem dataStore;
    /**
     * Holds the directives seen since the last built item; read on each URL line and cleared only
     * after an item is built.
     */
    public final EnumMap<PlaylistItem.ItemAttribute, String> attributes;
    /**
     * Gives the group name for an entry from its attributes; null puts the entry directly under
     * the root or series group.
     */
    public final SourceBase pathResolver;
    /**
     * Parent of movie groups, and of movies that have no group.
     */
    public final CatalogItem rootGroup;
    /**
     * Parent of series groups and of series nodes without a group; each series node holds its
     * episodes.
     */
    public final CatalogItem seriesGroup;
    /**
     * Scratch list shared across calls that receives the words of a series title.
     */
    public final ArrayList<String> playlistLines;
    /**
     * Called with 0 on each new item's record before season and episode are set.
     */
    public final ItemOrderer itemOrderer;

    public PlaylistEntryHandler(PlaylistItem dataStore, EnumMap<PlaylistItem.ItemAttribute, String> attributes, SourceBase pathResolver, CatalogItem rootGroup, CatalogItem seriesGroup, ArrayList<String> playlistLines, ItemOrderer itemOrderer) {
        super(1);
        this.dataStore = dataStore;
        this.attributes = attributes;
        this.pathResolver = pathResolver;
        this.rootGroup = rootGroup;
        this.seriesGroup = seriesGroup;
        this.playlistLines = playlistLines;
        this.itemOrderer = itemOrderer;
    }

    @Override
    public Object invoke(Object obj) {
        String line = (String) obj;
        // Blank lines are ignored and leave the attributes untouched.
        if (!kotlin.text.StringsKt.isBlank(line)) {
            // Any other non-blank line is treated as a candidate URL.
            if (line.charAt(0) == '#') {
                this.dataStore.parseLine(line, this.attributes);
            } else {
                boolean isStreamUrl = false;
                List<String> list = M3uParser.streamPrefixes;
                if (!list.isEmpty()) {
                    Iterator<String> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (kotlin.text.StringsKt.startsWith(line, it.next(), false)) {
                            isStreamUrl = true;
                            break;
                        }
                    }
                }
                if (isStreamUrl) {
                    CharSequence name = this.attributes.get(PlaylistItem.ItemAttribute.NAME);
                    // Without a non-blank NAME the URL line builds nothing.
                    if ((name == null || kotlin.text.StringsKt.isBlank(name)) ? false : true) {
                        // first: is a movie, second: is a series
                        kotlin.Pair kindPair;
                        // URL path markers win over the TYPE attribute, which wins over the file
                        // extension, so a URL containing "/series/" is a series even when TYPE
                        // says movie.
                        if (kotlin.text.StringsKt.contains(line, "/movie/", false)) {
                            kindPair = new kotlin.Pair<>(true, false);
                        } else if (kotlin.text.StringsKt.contains(line, "/movies/", false)) {
                            kindPair = new kotlin.Pair<>(true, false);
                        } else if (kotlin.text.StringsKt.contains(line, "/series/", false)) {
                            kindPair = new kotlin.Pair<>(false, true);
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.attributes.get(PlaylistItem.ItemAttribute.TYPE), "movie")) {
                            kindPair = new kotlin.Pair<>(true, false);
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.attributes.get(PlaylistItem.ItemAttribute.TYPE), "series")) {
                            kindPair = new kotlin.Pair<>(false, true);
                        } else {
                            String pathPart = kotlin.text.StringsKt.substringBefore(line, "?", line);
                            boolean hasVideoExtension = false;
                            for (String extension : M3uParser.videoExtensions) {
                                if (kotlin.text.StringsKt.endsWith(pathPart, extension, true)) {
                                    hasVideoExtension = true;
                                    break;
                                }
                            }
                            if (hasVideoExtension) {
                                kindPair = new kotlin.Pair<>(true, false);
                            } else {
                                kindPair = new kotlin.Pair<>(false, false);
                            }
                        }
                        boolean isMovie = (Boolean) kindPair.getFirst();
                        boolean isSeries = (Boolean) kindPair.getSecond();
                        if (isMovie || isSeries) {
                            // Presence alone counts, whatever the value; it marks a newly created
                            // group and the item as restricted, while an existing group keeps its
                            // state.
                            boolean hasParentCode = this.attributes.get(PlaylistItem.ItemAttribute.PARENT_CODE) != null;
                            String groupName = this.pathResolver.resolveGroupName(this.attributes);
                            // A blank logo becomes null; it serves as the item's poster and, for
                            // the first episode of a series, as the series poster.
                            String logo = AppUtils.trimToNull(this.attributes.get(PlaylistItem.ItemAttribute.TVG_LOGO));
                            // NAME was checked non-blank above, so it is not null here.
                            String title = kotlin.text.StringsKt.trim((String) this.attributes.get(PlaylistItem.ItemAttribute.NAME)).toString();
                            // Strip a four-character prefix such as "|XX|" from the title
                            if ((!kotlin.text.StringsKt.startsWith(title, '|', false) || title.length() <= 5 || title.charAt(3) != '|') ? false : true) {
                                title = kotlin.text.StringsKt.trim(title.substring(4)).toString();
                            }
                            CatalogItem catalogItem;
                            // Parent choice: a named group under rootGroup for movies or under
                            // seriesGroup for series, found by title or created, or the root or
                            // series group itself when the group name is null.
                            if (groupName == null || !isMovie) {
                                if (groupName == null || !isSeries) {
                                    catalogItem = isMovie ? this.rootGroup : this.seriesGroup;
                                } else {
                                    // A linear search by exact title; the first child with that
                                    // title is reused, so all entries of one group share a node.
                                    Iterator<CatalogItem> it2 = this.seriesGroup.children.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            catalogItem = null;
                                            break;
                                        }
                                        catalogItem = (CatalogItem) it2.next();
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(catalogItem.record.title, groupName)) {
                                            break;
                                        }
                                    }
                                    // A group is created only when missing, so its restriction is
                                    // decided by the first entry that names it.
                                    if (catalogItem == null) {
                                        catalogItem = new CatalogItem(this.seriesGroup, GroupKind.Group);
                                        catalogItem.setTitle(groupName);
                                        if (hasParentCode) {
                                            catalogItem.restricted = true;
                                        }
                                        this.seriesGroup.children.add(catalogItem);
                                    }
                                }
                            } else {
                                Iterator<CatalogItem> it3 = this.rootGroup.children.iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        catalogItem = null;
                                        break;
                                    }
                                    catalogItem = (CatalogItem) it3.next();
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(catalogItem.record.title, groupName)) {
                                        break;
                                    }
                                }
                                if (catalogItem == null) {
                                    catalogItem = new CatalogItem(this.rootGroup, GroupKind.Group);
                                    catalogItem.setTitle(groupName);
                                    if (hasParentCode) {
                                        catalogItem.restricted = true;
                                    }
                                    this.rootGroup.children.add(catalogItem);
                                }
                            }
                            int season;
                            int episode;
                            if (isSeries) {
                                // The title's words go into the shared list and are scanned one by
                                // one.
                                AppUtils.splitWords(title, this.playlistLines);
                                Iterator<String> it4 = this.playlistLines.iterator();
                                season = 0;
                                episode = 0;
                                // Tokens like "S01" / "E05" set season and episode and are removed from the title
                                while (it4.hasNext()) {
                                    String token = it4.next();
                                    int length = token.length();
                                    // Length 2 to 4 leaves one to three characters after the
                                    // letter, so "S01" or "e12" qualify while "S2024" or a single
                                    // word "S01E05" do not, and parseInt cannot overflow.
                                    if (2 <= length && length < 5) {
                                        String digits = token.substring(1);
                                        if (AppUtils.isAllDigits(digits)) {
                                            char lowerCase = Character.toLowerCase(token.charAt(0));
                                            if (lowerCase != 's') {
                                                if (lowerCase == 'e') {
                                                    // A later token of the same letter overwrites the
                                                    // earlier number; a zero such as "E00" sets episode
                                                    // 0 but stays in the title.
                                                    episode = Integer.parseInt(digits);
                                                    if (episode > 0) {
                                                        // replace removes every exact-case occurrence of the
                                                        // token; "Show S01 E05" ends as title "Show" with
                                                        // season 1 and episode 5.
                                                        title = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(title, token, "", false)).toString();
                                                    }
                                                }
                                            } else {
                                                season = Integer.parseInt(digits);
                                                if (season > 0) {
                                                    title = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(title, token, "", false)).toString();
                                                }
                                            }
                                        }
                                    }
                                }
                                // Episodes are grouped under a series node with the cleaned title,
                                // so "Show S01 E05" and "Show S01 E06" share the node "Show".
                                Iterator<CatalogItem> it5 = catalogItem.children.iterator();
                                CatalogItem existingSeries = null;
                                while (it5.hasNext()) {
                                    CatalogItem child = (CatalogItem) it5.next();
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(child.record.title, title)) {
                                        existingSeries = child;
                                        break;
                                    }
                                }
                                // A new series takes its poster from the first episode's logo;
                                // later episodes do not change it.
                                if (existingSeries == null) {
                                    CatalogItem newSeries = new CatalogItem(catalogItem, GroupKind.Group);
                                    newSeries.setTitle(title);
                                    newSeries.record.posterUrl = logo;
                                    catalogItem.children.add(newSeries);
                                    catalogItem = newSeries;
                                } else {
                                    catalogItem = existingSeries;
                                }
                            } else {
                                // Movies keep season and episode at 0.
                                season = 0;
                                episode = 0;
                            }
                            // The item goes under the series node, the named group, or the root or
                            // series group chosen above.
                            CatalogItem showItem = new CatalogItem(catalogItem, GroupKind.Show);
                            showItem.setTitle(title);
                            this.itemOrderer.orderItem(showItem.record, 0);
                            showItem.record.season = season;
                            showItem.record.episode = episode;
                            showItem.record.posterUrl = logo;
                            // The URL is stored trimmed, but the scheme test above ran on the
                            // untrimmed line, so a line with leading spaces has already been
                            // rejected.
                            showItem.url = kotlin.text.StringsKt.trim(line).toString();
                            if (hasParentCode) {
                                showItem.restricted = true;
                            }
                            // Each optional attribute is copied into headers under a short key
                            // (ua, ref, m-t, d-t, d-u, d-k); the map is created lazily, so an item
                            // with none of them keeps headers null.
                            String userAgent = this.attributes.get(PlaylistItem.ItemAttribute.USER_AGENT);
                            if (userAgent != null) {
                                if (showItem.headers == null) {
                                    showItem.headers = new HashMap<>();
                                }
                                Map<String, String> map = showItem.headers;
                                if (map != null) {
                                    map.put("ua", userAgent);
                                }
                            }
                            String referrer = this.attributes.get(PlaylistItem.ItemAttribute.REFERRER);
                            if (referrer != null) {
                                if (showItem.headers == null) {
                                    showItem.headers = new HashMap<>();
                                }
                                Map<String, String> map2 = showItem.headers;
                                if (map2 != null) {
                                    map2.put("ref", referrer);
                                }
                            }
                            String manifestType = this.attributes.get(PlaylistItem.ItemAttribute.MANIFEST_TYPE);
                            if (manifestType != null) {
                                if (showItem.headers == null) {
                                    showItem.headers = new HashMap<>();
                                }
                                Map<String, String> map3 = showItem.headers;
                                if (map3 != null) {
                                    map3.put("m-t", manifestType);
                                }
                            }
                            String drmType = this.attributes.get(PlaylistItem.ItemAttribute.DRM_TYPE);
                            if (drmType != null) {
                                if (showItem.headers == null) {
                                    showItem.headers = new HashMap<>();
                                }
                                Map<String, String> map4 = showItem.headers;
                                if (map4 != null) {
                                    map4.put("d-t", drmType);
                                }
                            }
                            String drmUrl = this.attributes.get(PlaylistItem.ItemAttribute.DRM_URL);
                            if (drmUrl != null) {
                                if (showItem.headers == null) {
                                    showItem.headers = new HashMap<>();
                                }
                                Map<String, String> map5 = showItem.headers;
                                if (map5 != null) {
                                    map5.put("d-u", drmUrl);
                                }
                            }
                            String drmKey = this.attributes.get(PlaylistItem.ItemAttribute.DRM_KEY);
                            if (drmKey != null) {
                                if (showItem.headers == null) {
                                    showItem.headers = new HashMap<>();
                                }
                                Map<String, String> map6 = showItem.headers;
                                if (map6 != null) {
                                    map6.put("d-k", drmKey);
                                }
                            }
                            // Added last, once every field of the item has been set.
                            catalogItem.children.add(showItem);
                            // The map is emptied only after an item is built, so directives before
                            // a URL line that builds nothing stay in effect for the next entry.
                            this.attributes.clear();
                        }
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
