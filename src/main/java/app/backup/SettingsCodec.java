/*
 * Turns app state into a text backup and applies such a backup again. Export writes five msgpack
 * fields in a fixed order: changed syncable settings, a map built from six fixed keys, playlist
 * JSON, hidden/fav JSON, and per-profile analytics and boolean-pref JSON. The bytes are then
 * compressed, optionally AES-encrypted with the password, Base64-encoded and given a short header.
 * Import undoes these steps in reverse and reads the same five fields back by position. Each field
 * is applied only when its flag allows. Afterwards merge mode reloads settings only, while replace
 * mode also reloads profiles, caches and channels and reapplies the current profile.
 */
package app.backup;

import android.content.SharedPreferences;
import android.util.Base64;

import app.analytics.Analytics;
import app.analytics.Analytics2;
import app.analytics.AnalyticsExportMapper;
import app.analytics.AnalyticsExportStep;
import app.analytics.AnalyticsImporter;
import app.prefs.BooleanPref;
import app.analytics.BooleanPrefExporter;
import app.analytics.BooleanPrefImporter;
import app.common.AppGlobals;
import app.common.FormatKind;
import app.common.CryptoUtil;
import app.common.MsgpackReader;
import app.common.MsgpackWriter;
import app.core.AesCrypto;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.core.TextFormat;
import app.events.AppInitializer;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.events.ProfileSettings;
import app.events.ResolvedPairMapper;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.profiles.ProfileEntry;
import app.settings.AppSettings2;
import strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsCodec {

    // Returns 0 on success, 1 for unusable data, 2 when a password is needed, 3 when decryption fails.
    public final int importSettings(String raw, boolean hasPlaylist, boolean hasSettings, boolean hasFavorites, boolean mergeMode, String password) {
        StringDecoder.decode(-3003150220497056060L);
        // Empty input fails as unusable data before any state is read or changed.
        if (raw.length() == 0) return 1;

        ProfileSettings profile = ProfileSettings.INSTANCE;
        Iterable profiles = ProfileSettings.profiles;
        
        // Ids of non-hidden profiles, as strings; repeatable entries in the profile field are
        // applied once per id, so hidden profiles get no per-profile values.
        List<ProfileEntry> filtered = new ArrayList<>();
        for (Object entry : profiles) {
            ProfileEntry p = (ProfileEntry) entry;
            if (!p.hidden) filtered.add(p);
        }
        
        List<String> profileIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (ProfileEntry p : filtered) {
            profileIds.add(String.valueOf(p.id));
        }

        ChannelRepository repo = ChannelRepository.INSTANCE;
        // Checked before decoding: a read-only or disabled repository makes the import fail with
        // 1, even for valid input.
        if (ChannelRepository.readingOnly || ChannelRepository.disabled) return 1;

        // The header before '>' carries a 'p' marker when the payload is password-protected.
        String header = kotlin.text.StringsKt.substringBefore(raw, '>', raw);
        kotlin.text.StringsKt.toList(header);
        boolean isEncrypted = kotlin.text.StringsKt.contains(kotlin.text.StringsKt.take(header, 1), 'p', false);
        
        String payload = kotlin.text.StringsKt.substringAfter(raw, '>', raw);
        byte[] data;
        try {
            // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, the same flags exportSettings encodes
            // with. Malformed input throws IllegalArgumentException, which maps to 1.
            data = Base64.decode(payload, 11);
        } catch (IllegalArgumentException e) {
            return 1;
        }

        if (isEncrypted) {
            // Encrypted data without a password returns 2, so the caller can prompt for one and
            // call again.
            if (password == null) return 2;
            AesCrypto aes = AesCrypto.instance;
            StringDecoder.decode(-3003150241971892540L);
            data = AesCrypto.decrypt(data, password, 1);
            // decrypt gives null when the password does not open the data.
            if (data == null) return 3;
        }

        if (data == null) return 1;

        byte[] decompressed = CryptoUtil.decompress(FormatKind.INSTANCE, data);
        // A null result from decompress is reported as unusable data.
        if (decompressed == null) return 1;

        // Reads the five msgpack fields in the order exportSettings writes them. Every read runs
        // whether or not its flag is set, because the fields are positional and skipping one would
        // misalign all later reads. The flags only decide whether a value that was read gets
        // applied.
        kotlin.jvm.functions.Function1 importer = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object readerObj) {
                try {
                    MsgpackReader reader = (MsgpackReader) readerObj;
                    StringDecoder.decode(-3003149382978433340L);
                    kotlin.Unit result = null;

                    // First field: the changed syncable settings, keyed by setting key.
                    Map<String, String> settingsMap = reader.readMap();
                    if (settingsMap != null && hasSettings) {
                        boolean isMerge = mergeMode;

                        kotlin.jvm.functions.Function0 prefEditorFactory = PrefKeysProvider.INSTANCE;
                        // The editor is created on first use. Merge mode never asks for it;
                        // replace mode stages all its writes on it and commits once.
                        kotlin.Lazy prefEditor = kotlin.LazyKt.lazy(prefEditorFactory);

                        AppSettings2[] allSettings = AppSettings2.values();
                        List<AppSettings2> diffSettings = new ArrayList<>();

                        // Collects syncable settings that are present in the backup and whose
                        // value differs from the current one. Equal values are skipped, so
                        // re-importing an identical backup writes nothing here.
                        for (AppSettings2 setting : allSettings) {
                            boolean changed = false;
                            if (setting.syncable) {
                                if (settingsMap.containsKey(setting.key)) {
                                    Object val1 = settingsMap.get(setting.key);
                                    Object val2 = setting.getValue();
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(val1, val2)) {
                                        changed = true;
                                    }
                                }
                            }
                            if (changed) {
                                diffSettings.add(setting);
                            }
                        }

                        for (AppSettings2 setting : diffSettings) {
                            try {
                                String valStr = settingsMap.get(setting.key);
                                // containsKey can be true for a null value; such entries are
                                // skipped.
                                if (valStr == null) continue;

                                // Merge applies each value directly through options.set. Replace
                                // stages it on the editor instead, where boolean settings go
                                // through Boolean.parseBoolean, so any text other than "true"
                                // (case ignored) becomes false.
                                if (isMerge) {
                                    AppSettings2.options.set(setting, valStr, true);
                                } else {
                                    if (setting.booleanType) {
                                        SharedPreferences.Editor edit = (SharedPreferences.Editor) ((kotlin.Lazy) prefEditor).getValue();
                                        boolean boolVal = Boolean.parseBoolean(valStr);
                                        edit.putBoolean(setting.key, boolVal);
                                    } else {
                                        SharedPreferences.Editor edit = (SharedPreferences.Editor) ((kotlin.Lazy) prefEditor).getValue();
                                        edit.putString(setting.key, valStr);
                                    }
                                }

                                // Only replace mode switches the app locale immediately, and only
                                // for a non-blank language value.
                                if (!isMerge && setting == AppSettings2.LANGUAGE) {
                                    if (!kotlin.text.StringsKt.isBlank(valStr)) {
                                        LocaleHelper localeHelper = LocaleHelper.instance;
                                        AppBase appBase = AppBase.EMPTY;
                                        AppBase instance = AppBase.getInstance();
                                        localeHelper.setLocale(instance, valStr, true);
                                    }
                                }
                            } catch (Exception e) {
                                // A failure on one setting is logged and the loop continues with
                                // the next one.
                                AppGlobals appGlobals = AppGlobals.INSTANCE;
                                appGlobals.logError(e, null);
                            }
                        }

                        if (!isMerge) {
                            // commit writes the staged values synchronously, before the caches are
                            // reset after reading. The lazy editor is created here even when
                            // nothing was staged.
                            SharedPreferences.Editor edit = (SharedPreferences.Editor) ((kotlin.Lazy) prefEditor).getValue();
                            edit.commit();
                        }
                    }

                    // Second field: a string map that replace mode stores into Analytics. It is
                    // gated by hasSettings, and in merge mode none of its entries are stored.
                    Map<String, String> analyticsMap = reader.readMap();
                    if (analyticsMap != null && hasSettings) {
                        boolean isMerge = mergeMode;
                        if (isMerge) {
                            StringDecoder.decode(-3003149400158302524L);
                            StringDecoder.decode(-3003149430223073596L);
                            analyticsMap.toString();
                        } else {
                            for (Map.Entry<String, String> entry : analyticsMap.entrySet()) {
                                ChannelRepository repo = ChannelRepository.INSTANCE;
                                AppInitializer settings = ChannelRepository.settings;
                                String key = entry.getKey();
                                String value = entry.getValue();
                                Analytics analytics = Analytics.INSTANCE;
                                analytics.put(key, value);
                            }
                        }
                    }

                    // Third field: playlist JSON. A blank string counts as absent and leaves
                    // playlists unchanged.
                    String playlistJson = reader.readString();
                    if (playlistJson != null && hasPlaylist) {
                        String toUse = playlistJson;
                        if (kotlin.text.StringsKt.isBlank(playlistJson)) {
                            toUse = null;
                        }
                        if (toUse != null) {
                            if (mergeMode) {
                                // Merged playlists are prefixed with the import time and existing ones are deactivated.
                                PlaylistRepository playlistRepo = PlaylistRepository.INSTANCE;
                                // An empty parsed list leaves the existing playlists active and
                                // untouched.
                                List<PlaylistRepository.Playlist> incoming = playlistRepo.parsePlaylists(toUse);
                                if (!incoming.isEmpty()) {
                                    String pattern = StringDecoder.decode(-3003149670741242172L);
                                    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                                    long now = System.currentTimeMillis();
                                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                                    long offset = AppGlobals.timeOffset;
                                    // The timestamp is the current time shifted by
                                    // AppGlobals.timeOffset, formatted with the decoded pattern in
                                    // the default locale.
                                    String timestamp = sdf.format(Long.valueOf(now + offset));

                                    List<PlaylistRepository.Playlist> existing = playlistRepo.getPlaylists(true);
                                    // Each playlist returned by getPlaylists(true) is marked
                                    // inactive and stored again, so the inactive flag is
                                    // persisted.
                                    for (PlaylistRepository.Playlist p : existing) {
                                        PlaylistRepository pRepo = PlaylistRepository.INSTANCE;
                                        p.active = false;
                                        SharedPreferences prefs = AppSettings2.options.getPreferences();
                                        pRepo.add(p, prefs);
                                    }

                                    for (PlaylistRepository.Playlist p : incoming) {
                                        // Each incoming name gets the timestamp and a space in
                                        // front, so "News" becomes "<timestamp> News"; the
                                        // playlist is then updated and stored.
                                        p.name = timestamp + " " + p.name;
                                        PlaylistRepository pRepo = PlaylistRepository.INSTANCE;
                                        pRepo.updatePlaylist(p);
                                        SharedPreferences prefs = AppSettings2.options.getPreferences();
                                        pRepo.add(p, prefs);
                                    }
                                }
                            } else {
                                PlaylistRepository playlistRepo = PlaylistRepository.INSTANCE;
                                SharedPreferences prefs = AppSettings2.options.getPreferences();
                                // Replace mode stores the raw JSON, then reloads from the same
                                // preferences so the in-memory playlists match what was saved.
                                playlistRepo.save(toUse, prefs);
                                playlistRepo.load(prefs);
                            }
                        }
                    }

                    // Fourth field: JSON with "hidden" paths and "fav" names. An empty string
                    // leaves the browser as it is.
                    String hiddenJson = reader.readString();
                    if (hiddenJson != null && hasFavorites) {
                        String toUse = hiddenJson;
                        ChannelRepository repo = ChannelRepository.INSTANCE;
                        ChannelBrowser browser = ChannelRepository.browser;

                        ChannelBrowser b = browser;

                        if (toUse.length() != 0) {
                            // Any non-empty value clears expandedPaths first, in merge mode too.
                            // The paths are therefore replaced rather than merged, and a missing
                            // "hidden" array leaves them empty.
                            b.expandedPaths.clear();

                            // Malformed JSON throws JSONException, which propagates out of
                            // importSettings instead of producing a return code.
                            JSONObject json = new JSONObject(toUse);
                            JSONArray hiddenArray = json.optJSONArray("hidden");

                            if (hiddenArray != null) {
                                int len = hiddenArray.length();
                                for (int i = 0; i < len; i++) {
                                    String path = hiddenArray.getString(i);
                                    b.expandedPaths.add(path);
                                }
                            }

                            JSONArray favArray = json.optJSONArray("fav");
                            if (favArray != null) {
                                List<String> item = new ArrayList<>();
                                int len = favArray.length();
                                for (int i = 0; i < len; i++) {
                                    String name = favArray.getString(i);
                                    item.add(name);
                                }
                                // toSet drops duplicate names and keeps first-seen order. The set
                                // goes to the browser at once and is also passed, wrapped in
                                // StoreAction, to repo.schedule.
                                Set<String> filtered = kotlin.collections.CollectionsKt.toSet(item);

                                b.allowedNames = filtered;

                                StringSetHolder action = new StringSetHolder(filtered);
                                StoreAction storeAction = new StoreAction(action);
                                repo.schedule(10, storeAction);
                            }
                        }
                    }

                    // Fifth field: per-profile JSON, gated by hasFavorites rather than
                    // hasSettings.
                    String profileJson = reader.readString();
                    if (profileJson != null && hasFavorites) {
                        String toUse = profileJson;
                        List<String> ids = profileIds;
                        Analytics analytics = Analytics.INSTANCE;
                        JSONObject json = new JSONObject(toUse);

                        Analytics2[] analyticsValues = Analytics2.values();
                        // AnalyticsExportMapper selects the same Analytics2 entries that
                        // exportSettings writes.
                        kotlin.sequences.FilteringSequence sequence = (kotlin.sequences.FilteringSequence) kotlin.sequences.SequencesKt.filter(kotlin.collections.ArraysKt.asSequence(analyticsValues), AnalyticsExportMapper.INSTANCE);
                        Iterator seqIterator = sequence.iterator();

                        // Each entry is read once for the default profile and, if repeatable, once per profile id.
                        while (seqIterator.hasNext()) {
                            Analytics2 type = (Analytics2) seqIterator.next();
                            AnalyticsImporter importerLambda = new AnalyticsImporter(json, type);
                            importerLambda.invoke("<none>");

                            if (type.repeatable) {
                                Iterator idIterator = ids.iterator();
                                while (idIterator.hasNext()) {
                                    String id = (String) idIterator.next();
                                    importerLambda.invoke(id);
                                }
                            }
                        }

                        Map<String, BooleanPref> boolPrefEntries = BooleanPref.registry;
                        // Only syncable boolean prefs are imported, each for the default key and,
                        // when repeatable, once per visible profile id.
                        Iterable entryList = kotlin.collections.CollectionsKt.toList(BooleanPref.registry.values());

                        List<BooleanPref> filteredEntries = new ArrayList<>();
                        Iterator entryIterator = entryList.iterator();
                        while (entryIterator.hasNext()) {
                            BooleanPref boolEntry = (BooleanPref) entryIterator.next();
                            if (boolEntry.syncable) {
                                filteredEntries.add(boolEntry);
                            }
                        }

                        Iterator filterIterator = filteredEntries.iterator();
                        while (filterIterator.hasNext()) {
                            BooleanPref boolEntry = (BooleanPref) filterIterator.next();
                            BooleanPrefImporter prefImporter = new BooleanPrefImporter(json, boolEntry);
                            prefImporter.invoke("<none>");

                            if (boolEntry.repeatable) {
                                Iterator idIterator = ids.iterator();
                                while (idIterator.hasNext()) {
                                    String id = (String) idIterator.next();
                                    prefImporter.invoke(id);
                                }
                            }
                        }
                        // The value returned here is not used by the caller below.
                        result = kotlin.Unit.INSTANCE;
                    }

                    return result;
                } catch (Throwable thrown) {
                    // Rethrows the original throwable unchanged, so checked exceptions such as
                    // JSONException pass through the Function1 signature.
                    throw rethrowUnchecked(thrown);
                }
            }
        };

        // The unpacker is closed through closeFinally on both paths; on failure the exception is
        // rethrown after closing.
        org.msgpack.core.MessageUnpacker input = org.msgpack.core.MessagePack.newDefaultUnpacker(new ByteArrayInputStream(decompressed));
        try {
            importer.invoke(new MsgpackReader(input));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(input, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(input, null);

        // Merge reloads settings only when they were imported, and reloads neither profiles nor
        // channels.
        if (mergeMode) {
            if (hasSettings) {
                ChannelRepository.settings.loadSettings(true);
            }
            return 0;
        } else {
            // Replace reloads profiles first. When settings were imported it then clears options,
            // reloads them, and empties the DeviceUtils and TextFormat caches, so no value built
            // from the old settings is reused.
            profile.reload();
            
            if (hasSettings) {
                AppSettings2.options.clear();
                ChannelRepository.settings.loadSettings(true);
                
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                DeviceUtils.cache.evictAll();
                
                Object[] cache = TextFormat.formatCache;
                Arrays.fill(cache, null);
            }
            
            if (hasFavorites) {
                // Channels are reloaded when the favorites field was allowed, so the new hidden
                // and fav data is picked up.
                ChannelRepository.browser.loadChannels(true);
            }
            
            int flags = 6;
            // Reapplies the current profile so the imported values take effect.
            ProfileSettings.applyProfile(profile, ProfileSettings.current, null, null, flags);
            return 0;
        }
    }

    // Output: optional 'p' (password-protected) marker, format version '0', '>', then the URL-safe Base64 payload.
    public final String exportSettings(boolean includePlaylist, boolean compactMode, String password) {
        // compactMode clears both flags. The playlist and hidden/fav fields are then written as
        // null, and the playlist check below is skipped.
        boolean includeFavorites = !compactMode;
        boolean includeAnalytics = !compactMode;
        
        if (includeFavorites) {
            // Nothing to export when every playlist is a file playlist.
            PlaylistRepository playlistRepo = PlaylistRepository.INSTANCE;
            boolean includeInactive = false;
            // An empty list also leaves allLocal true, so export returns null when there are no
            // playlists at all.
            List<PlaylistRepository.Playlist> playlists = playlistRepo.getPlaylists(includeInactive);
            boolean allLocal = true;
            Iterator iterator = playlists.iterator();
            while (iterator.hasNext()) {
                PlaylistRepository.Playlist p = (PlaylistRepository.Playlist) iterator.next();
                boolean isFile = p.isFile();
                if (!isFile) {
                    allLocal = false;
                    break;
                }
            }
            if (allLocal) {
                return null;
            }
        }

        ProfileSettings profile = ProfileSettings.INSTANCE;
        Iterable profiles = ProfileSettings.profiles;
        // Visible profile ids, collected the same way as in importSettings, drive the per-profile
        // writes of repeatable entries.
        List<ProfileEntry> filtered = new ArrayList<>();
        
        for (Object entry : profiles) {
            ProfileEntry p = (ProfileEntry) entry;
            if (!p.hidden) filtered.add(p);
        }
        
        List<String> profileIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (ProfileEntry p : filtered) {
            profileIds.add(String.valueOf(p.id));
        }

        ChannelRepository repo = ChannelRepository.INSTANCE;
        // Export returns null when the repository is read-only or disabled.
        if (ChannelRepository.readingOnly || ChannelRepository.disabled) return null;

        // Writes five msgpack fields in a fixed order that importSettings reads back by position.
        // Absent fields are written as null rather than skipped.
        kotlin.jvm.functions.Function1 writer = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object writerObj) {
                try {
                    MsgpackWriter protoWriter = (MsgpackWriter) writerObj;
                    StringDecoder.decode(-3003150203317186876L);

                    AppSettings2[] allSettings = AppSettings2.values();
                    List<AppSettings2> diffSettings = new ArrayList<>();

                    // Only syncable settings whose non-null value differs from the default are
                    // exported. Untouched settings are left out, so they keep their current value
                    // on import.
                    for (AppSettings2 setting : allSettings) {
                        boolean changed = false;
                        if (setting.syncable && setting.getValue() != null) {
                            Object val1 = setting.getValue();
                            Object val2 = setting.getDefault();
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(val1, val2)) {
                                changed = true;
                            }
                        }
                        if (changed) {
                            diffSettings.add(setting);
                        }
                    }

                    // mapCapacity sizes the map for the expected count, raised to at least 16.
                    // Example: 3 changed settings give mapCapacity(3) = 5, which is raised to 16.
                    // LinkedHashMap keeps the enum order.
                    int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(diffSettings, 10));
                    if (capacity < 16) capacity = 16;

                    LinkedHashMap<String, String> exportMap = new LinkedHashMap<>(capacity);

                    for (AppSettings2 setting : diffSettings) {
                        String key = setting.key;
                        String value = setting.getValue();
                        exportMap.put(key, value);
                    }

                    protoWriter.writeMap(exportMap);

                    ChannelRepository repo = ChannelRepository.INSTANCE;
                    AppInitializer settings = ChannelRepository.settings;

                    String[] exportKeys = new String[]{"117", "118", "119", "125", "126", "127"};

                    // Each of the six fixed keys goes through ResolvedPairMapper. mapNotNull drops
                    // null results, and the remaining pairs are collected in key order.
                    kotlin.sequences.Sequence pairSequence = kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.sequenceOf(exportKeys), ResolvedPairMapper.INSTANCE);

                    Map pairMap = new LinkedHashMap<>();
                    Iterator iterator = ((kotlin.sequences.FilteringSequence) pairSequence).iterator();
                    Iterator seqIterator = iterator;

                    while (seqIterator.hasNext()) {
                        kotlin.Pair pair = (kotlin.Pair) seqIterator.next();
                        Object first = pair.getFirst();
                        Object second = pair.getSecond();
                        pairMap.put(first, second);
                    }

                    // optimizeReadOnlyMap may substitute an empty or single-entry map for small
                    // results; the contents written stay the same.
                    Map<String, String> convertedMap = kotlin.collections.MapsKt.optimizeReadOnlyMap(pairMap);
                    protoWriter.writeMap(convertedMap);

                    String playlistJson = null;
                    if (includeFavorites) {
                        // includePlaylist exports the full PlaylistRepository.playlists list;
                        // otherwise only what getPlaylists(true) returns.
                        if (includePlaylist) {
                            List<PlaylistRepository.Playlist> allPlaylists = PlaylistRepository.playlists;
                            PlaylistRepository p = PlaylistRepository.INSTANCE;
                            playlistJson = p.toJson(allPlaylists);
                        } else {
                            PlaylistRepository p = PlaylistRepository.INSTANCE;
                            boolean activeOnly = true;
                            List<PlaylistRepository.Playlist> allPlaylists = p.getPlaylists(activeOnly);
                            playlistJson = p.toJson(allPlaylists);
                        }
                    }
                    // Written even when null, so the field keeps its position.
                    protoWriter.writeString(playlistJson);

                    String favoritesJson = null;
                    if (includeAnalytics) {
                        ChannelBrowser b = ChannelRepository.browser;

                        // Uses the same keys that importSettings reads: "hidden" from
                        // expandedPaths and "fav" from allowedNames.
                        JSONObject json = new JSONObject();
                        json.put("hidden", new JSONArray((Collection) b.expandedPaths));
                        json.put("fav", new JSONArray((Collection) b.allowedNames));
                        favoritesJson = json.toString();
                    }
                    protoWriter.writeString(favoritesJson);

                    List<String> ids = profileIds;
                    Analytics analytics = Analytics.INSTANCE;

                    // compactMode is passed as the mapper's first flag, which makes it return null
                    // for every Analytics2 entry in a compact export.
                    SettingsValueMapper mapper = new SettingsValueMapper(compactMode, includePlaylist);

                    JSONObject exportJson = new JSONObject();
                    Analytics2[] analyticsValues = Analytics2.values();
                    kotlin.sequences.FilteringSequence sequence = (kotlin.sequences.FilteringSequence) kotlin.sequences.SequencesKt.filter(kotlin.collections.ArraysKt.asSequence(analyticsValues), AnalyticsExportMapper.INSTANCE);
                    Iterator analyticsIterator = sequence.iterator();

                    // Each entry is written once for the default profile and, if repeatable, once per profile id.
                    while (analyticsIterator.hasNext()) {
                        Analytics2 key = (Analytics2) analyticsIterator.next();
                        AnalyticsExportStep step = new AnalyticsExportStep(key, mapper, exportJson);
                        step.invoke("<none>");

                        if (key.repeatable) {
                            Iterator idIterator = ids.iterator();
                            while (idIterator.hasNext()) {
                                Object id = idIterator.next();
                                step.invoke(id);
                            }
                        }
                    }

                    // Only syncable boolean prefs are written, for the default key and, when
                    // repeatable, once per visible profile id.
                    Map<String, BooleanPref> boolPrefEntries = BooleanPref.registry;
                    Iterable entryList = kotlin.collections.CollectionsKt.toList(BooleanPref.registry.values());

                    List<BooleanPref> filteredEntries = new ArrayList<>();
                    Iterator entryIterator = entryList.iterator();
                    while (entryIterator.hasNext()) {
                        BooleanPref boolEntry = (BooleanPref) entryIterator.next();
                        if (boolEntry.syncable) {
                            filteredEntries.add(boolEntry);
                        }
                    }

                    Iterator filterIterator = filteredEntries.iterator();
                    while (filterIterator.hasNext()) {
                        BooleanPref boolEntry = (BooleanPref) filterIterator.next();
                        BooleanPrefExporter prefExporter = new BooleanPrefExporter(boolEntry, exportJson);
                        prefExporter.invoke("<none>");

                        if (boolEntry.repeatable) {
                            Iterator idIterator = ids.iterator();
                            while (idIterator.hasNext()) {
                                Object id = idIterator.next();
                                prefExporter.invoke(id);
                            }
                        }
                    }

                    String finalJson = exportJson.toString();
                    // Fifth field: the combined analytics and boolean-pref JSON.
                    protoWriter.writeString(finalJson);
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }
        };

        // The buffer packer is closed through closeFinally on both paths; any failure is rethrown
        // after closing.
        org.msgpack.core.MessageBufferPacker output = org.msgpack.core.MessagePack.newDefaultBufferPacker();
        byte[] bytes;
        try {
            writer.invoke(new MsgpackWriter(output));
            byte[] data = output.toByteArray();
            bytes = data;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(output, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(output, null);

        // Payloads under 50 bytes make export return null, so nearly empty backups are not
        // produced.
        if (bytes.length < 50) return null;

        // Compression comes before encryption, matching the decrypt-then-decompress order of
        // importSettings.
        byte[] compressed = CryptoUtil.compress(FormatKind.INSTANCE, bytes);

        // With a password, the compressed bytes are AES-encrypted. Any failure is logged and
        // export returns null rather than falling back to unencrypted output.
        if (password != null) {
            AesCrypto aes = AesCrypto.instance;
            StringDecoder.decode(-3003273151051002172L);
            StringDecoder.decode(-3003273172525838652L);
            
            boolean v;
            if (AesCrypto.IntCompare.isEqual(1, 1)) {
                v = true;
            } else {
                if (AesCrypto.IntCompare.isEqual(1, 2)) {
                    v = true;
                } else {
                    v = AesCrypto.IntCompare.isEqual(1, 3);
                }
            }
            
            byte[] aesResult = compressed;
            if (v) {
                try {
                    String key = AesCrypto.normalizeKey(password, 1);
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    byte[] keyBytes = key.getBytes(charset);
                    StringDecoder.decode(-3003273236950348092L);
                    String algorithm = StringDecoder.decode(-3003273425928909116L);
                    SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithm);

                    byte[] ivBytes = key.getBytes(charset);
                    StringDecoder.decode(-3003273443108778300L);
                    IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

                    // The transformation name comes from AesCrypto.cipherName; init mode 1 is
                    // Cipher.ENCRYPT_MODE.
                    String cipherName = (String) AesCrypto.cipherName.getValue();
                    Cipher cipher = Cipher.getInstance(cipherName);
                    cipher.init(1, secretKey, ivSpec);
                    
                    byte[] encrypted = cipher.doFinal(compressed);
                    aesResult = encrypted;
                } catch (Exception e) {
                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                    appGlobals.logError(e, null);
                    aesResult = null;
                }
            }
            
            if (aesResult == null) return null;
            compressed = aesResult;
        }

        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the text has no '+', '/', '=' or line
        // breaks. Example results: "p0>" plus the data with a password, "0>" plus the data without
        // one.
        String base64 = Base64.encodeToString(compressed, 11);
        String result = base64;

        // The extra capacity covers the header characters placed before the payload.
        StringBuilder sb = new StringBuilder(result.length() + 5);

        if (password != null) {
            char prefix = 'p';
            sb.append(prefix);
        }
        
        char zero = '0';
        sb.append(zero);
        
        char separator = '>';
        sb.append(separator);
        sb.append(result);
        
        return sb.toString();
    }

    // Rethrows checked exceptions (such as JSONException) from the callbacks without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
