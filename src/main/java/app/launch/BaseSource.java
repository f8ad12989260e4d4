package app.launch;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.ChannelGenre;
import app.channels.Programme;
import app.core.ProviderSettingsScreen;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.events.ChannelBrowser;
import app.player.menu.ActionSheet;
import app.playlist.PlaylistItem;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

/**
 * The source behind a playlist: it loads the channels, the catalogue and the programme guide of
 * its provider and turns a channel into the address to play. PlaylistRepository builds one for
 * each playlist through the provider's factory and sets playlist before anything else is asked.
 * The defaults here are those of a source that has nothing more than its channel list.
 */
public abstract class BaseSource {
    public PlaylistRepository.Playlist playlist;
    /** When the account runs out, in seconds; set by sources that read an account. */
    public Integer expiry;

    /** The account as the provider reports it. */
    public static final class SourceState {
        public final boolean expired;
        public final String info;
        /** When the subscription ends, in seconds. */
        public final Integer limit;
        public final Integer connections;

        public SourceState(boolean expired, String info, Integer limit, Integer connections) {
            this.expired = expired;
            this.info = info;
            this.limit = limit;
            this.connections = connections;
        }

        /** Bits of mask leave the argument of the same position at its default. */
        public SourceState(boolean expired, String info, Integer limit, Integer connections, int mask) {
            this((mask & 1) == 0 && expired, (mask & 2) != 0 ? null : info, (mask & 4) != 0 ? null : limit, (mask & 8) != 0 ? null : connections);
        }
    }

    public PlaylistRepository.Playlist getPlaylist() {
        return playlist;
    }

    public SourceState getSettings() {
        Integer end = expiry;
        boolean expired = end != null && end > 0 && end < (System.currentTimeMillis() + app.common.AppGlobals.timeOffset) / 1000;
        return new SourceState(expired, getLastError(), end, null);
    }

    public abstract List<Channel> loadChannels() throws InterruptedException, JSONException, XmlPullParserException;

    /** The children of a catalogue item, the top level for null; a source without one has none. */
    public List<CatalogItem> loadChildren(CatalogItem parent, ChannelBrowser.LoadProgress progress) {
        return EmptyList.INSTANCE;
    }

    /** The address to play a catalogue item at. */
    public String resolveUrl(CatalogItem item, boolean direct) {
        return item.url;
    }

    /** Loads one page of search results for a query and an offset; null when the source can't search. */
    public Function2<String, Integer, List<CatalogItem>> getPageLoader() {
        return null;
    }

    public String getStreamUrl(Channel channel) {
        return channel.url;
    }

    /** The catch-up address of a programme, offsetSeconds into it; null without catch-up. */
    public String getArchiveUrl(Channel channel, Programme programme, int offsetSeconds) {
        return null;
    }

    /** The stream format the source asks for, or null to detect it. */
    public String preferredFormat(Channel channel) {
        return null;
    }

    public String referer(Channel channel) {
        return channel != null ? channel.extras.get("ref") : null;
    }

    public String getUserAgent(Channel channel) {
        return channel != null ? channel.extras.get("ua") : null;
    }

    /** Whether the source has what it needs to log in; without it no channels are loaded. */
    public boolean isLoggedIn() {
        return true;
    }

    /** Logs in with a code; a source without a login has nothing to log in to. */
    public boolean login(String code) {
        return false;
    }

    public String getLastError() {
        return null;
    }

    /** Whether the source has nothing to load now, such as after a failed session. */
    public boolean isEmpty() {
        return false;
    }

    /** Whether what the source reads from (such as a stored file) is there. */
    public boolean isValid() {
        return true;
    }

    /** Whether the source works without the user doing anything first. */
    public boolean isActive() {
        return true;
    }

    /** Whether the guide of this source is left out of the guide load. */
    public boolean isIgnored() {
        return false;
    }

    /** Whether the source loads a programme guide of its own: whether it implements loadEpg. */
    public boolean hasEpgUrl() {
        try {
            return getClass().getMethod("loadEpg", Collection.class, LoadContext.class, EpgLoader.EpgCallback.class).getDeclaringClass() != BaseSource.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public boolean hasCatchup() {
        return false;
    }

    public boolean constantBitrateSeeking() {
        return false;
    }

    /** How far back catch-up reaches, in hours. */
    public double getCatchupHours() {
        return 0.0d;
    }

    /** How many streams the provider lets play at once; unknown providers are taken to allow ten. */
    public int getMaxConnections() {
        return 10;
    }

    /** Hours between reloads of the channel list; 0 reloads only on demand. */
    public int getReloadInterval() {
        return 0;
    }

    /** The guide (XMLTV) addresses of the source. */
    public List<String> getTvgUrls(LoadContext context) {
        return getKeywords();
    }

    public List<String> getKeywords() {
        return EmptyList.INSTANCE;
    }

    /**
     * Loads the source's own programme guide for the channels and hands it to the callback. Only
     * sources that have a guide of their own implement it (see hasEpgUrl); the others are never
     * asked.
     */
    public void loadEpg(Collection<Channel> channels, LoadContext context, EpgLoader.EpgCallback callback) {
    }

    /** Adds the source's own rows to its provider settings sheet. */
    public void addMenuItems(ActionSheet sheet, ProviderSettingsScreen screen) {
        String note = getLastError();
        if (note != null) {
            ActionSheet.addStatus(sheet, note, null, 2);
        }
    }

    /** The group an entry belongs to: its group title, trimmed. */
    public String resolveGroupName(EnumMap<PlaylistItem.ItemAttribute, String> attributes) {
        return AppUtils.trimToNull(attributes.get(PlaylistItem.ItemAttribute.GROUP_TITLE));
    }

    /**
     * The category of an entry, one per group name (kept in categories); an entry without a group
     * goes into one named after the playlist.
     */
    public CategoryItem buildCategory(Map<PlaylistItem.ItemAttribute, String> attributes, HashMap<String, CategoryItem> categories) {
        EnumMap<PlaylistItem.ItemAttribute, String> entry = new EnumMap<>(PlaylistItem.ItemAttribute.class);
        entry.putAll(attributes);
        String group = resolveGroupName(entry);
        PlaylistRepository.Playlist owner = getPlaylist();
        String title = group != null ? group : owner != null ? owner.name : "";
        String key = (owner != null ? owner.id : 0) + ":" + (group != null ? group : "");
        CategoryItem category = categories.get(key);
        if (category == null) {
            ChannelGenre genre = ChannelGenre.companion.findGenre(title, null);
            category = new CategoryItem(genre != null ? genre.genreType : ChannelCategory.Generic, key, title);
            categories.put(key, category);
        }
        return category;
    }
}
