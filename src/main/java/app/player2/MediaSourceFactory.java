/*
 * Turns a stream URL and its channel or catalog item into a ready ExoPlayer MediaSource.
 * createMediaSource first installs a shared accept-all cookie handler and finds the playlist
 * source. It then settles the stream type from the requested type, declared extras, the URI, its
 * scheme or its file extension. Next it merges HTTP headers from the playlist, the referer and the
 * item's own header spec (applyHttpHeaders), resolves the user agent, and builds a DRM manager
 * that fetches licences over HTTP or serves locally supplied keys. Finally it picks the matching
 * source factory; the HTTP and UDP data source factories are lazy, so neither is built unless the
 * chosen case uses it.
 */
package app.player2;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import app.channels.Channel;
import app.json.JsonArrayHelper;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.player.UiHelpers;
import app.services.AppServices;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;

import kotlin.sequences.TransformingSequence;

import kotlin.text.Charsets;

import kotlin.Lazy;
import kotlin.Lazy;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaSourceFactory {
    public static double playbackSpeed;

    /**
     * Built on first use and installed as the process-wide CookieHandler by createMediaSource, so
     * cookies set by one response are stored and sent on later HttpURLConnection requests.
     */
    public static final Lazy<CookieManager> cookieManager = kotlin.LazyKt.lazy(CookieManagerProvider.INSTANCE);
    public static final MediaSourceFactory INSTANCE = new MediaSourceFactory();
    /**
     * Computed once, on the first extension check, as the LibVLC video extensions without their
     * dots.
     */
    public static final Lazy<HashSet<String>> videoExtensions = kotlin.LazyKt.lazy(VideoExtensionSet.INSTANCE);

    /**
     * Each set bit in mask turns one optional argument into null before use: 8 clears channel, 16
     * userAgent, 32 referer and 64 catalogItem; other bits change nothing. Every call builds a new
     * source, and a resolved type with no matching case throws IllegalArgumentException.
     */
    public static MediaSource createMediaSource(MediaSourceFactory mediaSourceFactory, Context context, String url,
            StreamPlayer.SourceType requestedType, Channel channel, String userAgent, String referer,
            CatalogItem catalogItem, int mask) {
        if ((mask & 8) != 0) {
            channel = null;
        }
        if ((mask & 16) != 0) {
            userAgent = null;
        }
        if ((mask & 32) != 0) {
            referer = null;
        }
        if ((mask & 64) != 0) {
            catalogItem = null;
        }
        // A null url is parsed as an empty string instead of throwing.
        Uri uri = Uri.parse(url == null ? "" : url);
        try {
            // The shared manager is reinstalled only when a different handler is the default. Any
            // exception from reading or setting the default is swallowed, so a failure here never
            // stops source creation.
            CookieHandler handler = CookieHandler.getDefault();
            if (!kotlin.jvm.internal.Intrinsics.areEqual(handler, ((Lazy) cookieManager).getValue())) {
                CookieHandler.setDefault((CookieHandler) ((Lazy) cookieManager).getValue());
            }
        } catch (Exception ignored) {
        }
        PlaylistRepository playlistRepository = PlaylistRepository.INSTANCE;
        // The playlist source for the channel, or failing that for the catalog item, later
        // supplies the preferred format, referer, HTTP options, user agent and seeking hint. It
        // may be null throughout.
        BaseSource source = PlaylistRepository.playlistForChannel(playlistRepository, channel, false, 2);
        if (source == null) {
            source = PlaylistRepository.playlistForItem(playlistRepository, catalogItem, false, 2);
        }
        // Pick the source type from the declared type, the URI, the scheme or the file extension.
        StreamPlayer.SourceType type = StreamPlayer.SourceType.FILE;
        detect:
        {
            // An explicit non-AUTO type always wins; the detection below runs only for AUTO.
            if (requestedType != StreamPlayer.SourceType.AUTO) {
                type = requestedType;
            } else {
                String declaredType;
                // The channel's extras are consulted first, and the catalog item's headers only
                // when the channel is absent or has no value; the DRM lookups below follow the
                // same order.
                if (channel == null || (declaredType = channel.extras.get("")) == null) {
                    if (catalogItem != null) {
                        Map<String, String> extras = catalogItem.headers;
                        if (extras != null) {
                            declaredType = extras.get("");
                        } else {
                            declaredType = null;
                        }
                    } else {
                        declaredType = null;
                    }
                }
                StreamPlayer.SourceType declared;
                // A declared value that matches fixes the type; a null or unmatched value falls
                // through to inference from the URI.
                if (kotlin.jvm.internal.Intrinsics.areEqual(declaredType, "")) {
                    declared = StreamPlayer.SourceType.HLS;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(declaredType, "")) {
                    declared = StreamPlayer.SourceType.DASH;
                } else {
                    declared = null;
                }
                if (declared != null) {
                    type = declared;
                } else {
                    // Util.inferContentType inspects the URI. The codes map 0 to DASH, 1 to
                    // SmoothStreaming, 2 to HLS and 3 to RTSP, and any other code leaves the type
                    // undecided.
                    int contentType = Util.inferContentType(uri);
                    StreamPlayer.SourceType inferred = contentType != 0 ? contentType != 1 ? contentType != 2
                            ? contentType != 3 ? null : StreamPlayer.SourceType.RTSP
                            : StreamPlayer.SourceType.HLS
                            : StreamPlayer.SourceType.SMOOTHSTREAM
                            : StreamPlayer.SourceType.DASH;
                    if (inferred == null) {
                        String scheme = uri.getScheme();
                        if (scheme != null) {
                            // The scheme's hash is compared first and then confirmed with equals,
                            // so a scheme selects FILE, UDP or RTP only on an exact,
                            // case-sensitive match.
                            int hashCode = scheme.hashCode();
                            if (hashCode != 113262) {
                                if (hashCode != 115649) {
                                    if (hashCode == 3511141 && scheme.equals("")) {
                                        inferred = StreamPlayer.SourceType.FILE;
                                    } else {
                                        inferred = null;
                                    }
                                } else if (scheme.equals("udp")) {
                                    inferred = StreamPlayer.SourceType.UDP;
                                } else {
                                    inferred = null;
                                }
                            } else if (scheme.equals("")) {
                                inferred = StreamPlayer.SourceType.RTP;
                            } else {
                                inferred = null;
                            }
                        }
                        if (inferred == null) {
                            // Paths under /ace/getstream skip both the extension test and the
                            // preferred-format fallback, which leaves the type at its FILE
                            // default.
                            String path = uri.getPath();
                            if (!(path != null && kotlin.text.StringsKt.startsWith(path, "/ace/getstream", false))) {
                                String lastPathSegment = uri.getLastPathSegment();
                                if (lastPathSegment != null) {
                                    StreamPlayer.SourceType byExtension = StreamPlayer.SourceType.DASH;
                                    HashSet extensions = (HashSet) ((Lazy) videoExtensions).getValue();
                                    // substringAfterLast takes the text after the final dot, or
                                    // the whole segment when there is none. For example,
                                    // 'clip.mkv' yields 'mkv', which selects FILE if LibVLC lists
                                    // it.
                                    if (!extensions.contains(kotlin.text.StringsKt.substringAfterLast(lastPathSegment, '.', lastPathSegment))) {
                                        if (!kotlin.text.StringsKt.endsWith(lastPathSegment, "", false)) {
                                            // A bare 'mpegts' segment also selects FILE; an
                                            // unmatched segment leaves byExtension null and falls
                                            // through to the preferred format.
                                            if (!kotlin.jvm.internal.Intrinsics.areEqual(lastPathSegment, "mpegts")) {
                                                byExtension = null;
                                            } else {
                                                byExtension = StreamPlayer.SourceType.FILE;
                                            }
                                        }
                                    } else {
                                        byExtension = StreamPlayer.SourceType.FILE;
                                    }
                                    // A match ends detection at once through the labelled break,
                                    // skipping the preferred-format fallback.
                                    if (byExtension != null) {
                                        type = byExtension;
                                        break detect;
                                    }
                                }
                                String preferredFormat;
                                // The playlist's preferred format for this channel wins over the
                                // global STREAM_FORMAT setting; that format decides whether the
                                // type stays FILE or becomes HLS.
                                if (source == null || (preferredFormat = source.preferredFormat(channel)) == null) {
                                    preferredFormat = AppSettings2.STREAM_FORMAT.getString(false);
                                }
                                type = !kotlin.jvm.internal.Intrinsics.areEqual(preferredFormat, "") && kotlin.jvm.internal.Intrinsics.areEqual(preferredFormat, "")
                                        ? type : StreamPlayer.SourceType.HLS;
                            }
                        } else {
                            type = inferred;
                        }
                    } else {
                        type = inferred;
                    }
                }
            }
        }
        // Headers are layered so that later sources override earlier ones with the same name: the
        // playlist 'http' options first, then the Referer, then the item's own header spec through
        // applyHttpHeaders.
        HashMap<String, String> headers = new HashMap<>();
        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
        String httpOptions;
        PlaylistRepository.Playlist playlist;
        ConcurrentHashMap<String, String> options;
        // A missing source, playlist or 'http' attribute passes null to parseHeaders.
        if (source != null && (playlist = source.getPlaylist()) != null && (options = playlist.attrs) != null) {
            httpOptions = options.get("http");
        } else {
            httpOptions = null;
        }
        headers.putAll(JsonArrayHelper.parseHeaders(httpOptions));
        String refererHeader;
        // An explicit referer argument takes priority over the source's per-channel referer.
        if (referer == null) {
            if (source != null) {
                refererHeader = source.referer(channel);
            } else {
                refererHeader = null;
            }
        } else {
            refererHeader = referer;
        }
        if (refererHeader != null) {
            headers.put("Referer", refererHeader);
        }
        mediaSourceFactory.applyHttpHeaders(channel, catalogItem, headers);
        // The resolver receives the source, the argument, the merged headers, the channel and a
        // library-style default string. Its result feeds the HTTP factory, the RTSP factory and
        // the licence request fallback.
        String resolvedUserAgent = AppServices.resolveUserAgent(source, userAgent, headers, channel, "ExoPlayerLib/2.15.1");
        // The HTTP factory captures the resolved agent and the merged header map, and is created
        // only by the cases that read it; the UDP factory is deferred the same way.
        Lazy dataSourceFactory = kotlin.LazyKt.lazy(new PlayerProvider(context, resolvedUserAgent, headers));
        Lazy udpDataSourceFactory = kotlin.LazyKt.lazy(LoadControlSupplier.INSTANCE);
        String extractorMode = AppSettings2.EXTRACTOR_MODE.getString(false);
        // The extractor mode setting becomes the TS extractor flag value: 'compat' gives 0, 'max'
        // gives 9, and any other value, including null, gives 1. 'compat' also turns off chunkless
        // HLS preparation below.
        int extractorFlags = kotlin.jvm.internal.Intrinsics.areEqual(extractorMode, "compat") ? 0 : kotlin.jvm.internal.Intrinsics.areEqual(extractorMode, "max") ? 9 : 1;
        String drmScheme;
        if (channel == null || (drmScheme = channel.extras.get("")) == null) {
            if (catalogItem != null) {
                Map<String, String> extras = catalogItem.headers;
                if (extras != null) {
                    drmScheme = extras.get("");
                } else {
                    drmScheme = null;
                }
            } else {
                drmScheme = null;
            }
        }
        String drmKeys;
        if (channel == null || (drmKeys = channel.extras.get("")) == null) {
            if (catalogItem != null) {
                Map<String, String> extras = catalogItem.headers;
                if (extras != null) {
                    drmKeys = extras.get("");
                } else {
                    drmKeys = null;
                }
            } else {
                drmKeys = null;
            }
        }
        String licenseUrl;
        if (channel == null || (licenseUrl = channel.extras.get("")) == null) {
            if (catalogItem != null) {
                Map<String, String> extras = catalogItem.headers;
                if (extras != null) {
                    licenseUrl = extras.get("");
                } else {
                    licenseUrl = null;
                }
            } else {
                licenseUrl = null;
            }
        }
        DrmSessionManager drmSessionManager;
        // With no scheme, no keys and no licence URL, the sources are built without DRM support.
        if (drmScheme == null && drmKeys == null && licenseUrl == null) {
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        } else {
            UUID uuid;
            // The scheme is matched by case-sensitive substring. A null scheme or one containing
            // 'widevine' selects Widevine, then 'clearkey' and 'playready' are tried. An
            // unrecognised scheme picks Widevine when a licence URL is given or no keys exist, and
            // ClearKey otherwise.
            if (drmScheme == null) {
                uuid = C.WIDEVINE_UUID;
            } else if (kotlin.text.StringsKt.contains(drmScheme, "widevine", false)) {
                uuid = C.WIDEVINE_UUID;
            } else if (kotlin.text.StringsKt.contains(drmScheme, "clearkey", false)) {
                uuid = C.CLEARKEY_UUID;
            } else {
                uuid = kotlin.text.StringsKt.contains(drmScheme, "playready", false) ? C.PLAYREADY_UUID
                        : (licenseUrl != null || drmKeys == null) ? C.WIDEVINE_UUID : C.CLEARKEY_UUID;
            }
            // A licence URL, or the absence of local keys, selects a remote licence server; only
            // keys without a URL take the local branch below.
            if (licenseUrl != null || drmKeys == null) {
                if (licenseUrl == null) {
                    // Without a licence URL, key requests are sent to the local host.
                    licenseUrl = "http://localhost/";
                }
                HashMap<String, String> licenseHeaders = new HashMap<>();
                // Licence requests carry only the explicit referer argument, not the source's
                // referer, plus the item's own header spec.
                if (referer != null) {
                    licenseHeaders.put("Referer", referer);
                }
                mediaSourceFactory.applyHttpHeaders(channel, catalogItem, licenseHeaders);
                // Extra request headers may follow the licence URL after a '|'.
                if (kotlin.text.StringsKt.contains(licenseUrl, '|', false)) {
                    // The URL keeps the text before the first '|', and the rest is split into
                    // parts. Each part holding '=' becomes a header split at its first '=', so
                    // 'X-Token=a=b' gives X-Token with the value 'a=b'. Parts without '=' are
                    // dropped, and these headers override earlier ones with the same name.
                    String headerPart = kotlin.text.StringsKt.substringAfter(licenseUrl, '|', licenseUrl);
                    licenseUrl = kotlin.text.StringsKt.substringBefore(licenseUrl, '|', licenseUrl);
                    TransformingSequence parts = (TransformingSequence) kotlin.text.StringsKt.splitToSequence(headerPart, new char[]{}, false, 0);
                    Iterator iterator = parts.iterator();
                    while (iterator.hasNext()) {
                        String part = (String) iterator.next();
                        if (kotlin.text.StringsKt.contains(part, "=", false)) {
                            licenseHeaders.put(kotlin.text.StringsKt.substringBefore(part, '=', part), kotlin.text.StringsKt.substringAfter(part, '=', part));
                        }
                    }
                }
                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, false, httpFactory);
                // Every licence header is sent as a key request property.
                for (Map.Entry<String, String> next : licenseHeaders.entrySet()) {
                    drmCallback.setKeyRequestProperty(next.getKey(), next.getValue());
                }
                Map.Entry<String, String> entry = null;
                // User-Agent is looked up case-insensitively among the licence headers. The first
                // hit in the map's iteration order becomes the licence agent; without one, the
                // resolved stream agent is used.
                Iterator<Map.Entry<String, String>> entries = licenseHeaders.entrySet().iterator();
                while (true) {
                    if (!entries.hasNext()) {
                        break;
                    }
                    Map.Entry<String, String> next = entries.next();
                    if (kotlin.text.StringsKt.equals(next.getKey(), "User-Agent", true)) {
                        entry = next;
                        break;
                    }
                }
                String licenseUserAgent;
                if (entry == null || (licenseUserAgent = entry.getValue()) == null) {
                    licenseUserAgent = resolvedUserAgent;
                }
                // The agent is set after the callback already holds the factory. The callback
                // creates its data sources from this factory when a request runs, so the setting
                // still applies.
                httpFactory.setUserAgent(licenseUserAgent);
                WrappingDrmCallback wrappingDrmCallback = new WrappingDrmCallback(drmCallback);
                HashMap keyRequestParameters = new HashMap<>();
                UUID defaultUuid = C.WIDEVINE_UUID;
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                int[] sessionTrackTypes = new int[0];
                ExoMediaDrm.Provider mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
                // Remote licences use a single session, refuse to play clear samples before keys
                // arrive, and keep a released session alive for 300000 ms (five minutes). The
                // empty track type array gives clear content no DRM session.
                drmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider).setKeyRequestParameters(keyRequestParameters).setMultiSession(false)
                        .setUseDrmSessionsForClearContent(sessionTrackTypes).setPlayClearSamplesWithoutKeys(false).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setSessionKeepaliveMs(300000L).build(wrappingDrmCallback);
            } else {
                byte[] bytes;
                keys:
                {
                    // A braced string that contains every marker is taken as a finished licence
                    // response and passed through as UTF-8 bytes.
                    if (kotlin.text.StringsKt.startsWith(drmKeys, '{', false) && kotlin.text.StringsKt.endsWith(drmKeys, '}', false)) {
                        List markers = Arrays.asList(new String[]{"", "", ""});
                        boolean allPresent = true;
                        if (!markers.isEmpty()) {
                            Iterator iterator = markers.iterator();
                            while (iterator.hasNext()) {
                                if (!kotlin.text.StringsKt.contains(drmKeys, (String) iterator.next(), false)) {
                                    allPresent = false;
                                    break;
                                }
                            }
                        }
                        if (allPresent) {
                            bytes = drmKeys.getBytes(Charsets.UTF_8);
                            break keys;
                        }
                    }
                    // Keys without ':' are also passed through unchanged; anything else is parsed
                    // into key id to key pairs.
                    if (!kotlin.text.StringsKt.contains(drmKeys, ':', false)) {
                        bytes = drmKeys.getBytes(Charsets.UTF_8);
                    } else {
                        LinkedHashMap<String, String> keyMap = new LinkedHashMap<>();
                        // A braced value is read as a JSON object whose members map key ids to
                        // keys, in input order. A plain value is one pair split at its first ':',
                        // so '0a1b:ff00' gives id '0a1b' and key 'ff00'.
                        if (kotlin.text.StringsKt.startsWith(drmKeys, '{', false)) {
                            JsonArrayHelper keysHelper = JsonArrayHelper.INSTANCE;
                            JsonReader reader = JsonArrayHelper.newReader(drmKeys);
                            // The reader is closed whether parsing succeeds or throws; on failure,
                            // the original exception is rethrown after the close.
                            try {
                                JsonArrayHelper.readObject(reader, new JsonKeyReader(keyMap, reader));
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(reader, e);
                                }
                            }
                            kotlin.io.CloseableKt.closeFinally(reader, null);
                        } else {
                            keyMap.put(kotlin.text.StringsKt.substringBefore(drmKeys, ':', drmKeys), kotlin.text.StringsKt.substringAfter(drmKeys, ':', drmKeys));
                        }
                        // Turn the hex key pairs into a local licence response.
                        StringBuilder builder = new StringBuilder("{\"keys\":[");
                        ArrayList list = new ArrayList<>(keyMap.size());
                        for (Map.Entry<String, String> keyEntry : keyMap.entrySet()) {
                            // Each id is cut into two-character chunks parsed as hex bytes: '0a1b'
                            // gives 10 and 27, and 'ff' gives 255, stored as byte -1. An odd
                            // length leaves a one-digit last chunk, and a non-hex chunk throws
                            // NumberFormatException.
                            List<String> keyIdChunks = kotlin.text.StringsKt.chunked(keyEntry.getKey(), 2);
                            ArrayList<Byte> keyIdBytes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keyIdChunks, 10));
                            for (String chunk : keyIdChunks) {
                                kotlin.text.CharsKt.checkRadix(16);
                                keyIdBytes.add(Byte.valueOf((byte) Integer.parseInt(chunk, 16)));
                            }
                            String keyId = Base64.encodeToString(kotlin.collections.CollectionsKt.toByteArray(keyIdBytes), 3);
                            // The key is converted the same way as its id, and both Base64 strings
                            // go into one entry per pair.
                            List<String> keyChunks = kotlin.text.StringsKt.chunked(keyEntry.getValue(), 2);
                            ArrayList keyBytes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keyChunks, 10));
                            for (String chunk : keyChunks) {
                                kotlin.text.CharsKt.checkRadix(16);
                                keyBytes.add(Byte.valueOf((byte) Integer.parseInt(chunk, 16)));
                            }
                            list.add("" + Base64.encodeToString(kotlin.collections.CollectionsKt.toByteArray(keyBytes), 3)
                                    + "" + keyId + "\"}");
                        }
                        // The entries are joined with commas between the keys-array opening held
                        // in builder and a closing that marks the licence type as temporary, then
                        // encoded as UTF-8.
                        bytes = UiHelpers.appendBoth(builder, kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", null),
                                "],\"type\":\"temporary\"}").getBytes(Charsets.UTF_8);
                    }
                }
                // Local keys use multi-session mode and let clear samples play before keys load;
                // the keepalive matches the remote branch.
                HashMap keyRequestParameters = new HashMap<>();
                UUID defaultUuid = C.WIDEVINE_UUID;
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                int[] sessionTrackTypes = new int[0];
                ExoMediaDrm.Provider mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
                // LocalMediaDrmCallback answers key requests with these fixed bytes.
                LocalMediaDrmCallback localCallback = new LocalMediaDrmCallback(bytes);
                drmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider).setKeyRequestParameters(keyRequestParameters).setMultiSession(true)
                        .setUseDrmSessionsForClearContent(sessionTrackTypes).setPlayClearSamplesWithoutKeys(true).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setSessionKeepaliveMs(300000L).build(localCallback);
            }
        }
        BaseMediaSource mediaSource;
        // Dispatch is by the enum's position. Each case builds one kind of source from the shared
        // DRM manager and the lazy factories.
        switch (type.ordinal()) {
            case 1: {
                // Progressive playback over the HTTP factory with the full extractor set.
                // Constant-bitrate seeking is enabled only when the playlist source asks for it.
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                if (source != null && source.constantBitrateSeeking()) {
                    synchronized (extractorsFactory) {
                        extractorsFactory.setConstantBitrateSeekingEnabled(true);
                    }
                }
                synchronized (extractorsFactory) {
                    extractorsFactory.setTsExtractorFlags(extractorFlags);
                }
                DefaultDataSourceFactory upstreamFactory =
                        (DefaultDataSourceFactory) ((Lazy) dataSourceFactory).getValue();
                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                Object tag = mediaItem.localConfiguration.tag;
                // The player is asked whether to keep loading after each 1048576 bytes (1 MiB).
                mediaSource = new ProgressiveMediaSource.Factory(upstreamFactory, extractorFactory).setDrmSessionManagerProvider(unusedItem -> drmSessionManager)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                break;
            }
            case 2: {
                // HLS segments use the same TS flags. Chunkless preparation, which prepares from
                // the playlist without loading media first, is off only in 'compat' mode.
                DefaultHlsExtractorFactory hlsExtractorFactory = new DefaultHlsExtractorFactory(extractorFlags, true);
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(
                        (DefaultDataSourceFactory) ((Lazy) dataSourceFactory).getValue());
                hlsFactory.setDrmSessionManagerProvider(unusedItem -> drmSessionManager);
                hlsFactory.setAllowChunklessPreparation(!kotlin.jvm.internal.Intrinsics.areEqual(AppSettings2.EXTRACTOR_MODE.getString(false), "compat"));
                hlsFactory.setExtractorFactory(hlsExtractorFactory);
                mediaSource = hlsFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case 3: {
                // DASH here, and SmoothStreaming below, use the HTTP factory and the shared DRM
                // manager with otherwise default settings.
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(
                        (DefaultDataSourceFactory) ((Lazy) dataSourceFactory).getValue());
                dashFactory.setDrmSessionManagerProvider(unusedItem -> drmSessionManager);
                mediaSource = dashFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case 4: {
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(
                        (DefaultDataSourceFactory) ((Lazy) dataSourceFactory).getValue());
                ssFactory.setDrmSessionManagerProvider(unusedItem -> drmSessionManager);
                mediaSource = ssFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case 5: {
                // RTSP receives only the resolved user agent; the merged headers and the DRM
                // manager are not applied.
                RtspMediaSource.Factory rtspFactory = new RtspMediaSource.Factory();
                rtspFactory.setUserAgent(resolvedUserAgent);
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                mediaSource = rtspFactory.createMediaSource(mediaItem);
                break;
            }
            case 6: {
                // Raw UDP streams are read as MPEG-TS only, and use a fresh default DRM provider
                // instead of the manager built above.
                DataSource.Factory udpFactory =
                        (DataSource.Factory) ((Lazy) udpDataSourceFactory).getValue();
                ExtractorsFactory tsExtractorsFactory = TsExtractor.FACTORY;
                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(tsExtractorsFactory);
                DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                Object tag = mediaItem.localConfiguration.tag;
                mediaSource = new ProgressiveMediaSource.Factory(udpFactory, extractorFactory).setDrmSessionManagerProvider(drmSessionManagerProvider)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                break;
            }
            case 7: {
                // This case matches the HTTP progressive setup but reads from the UDP data source,
                // still using the shared DRM manager.
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                if (source != null && source.constantBitrateSeeking()) {
                    synchronized (extractorsFactory) {
                        extractorsFactory.setConstantBitrateSeekingEnabled(true);
                    }
                }
                synchronized (extractorsFactory) {
                    extractorsFactory.setTsExtractorFlags(extractorFlags);
                }
                DataSource.Factory udpFactory =
                        (DataSource.Factory) ((Lazy) udpDataSourceFactory).getValue();
                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                Object tag = mediaItem.localConfiguration.tag;
                mediaSource = new ProgressiveMediaSource.Factory(udpFactory, extractorFactory).setDrmSessionManagerProvider(unusedItem -> drmSessionManager)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                break;
            }
            default:
                // Any other position fails, with both the requested and the resolved type in the
                // message.
                throw new IllegalArgumentException("sourceType " + requestedType + " " + type);
        }
        return mediaSource;
    }

    /**
     * Adds the item's own header spec to map, overwriting entries with the same name. The
     * channel's 'http-h' extra is used, or else the catalog item's; nothing is added when neither
     * has one.
     */
    public final void applyHttpHeaders(Channel channel, CatalogItem catalogItem, Map<String, String> map) {
        String headerSpec;
        String itemSpec;
        if (channel != null) {
            headerSpec = channel.extras.get("http-h");
        } else {
            headerSpec = null;
        }
        if (headerSpec == null) {
            if (catalogItem != null) {
                Map<String, String> extras = catalogItem.headers;
                if (extras != null) {
                    itemSpec = extras.get("http-h");
                } else {
                    itemSpec = null;
                }
            } else {
                itemSpec = null;
            }
            headerSpec = itemSpec;
        }
        if (headerSpec != null) {
            // A spec starting with '{' is read as a JSON object whose string members become
            // headers, and the method returns without the pair parsing.
            if (kotlin.text.StringsKt.startsWith(headerSpec, '{', false)) {
                JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                JsonReader reader = JsonArrayHelper.newReader(headerSpec);
                JsonArrayHelper.readObject(reader, new JsonEntryReader(map, reader));
                return;
            }
            // Otherwise the spec is split into pairs. Only pairs holding '=' are used, and each is
            // split again, with the first part as the name and the second as the value.
            for (String pair : (List<String>) kotlin.text.StringsKt.split(headerSpec, new char[]{}, false, 0)) {
                if (kotlin.text.StringsKt.contains(pair, '=', false)) {
                    List parts = kotlin.text.StringsKt.split(pair, new char[]{}, false, 0);
                    map.put((String) parts.get(0), (String) parts.get(1));
                }
            }
        }
    }

    // Forwards every request to the wrapped callback.
    public static final class WrappingDrmCallback implements MediaDrmCallback {
        /**
         * Receives every provisioning and key request; here it wraps the HTTP licence callback
         * that carries the licence headers.
         */
        public final MediaDrmCallback delegate;

        public WrappingDrmCallback(MediaDrmCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
                throws MediaDrmCallbackException {
            return delegate.executeProvisionRequest(uuid, request);
        }

        @Override
        public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
            return delegate.executeKeyRequest(uuid, request);
        }
    }
}
