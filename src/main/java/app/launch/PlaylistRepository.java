/*
 * Keeps the configured playlists in two static lists, the full list and its active subset, and
 * persists the full list as JSON in shared preferences. load reads the stored string, unpacks it
 * when it is not plain JSON, parses it, resolves each entry's type to a ProviderInfo from the
 * built-in map or a fallback map, builds its source and publishes the result. add and remove build
 * a new list and pass it to setPlaylists, which sorts it, replaces both lists and saves when given
 * preferences. updatePlaylist only prepares a playlist's provider and source. Writers swap lists
 * in under the repository lock, while readers such as findById scan the current list without
 * locking.
 */
package app.launch;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;

import app.backup.DeleteDataFileTask;
import app.backup.DiskCache;
import app.backup.EntryQuery;
import kotlin.Lazy;
import kotlin.Lazy;
import app.vod.parse.CatalogItem;
import app.channels.Channel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import app.core.Collator;
import app.core.Prefs;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.player.AppBase;
import unnamed.NameStrings;
import app.common.AesKey;
import app.common.AppGlobals;
import app.common.CryptoUtil;
import app.json.JsonArrayHelper;
import app.common.XorKey;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import wl.ukrainske.tv.R;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaylistRepository {

    /**
     * The single repository that the Playlist constructor checks new ids against.
     */
    public static final PlaylistRepository INSTANCE = new PlaylistRepository();
    /**
     * Full list, sorted by name in setPlaylists; volatile, so a list swapped in is seen by readers
     * on other threads without locking.
     */
    public volatile static List<Playlist> playlists;
    /**
     * Active subset in the same order; both fields start as the same empty list until load or
     * setPlaylists runs.
     */
    public static List<Playlist> activePlaylists = playlists = EmptyList.INSTANCE;

    /**
     * Bit 0x2 of mask forces an active-only lookup, otherwise needActive decides. The channel's
     * number is used as the playlist id, and a null channel gives null. Example: mask 2 with
     * needActive false still searches only activePlaylists.
     */
    public static Playlist findPlaylistForChannel(PlaylistRepository repository, Channel c, boolean needActive, int mask) {
        boolean activeOnly = (mask & 2) != 0 ? true : needActive;
        return c != null ? repository.findById(c.number, activeOnly) : null;
    }

    /**
     * Same lookup as findPlaylistForChannel, returning the playlist's source, or null when the
     * channel or the playlist is missing.
     */
    public static BaseSource playlistForChannel(PlaylistRepository repository, Channel c, boolean activeOnly, int mask) {
        if ((mask & 2) != 0) {
            activeOnly = true;
        }
        Playlist p = c != null ? repository.findById(c.number, activeOnly) : null;
        return p != null ? p.getSource() : null;
    }

    /**
     * Like playlistForChannel, but keyed by the catalog item's sourceId.
     */
    public static BaseSource playlistForItem(PlaylistRepository repository, CatalogItem i, boolean activeOnly, int mask) {
        if ((mask & 2) != 0) {
            activeOnly = true;
        }
        Playlist p = i != null ? repository.findById(i.sourceId, activeOnly) : null;
        return p != null ? p.getSource() : null;
    }

    /**
     * One configured playlist. Equality and hash go by id only, so two objects with the same id
     * count as the same entry in add and remove.
     */
    public static final class Playlist {
        public int id;
        public String type = "";
        public String name = "?";
        public String url, login, pass, token, server;
        /**
         * Milliseconds shifted by AppGlobals.timeOffset; toJson stores it as whole seconds after
         * the same fixed offset used for ids.
         */
        public long addedTime = System.currentTimeMillis()+ AppGlobals.timeOffset;
        public boolean active;
        public final ConcurrentHashMap<String,String> attrs = new ConcurrentHashMap<>();
        public boolean hidden;
        /**
         * source and provider are never written by toJson; load, add and updatePlaylist set them
         * from the provider.
         */
        public transient BaseSource source;
        public transient ProviderInfo provider;
        /**
         * Last id handed out, guarded by the Playlist class lock in the constructor.
         */
        private static int lastId;

        public Playlist(String key, String name, String url, String login, String pass, String token, String server, ProviderInfo info, int mask) {
            // Mask bit 0x80 drops the given provider info, leaving provider unset.
            if ((mask & 0x80) != 0) {
                info = null;
            }
            // Seconds since a fixed offset, raised past ids already issued or in use so it stays unique
            synchronized (Playlist.class) {
                // Example: 1000 seconds after the offset with lastId 1000 gives max(1000, 1001) =
                // 1001, then 1002 if a stored playlist already has 1001. Only the full list is
                // searched.
                int newId = Math.max(Math.abs((int)((System.currentTimeMillis()+AppGlobals.timeOffset)/1000)-1562871850), lastId + 1);
                while (INSTANCE.findById(newId, false) != null) {
                    newId++;
                }
                lastId = newId;
                this.id = newId;
            }
            // active is left false, so the new playlist is outside activePlaylists until it is
            // marked active and published.
            this.type = key;
            this.name = name;
            this.url = url;
            this.login = login;
            this.pass = pass;
            this.token = token;
            this.server = server;
            if(info != null) {
                this.provider = info;
            }
        }

        /**
         * Used by the JSON reader: id starts at 0 and lastId is untouched.
         */
        public Playlist() {}

        public BaseSource getSource() {
            return source;
        }

        public ProviderInfo getProvider() {
            return provider;
        }

        public boolean isFile() {
            return Intrinsics.areEqual(type, "_file");
        }

        public boolean isWebOnly() {
            // The attr "womlv" set to "1" decides without asking the provider; otherwise provider
            // must be set.
            return Intrinsics.areEqual(attrs.get("womlv"), "1") ||
                    getProvider().isWebOnly();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!Intrinsics.areEqual(Playlist.class, o != null ? o.getClass() : null)) return false;
            Playlist playlist = (Playlist) o;
            return id == playlist.id;
        }

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        public String toString() {
            // Example: "News {_xc;42}".
            return name+" {"+type+";"+id+"}";
        }
    }

    /**
     * Reads one array element into a fresh Playlist, then sets addedTime from the LongRef the
     * field reader filled.
     */
    private static final class PlaylistReader extends Lambda implements Function0 {
        private final JsonReader reader;

        public PlaylistReader(JsonReader r) {
            super(0);
            reader = r;
        }

        @Override
        public Object invoke() {
            Playlist playlist = new Playlist();
            LongRef timeHolder = new LongRef();
            JsonArrayHelper.readObject(reader, new PlaylistFieldReader(playlist, reader, timeHolder));
            // A missing or earlier "added" is raised to the offset itself. Example: with no
            // "added" member the LongRef stays 0, giving 1562871850000 ms instead of the
            // constructor's current time.
            if (timeHolder.element < 1562871850000L) {
                timeHolder.element = 1562871850000L;
            }
            playlist.addedTime = timeHolder.element;
            return playlist;
        }
    }

    public ArrayList<Playlist> parsePlaylists(String json) {
        ArrayList<Playlist> out = new ArrayList<>();
        JsonReader reader;
        reader = new JsonReader(new StringReader(json));
        try {
            // Lenient mode accepts slightly malformed JSON instead of failing.
            reader.setLenient(true);
            List<Playlist> l = JsonArrayHelper.readArray(reader, new PlaylistReader(reader));
            out.addAll(l);
        } catch (Throwable th) {
            try {
                // On failure the reader is closed and the original exception rethrown, so parse
                // errors reach the caller.
                throw th;
            } finally {
                CloseableKt.closeFinally(reader, th);
            }
        }
        CloseableKt.closeFinally(reader, null);
        return out;
    }

    public Playlist findById(int key, boolean activeOnly) {
        // Linear scan of the current list. The first match wins, and null means no playlist has
        // that id.
        for(Playlist p : activeOnly ? activePlaylists : playlists) {
            if(key == p.id) {
                return p;
            }
        }
        return null;
    }

    /** Id of the built-in provider that plain playlist URLs are added with. */
    public String getPlaylistProviderId() {
        return "_playlist";
    }

    public boolean hasActivePlaylists() {
        return !activePlaylists.isEmpty();
    }

    public String getTitle() {
        return NameStrings.INSTANCE.get(26);
    }

    public boolean hasOpenPlaylist() {
        for (Playlist p : activePlaylists) {
            // Assumes each active playlist has its source set, as load and add do.
            if (p.getSource().hasCatchup()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSingleProviderOnly() {
        // True when more than one playlist is active or any active source allows more than one
        // connection; zero active playlists give false.
        if (activePlaylists.size() > 1) {
            return true;
        }
        for (Playlist p : activePlaylists) {
            if (p.getSource().getMaxConnections() > 1) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMultiplePlaylists() {
        return activePlaylists.size() > 1;
    }

    /**
     * Built-in providers, built once on first access; the Prefs values inside are read at that
     * moment.
     */
    public static final Lazy<Map<String, ProviderInfo>> providers = LazyKt.lazy(DefaultProviders.INSTANCE);

    private static final class DefaultProviders extends Lambda implements Function0 {
        public static final DefaultProviders INSTANCE = new DefaultProviders();

        @Override
        public Object invoke() {
            // Eight entries. "_xc" and "_xc1" share XcSourceFactory, and "_stalker", "_stalkermac"
            // and "vportal" share MacPortalSourceFactory.
            ProviderInfo[] providers = new ProviderInfo[] {
                new ProviderInfo("_playlist", null, R.string.provider_generic, 0, PlayerSettingsFactory.INSTANCE, 1, null, null, null, null, null, null, null, null, null, false, 0xffca),
                new ProviderInfo("_file", null, R.string.provider_generic, 0, SecondaryFactory.INSTANCE, 16,  null, null, null, null, null, null, null, null, null, false, 0xffca),
                new ProviderInfo("_ottporg", null, R.string.provider_generic, 0, TertiaryFactory.INSTANCE, 5, null, null, null, null, null, null, null, null, null, false, 0xffca),
                new ProviderInfo("_xc", (String) ((Lazy) Prefs.XC_SERVER).getValue(), 0, 0, XcSourceFactory.INSTANCE, 11, new String[]{"v2", "v1"}, new String[]{"2", "1"}, null, null, null, Collections.singletonMap("server", ((Lazy) Prefs.XC_PORT).getValue()), null, null, null, false, 0xf70c),
                new ProviderInfo("_stalker", (String) ((Lazy) Prefs.STALKER_URL).getValue(), 0, 0, MacPortalSourceFactory.INSTANCE, 35, null, null, null, null, null, null, null, null, null, false, 0xffcc),
                new ProviderInfo("_stalkermac", "MAC Portal", 0, 0, MacPortalSourceFactory.INSTANCE, 33, null, null, null, null, null, null, null, null, null, false, 0xffcc),
                new ProviderInfo("_xc1", ((Lazy) Prefs.XC_SERVER).getValue()+" v1", 0, 0, XcSourceFactory.INSTANCE, 11, new String[]{"v2", "v1"}, new String[]{"2", "1"}, null, null, null, Collections.singletonMap("server", ((Lazy) Prefs.XC_PORT).getValue()), null, null, null, false, 0xf70c),
                new ProviderInfo("vportal", "vportal", 0, 0x8000, MacPortalSourceFactory.INSTANCE, 1, null, null, null, null, null, null, null, null, null, false, 0xffc4),
            };
            List<ProviderInfo> list = Arrays.asList(providers);
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Capacity is never below 16.
            Map<String, ProviderInfo> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // Providers keyed by their type key, in declaration order
            for (ProviderInfo info : list) {
                // A repeated id would overwrite the earlier entry; the ids here are distinct.
                map.put(info.id, info);
            }
            return map;
        }

        public DefaultProviders() {
            super(0);
        }
    }

    public ProviderInfo findProvider(String name, Function0<? extends Map<String, ProviderInfo>> factory) {
        // A null type finds nothing.
        if(name == null) return null;
        name = NameStrings.INSTANCE.normalize(name);
        // The built-in map wins. The fallback map is asked for only on a miss, so a lazy fallback
        // stays unbuilt when every type is built in.
        ProviderInfo p = providers.getValue().get(name);
        if(p == null) p = factory.invoke().get(name);

        return p;
    }

    public String toJson(List<Playlist> playlists) {
        try {
            StringWriter sw = new StringWriter();
            JsonWriter w = new JsonWriter(sw);
            try {
                w.beginArray();
                for(Playlist p : playlists) {
                    w.beginObject();
                    w.name("id").value(p.id);
                    w.name("type").value(p.type);
                    // Stored as seconds after a fixed offset
                    w.name("added").value((int)(p.addedTime/1000)-1562871850);
                    w.name("name").value(p.name);
                    // Null fields are left out, and the reader then keeps the Playlist defaults.
                    if(p.url != null) {
                        w.name("url").value(p.url);
                    }
                    if(p.login != null) {
                        w.name("login").value(p.login);
                    }
                    if(p.pass != null) {
                        w.name("pass").value(p.pass);
                    }
                    if(p.token != null) {
                        w.name("token").value(p.token);
                    }
                    if(p.server != null) {
                        w.name("server").value(p.server);
                    }
                    // Only true is written; a missing member reads back as false.
                    if(p.active) {
                        w.name("active").value(p.active);
                    }
                    if(!p.attrs.isEmpty()) {
                        w.name("attrs");
                        w.beginObject();
                        for(Map.Entry<String,String> entry : p.attrs.entrySet()) {
                            w.name(entry.getKey()).value(entry.getValue());
                        }
                        w.endObject();
                    }
                    // hidden, source and provider are not written, so they come back as defaults
                    // or are rebuilt on load.
                    w.endObject();
                }
                w.endArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(w, th);
                }
            }
            CloseableKt.closeFinally(w, null);
            return sw.toString();
        } catch (Throwable exception) {
            // Rethrows checked write failures unchecked to the caller.
            throw sneakyThrow(exception);
        }
    }

    /**
     * Packed as XorKey (gzip) first, then AesKey; load() must undo them in the reverse order with
     * the same Base64 flags.
     */
    public void save(String data, SharedPreferences preferences) {
        byte[] bytes = data.getBytes(Charsets.UTF_8);
        byte[] encrypted = CryptoUtil.compress(XorKey.INSTANCE, bytes);
        byte[] encrypted2 = CryptoUtil.compress(AesKey.INSTANCE, encrypted);

        // URL-safe, unwrapped and unpadded; load decodes with exactly these flags.
        String str = Base64.encodeToString(encrypted2, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        SharedPreferences.Editor editor = preferences.edit();
        // apply writes in the background; the key name comes from Prefs.XTREAM_PLAYLISTS.
        editor.putString((String) ((Lazy) Prefs.XTREAM_PLAYLISTS).getValue(), str).apply();
    }

    public void load(SharedPreferences preferences) {
        // With no stored value, an empty list is published.
        String data = preferences.getString((String) ((Lazy) Prefs.XTREAM_PLAYLISTS).getValue(), null);
        if (data != null) {
            // Plain JSON starts with '['; anything else is packed and Base64-encoded
            if (!StringsKt.startsWith(data, '[', false)) {
                byte[] bytes = Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                // Either unpack step may return null, which skips the next step.
                byte[] decrypted = CryptoUtil.decompress(AesKey.INSTANCE, bytes);
                byte[] decrypted2 = decrypted != null ? CryptoUtil.decompress(XorKey.INSTANCE, decrypted) : null;
                // An unpacking that yields null leaves data null, which publishes an empty list
                // below.
                data = decrypted2 != null ? new String(decrypted2, Charsets.UTF_8) : null;
            }
        } else {
            data = null;
        }
        // Parsing and publishing run under the repository lock shared with add, remove and
        // setPlaylists.
        synchronized (this) {
            if (data != null) {
                // Malformed JSON throws from here and leaves both lists as they were.
                ArrayList<Playlist> parsed = parsePlaylists(data);
                ArrayList<Playlist> loaded = new ArrayList<>();
                // The fallback provider map is built at most once per load, and only if some type
                // is missing from the built-in map.
                Lazy extraProviders = LazyKt.lazy(SharedOptionsProvider.INSTANCE);
                for (Playlist p : parsed) {
                    ProviderInfo info = findProvider(p.type, new LazyMapSupplier(extraProviders));
                    // Playlists whose type has no provider are dropped from memory. No preferences
                    // are passed below, so the stored copy still holds them.
                    if (info != null) {
                        p.provider = info;
                        // Order: provider, then default attrs, then source, then the source's
                        // back-link; add and updatePlaylist use the same order.
                        applyDefaultAttrs(p);
                        p.source = info.factory.invoke(p);
                        p.getSource().playlist = p;
                        loaded.add(p);
                    }
                }
                setPlaylists(loaded, null);
            } else {
                setPlaylists(new ArrayList<>(), null);
            }
        }
    }

    /**
     * Copies the provider's extras into attrs only for missing keys, so stored values win.
     * Example: extras {server=a} with attrs {server=b} keeps b. Needs provider set.
     */
    public void applyDefaultAttrs(Playlist p) {
        Map<String,String> map = p.getProvider().extras.invoke();
        for(Map.Entry<String,String> e : map.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            if(!p.attrs.containsKey(key)) {
                p.attrs.put(key, value);
            }
        }
    }

    public List<Playlist> getPlaylists(boolean activeOnly) {
        // Returns the shared list itself, not a copy.
        return activeOnly ? activePlaylists : playlists;
    }

    /**
     * Resolves the provider. For the "_playlist" type with a "portal::" url, it switches the
     * playlist to the "vportal" provider. Otherwise, a new playlist whose provider has flag bit
     * 0x40 gets its source built and logged in. Neither list is changed here.
     */
    public void updatePlaylist(Playlist p) {
        ProviderInfo provider = findProvider(p.type, SharedOptionsProvider.INSTANCE);
        if(provider == null) return;

        List<Playlist> list = getPlaylists(false);
        // New means no playlist with this id is in the full list.
        boolean isNew = true;
        Iterator<Playlist> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Playlist playlist = iterator.next();
            if (playlist.id == p.id) {
                isNew = false;
                break;
            }
        }

        if(Intrinsics.areEqual(p.type, "_playlist") && p.url != null && StringsKt.startsWith(p.url, "portal::", false)) {
            ProviderInfo portalProvider = findProvider("vportal", SharedOptionsProvider.INSTANCE);
            if (portalProvider != null) {
                p.type = portalProvider.id;
                p.provider = portalProvider;
                // Occurrences of the old provider's title in the name are replaced by the portal
                // provider's title; no source is built on this path.
                p.name = StringsKt.replace(p.name, provider.getTitle(), portalProvider.getTitle(), false);
                return;
            }
        }
        if(((provider.flags & 0x40) == 64) && isNew) {
            p.provider = provider;
            applyDefaultAttrs(p);
            p.source = provider.factory.invoke(p);
            p.getSource().playlist = p;
            // login is called with null right after the source is built.
            p.getSource().login(null);
        }
    }

    /**
     * Works on a copy. Returns false, changing nothing, when no playlist with that id is present.
     */
    public synchronized boolean remove(Playlist p, SharedPreferences sp) {
        ArrayList<Playlist> list = new ArrayList<>();
        list.addAll(playlists);
        if (list.remove(p)) {
            int playlistId = p.id;
            // The data file is deleted later through the scheduler, while the two cache files
            // below are deleted at once.
            ChannelRepository.INSTANCE.schedule(10, new DeleteDataFileTask(playlistId));
            int queryId = p.id;
            DiskCache.Query indexedQuery = new DiskCache.IndexedQuery(queryId);
            File cacheDir = AppBase.getInstance().getCacheDir();
            String indexKey = indexedQuery.key;
            new File(cacheDir, indexKey).delete();
            StringBuilder sb = new StringBuilder();
            sb.append("plml");
            sb.append(p.id);

            // Example: id 42 gives the entry key built from "plml42".
            DiskCache.Query entryQuery = new EntryQuery(sb.toString());
            File cacheDir2 = AppBase.getInstance().getCacheDir();
            String entryKey = entryQuery.key;
            new File(cacheDir2, entryKey).delete();
            // Publishes the shorter list and saves it when sp is given.
            setPlaylists(list, sp);
            return true;
        }
        return false;
    }

    public synchronized boolean add(Playlist p, SharedPreferences sp) {
        // An unknown type returns false before anything is changed.
        ProviderInfo provider = findProvider(p.type, SharedOptionsProvider.INSTANCE);
        if (provider == null) {
            return false;
        }
        p.provider = provider;
        applyDefaultAttrs(p);
        p.source = provider.factory.invoke(p);
        p.getSource().playlist = p;
        ArrayList<Playlist> list = new ArrayList<>();
        Iterator<Playlist> it = playlists.iterator();
        while (it.hasNext()) {
            Playlist ex = it.next();
            // An entry with the same id is replaced in place. Example: ids [5, 9] plus a new 9
            // gives [5, new 9].
            if (Intrinsics.areEqual(ex, p)) {
                list.add(p);
            } else {
                list.add(ex);
            }
        }
        // Otherwise p is appended, and the sort in setPlaylists decides its final position.
        if (!list.contains(p)) {
            list.add(p);
        }
        setPlaylists(list, sp);
        return true;
    }

    private static final class NameComparator extends Lambda implements Function2 {
        public static final NameComparator INSTANCE = new NameComparator();

        @Override
        public Object invoke(Object x, Object y) {
            // Orders playlists by name using Collator.DEFAULT.
            return Collator.DEFAULT.compare(((Playlist)x).name, ((Playlist)y).name);
        }

        public NameComparator() {
            super(2);
        }
    }


    public synchronized void setPlaylists(ArrayList<Playlist> list, SharedPreferences sp) {
        // Sorts the caller's list in place, and that list then becomes the shared list itself.
        CollectionsKt.sortWith(list, new ComparatorAdapter(NameComparator.INSTANCE));
        playlists = list;
        if(sp != null) {
            // Saved before activePlaylists is rebuilt; a null sp publishes without saving, as load
            // does.
            save(toJson(list), sp);
        }
        Collection out = new ArrayList();
        Iterator p = list.iterator();

        while (p.hasNext()) {
            Object pl = p.next();
            Playlist playlist = (Playlist) pl;
            if(playlist.active) {
                out.add(pl);
            }
        }

        // The active subset keeps the sorted order and is a separate list from playlists.
        activePlaylists = CollectionsKt.toList((Collection)out);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
