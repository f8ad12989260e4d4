/*
 * Describes each selectable source by an id, a title, bit flags, key arrays and a factory that
 * turns a playlist into a source. Companion assembles entries from several places: a set
 * providersProvider replaces everything, CacheHolder.premium yields nothing, and otherwise the
 * lazy default list is merged with, when CacheHolder.enabledB is false, the lazy extra list, a
 * fresh buildAll catalogue and a fresh buildExtra set. getProviderMap indexes the chosen set by
 * id. A constructor bitmask swaps selected arguments for defaults, and some fields stay mutable so
 * builders can add checks, tags and the extra marker afterwards.
 */
package app.launch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.events.ChannelRepository;
import app.player.AppBase;
import app.player.CacheHolder;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

public final class ProviderInfo {
    /**
     * When this is set and returns a non-null collection, getProviderMap returns only those
     * entries and skips the premium check and every built-in list.
     */
    public static Function0<? extends Collection<ProviderInfo>> providersProvider;
    public static Function1<? super PlaylistRepository.Playlist, Boolean> filter;
    public static final Companion Companion;
    /**
     * DefaultProvidersLoader builds this on the first getValue, and every later getProviderMap
     * call reuses the same two instances.
     */
    public static final Lazy<List<ProviderInfo>> defaultProviders;
    /**
     * Lazy in the same way as defaultProviders, filled by ExtraProvidersLoader on first read.
     */
    public static final Lazy<List<ProviderInfo>> extraProviders;

    /**
     * Key in getProviderMap, where a later entry with the same id replaces an earlier one;
     * toString also returns it.
     */
    public final String id;
    public final String title;
    /**
     * getTitle reads this only when title is null; 0 selects the decoded fallback text instead of
     * a resource.
     */
    public final int titleResId;
    /**
     * Bit 32768 drives isWebOnly; the entries built here pass 0, 2, 128 or 192, so none of them
     * sets it.
     */
    public final int flags;
    /**
     * Called with a playlist to build that entry's source; the constructor puts
     * PlayerSettingsFactory here when mask bit 0x10 is set.
     */
    public final Function1<PlaylistRepository.Playlist, BaseSource> factory;
    /**
     * usesPlaylists reads bit 1 and hasExtraFlag reads bit 32; for example 5 (binary 101) has bit
     * 1 set, while 4 and 16 have neither.
     */
    public final int extraFlags;
    /**
     * createWithKeys fills keys and altKeys from the same list of pairs, so index i of one matches
     * index i of the other.
     */
    public final String[] keys;
    public final String[] altKeys;
    public final Map<String, String> params;
    public final List<String> aliases;
    /**
     * Not final, so buildExtra can attach an API-level check after the createWithKeys and
     * createLocal helpers have built the entry.
     */
    public Function0<Boolean> supportCheck;
    /**
     * Set to NoExtras.INSTANCE when mask bit 0x4000 is set, and to null otherwise.
     */
    public final Function0<Map<String, String>> extras;
    /**
     * getProviderMap sets this to true on every buildExtra entry; every mask used here sets bit
     * 0x8000, so it starts false.
     */
    public boolean extra;
    /**
     * Starts as an empty array; getProviderMap gives every buildAll entry the same one-element
     * array, so those entries share a single array object.
     */
    public String[] tags;

    static {
        StringDecoder.decode(-3003169977346617660L);
        StringDecoder.decode(-3003170011706356028L);
        // Companion is created before the two Lazy holders, but neither loader runs here, because
        // LazyKt.lazy defers each until its first getValue.
        Companion = new Companion(null);
        defaultProviders = LazyKt.lazy(DefaultProvidersLoader.INSTANCE);
        extraProviders = LazyKt.lazy(ExtraProvidersLoader.INSTANCE);
    }

    /**
     * Each set bit of {@code mask} replaces the matching argument with its default value.
     */
    public ProviderInfo(String id, String title, int titleResId, int flags, Function1 factory, int extraFlags,
            String[] keys, String[] altKeys, LinkedHashMap initialParams, String label, String description,
            Map params, List aliases, Function0 supportCheck, Function0 extras, boolean extra, int mask) {
        NoExtras noExtras = null;
        // Every mask used here leaves bit 0x10 clear, so the given factory is kept; for example
        // 65476 (0xFFC4) keeps PlayerSettingsFactory.
        Function1 factoryOrDefault = (mask & 0x10) != 0 ? PlayerSettingsFactory.INSTANCE : factory;
        // Bits 0x40 and 0x80 replace the arrays with new empty ones; 65292 (0xFF0C) clears both,
        // so the supplied arrays survive.
        String[] keysOrDefault = (mask & 0x40) != 0 ? new String[0] : keys;
        String[] altKeysOrDefault = (mask & 0x80) != 0 ? new String[0] : altKeys;
        if ((mask & 0x100) != 0) {
            new LinkedHashMap<>();
        }
        // Example: 63436 (0xF7CC) clears bit 0x800, so buildAll's two-pair params map is kept,
        // while 65484 (0xFFCC) sets it and the result is an empty map.
        Map paramsOrDefault = (mask & 0x800) != 0 ? MapsKt.emptyMap() : params;
        // 61388 (0xEFCC) clears bit 0x1000 and so keeps the alias list; 65484 sets it and gives
        // EmptyList.
        List aliasesOrDefault = (mask & 0x1000) != 0 ? EmptyList.INSTANCE : aliases;
        NoExtras extrasOrDefault = (mask & 0x4000) != 0 ? NoExtras.INSTANCE : noExtras;
        StringDecoder.decode(-3003169298741784892L);
        StringDecoder.decode(-3003169337396490556L);
        StringDecoder.decode(-3003169371756228924L);
        StringDecoder.decode(-3003169423295836476L);
        StringDecoder.decode(-3003169479130411324L);
        StringDecoder.decode(-3003169522080084284L);
        StringDecoder.decode(-3003169569324724540L);
        StringDecoder.decode(-3003169603684462908L);
        // Bits 2, 4, 8, 0x20, 0x2000 and 0x8000 fall back to null, 0 or false; 65484 sets 4 and 8,
        // so titleResId and flags become 0 whatever was passed.
        String titleOrDefault = (mask & 2) != 0 ? null : title;
        int titleResIdOrDefault = (mask & 4) != 0 ? 0 : titleResId;
        int flagsOrDefault = (mask & 8) != 0 ? 0 : flags;
        int extraFlagsOrDefault = (mask & 0x20) != 0 ? 0 : extraFlags;
        // 57292 (0xDFCC) clears bit 0x2000, so the given support check survives, as in buildAll's
        // IsVersionSupportedCheck entry.
        Function0 supportCheckOrDefault = (mask & 0x2000) != 0 ? null : supportCheck;
        boolean extraOrDefault = (mask & 0x8000) != 0 ? false : extra;
        this.id = id;
        this.title = titleOrDefault;
        this.titleResId = titleResIdOrDefault;
        this.flags = flagsOrDefault;
        this.factory = factoryOrDefault;
        this.extraFlags = extraFlagsOrDefault;
        this.keys = keysOrDefault;
        this.altKeys = altKeysOrDefault;
        this.params = paramsOrDefault;
        this.aliases = aliasesOrDefault;
        this.supportCheck = supportCheckOrDefault;
        this.extras = (Function0<Map<String, String>>) (Function0) extrasOrDefault;
        this.extra = extraOrDefault;
        this.tags = new String[0];
    }

    /**
     * The extraFlags values built here (1, 2, 3, 4, 5, 10, 12 and 16) all lack bit 32, so this
     * returns false for them.
     */
    public final boolean hasExtraFlag() {
        return (this.extraFlags & 32) == 32;
    }

    /** Bit 1 of extraFlags: the source is a playlist, which takes a server, source and guide address. */
    public final boolean usesPlaylists() {
        return (this.extraFlags & 1) == 1;
    }

    public final boolean isWebOnly() {
        return (this.flags & 32768) == 32768;
    }

    /** Built by createLocal: the catalogue source of LocalProviderFactory, with no guide of its own. */
    public final boolean isLocal() {
        return this.factory == LocalProviderFactory.INSTANCE;
    }

    public final String getTitle() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        String result;
        // When readingOnly is set, title and titleResId are ignored and the settings_provider
        // resource id is passed to c_2.a instead.
        if (ChannelRepository.readingOnly) {
            AppBase appBase = AppBase.instance;
            result = android.support.v4.media.c_2.a(R.string.settings_provider, -3003169663814005052L);
        } else {
            result = this.title;
            // Fallback order: the explicit title, then titleResId through c_2.a, then the decoded
            // constant when the title is null and the resource id is 0.
            if (result == null) {
                int resId = this.titleResId;
                if (resId == 0) {
                    result = StringDecoder.decode(-3003169818432827708L);
                } else {
                    AppBase appBase = AppBase.instance;
                    result = android.support.v4.media.c_2.a(resId, -3003169822727795004L);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Returns only the id, the same value getProviderMap uses as the key.
        return this.id;
    }

    /**
     * Holds the entry builders and the synchronized lookup; the DefaultConstructorMarker argument
     * is not used.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker callback) {
        }

        /**
         * Builds 35 entries, all new instances on each call, so mutating them leaves earlier
         * results untouched. Slot 21 comes from createWithKeys and slot 26 from createLocal.
         */
        public final List<ProviderInfo> buildAll() {
            ProviderInfo[] providers = new ProviderInfo[35];
            Object provider = ProviderInfo.providersProvider;
            // Mask 61388 (0xEFCC) keeps the alias list and extraFlags 4 and forces flags to 0; the
            // other single-alias and two-alias slots use it too, except slot 3.
            providers[0] = new ProviderInfo(StringDecoder.decode(-3003163444701360444L),
                    StringDecoder.decode(-3003163483356066108L), 0, 0, FeedProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003163517715804476L)),
                    null, null, false, 61388);
            providers[1] = new ProviderInfo(StringDecoder.decode(-3003163552075542844L),
                    StringDecoder.decode(-3003163586435281212L), 0, 0, ShellProviderFactory.INSTANCE, 1, null, null,
                    null, null, null, null,
                    Arrays.asList(StringDecoder.decode(-3003163642269856060L),
                            StringDecoder.decode(-3003163663744692540L)),
                    null, null, false, 61388);
            String[] certKeys = new String[]{StringDecoder.decode(-3003163689514496316L),
                    StringDecoder.decode(-3003163732464169276L), StringDecoder.decode(-3003163775413842236L)};
            String[] certAltKeys = new String[]{StringDecoder.decode(-3003163818363515196L),
                    StringDecoder.decode(-3003163826953449788L), StringDecoder.decode(-3003163835543384380L)};
            // Mask 65292 (0xFF0C) keeps both three-entry arrays, certKeys and certAltKeys, along
            // with extraFlags 12.
            providers[2] = new ProviderInfo(StringDecoder.decode(-3003163844133318972L),
                    StringDecoder.decode(-3003163882788024636L), 0, 0, CertProviderFactory.INSTANCE, 12, certKeys,
                    certAltKeys, null, null, null, null, null, null, null, false, 65292);
            Map mapParams = Collections.singletonMap(StringDecoder.decode(-3003163908557828412L),
                    StringDecoder.decode(-3003163934327632188L));
            List mapAliases = Arrays.asList(StringDecoder.decode(-3003163998752141628L),
                    StringDecoder.decode(-3003164037406847292L));
            // Mask 59332 (0xE7C4) clears bits 8, 0x800 and 0x1000, so flags 128, mapParams and
            // mapAliases all survive.
            providers[3] = new ProviderInfo(StringDecoder.decode(-3003164076061552956L),
                    StringDecoder.decode(-3003164127601160508L), 0, 128, MapProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, mapParams, mapAliases, null, null, false, 59332);
            providers[4] = new ProviderInfo(StringDecoder.decode(-3003164166255866172L),
                    StringDecoder.decode(-3003164204910571836L), 0, 0, StorageProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null,
                    Collections.singletonList(StringDecoder.decode(-3003164243565277500L)), null, null, false, 61388);
            providers[5] = new ProviderInfo(StringDecoder.decode(-3003164260745146684L),
                    StringDecoder.decode(-3003164299399852348L), 0, 0, ChannelProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null, null, null, null, false, 65484);
            providers[6] = new ProviderInfo(StringDecoder.decode(-3003164355234427196L),
                    StringDecoder.decode(-3003164402479067452L), 0, 0, ProxyProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            providers[7] = new ProviderInfo(StringDecoder.decode(-3003164449723707708L),
                    StringDecoder.decode(-3003164488378413372L), 0, 0, ThemeProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003164544212988220L)),
                    null, null, false, 61388);
            providers[8] = new ProviderInfo(StringDecoder.decode(-3003164569982791996L),
                    StringDecoder.decode(-3003164604342530364L), 0, 0, ClockProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003164638702268732L)),
                    null, null, false, 61388);
            // Mask 65476 leaves bit 8 clear, so flags stays 192, unlike the 0 that 65484 forces
            // elsewhere.
            providers[9] = new ProviderInfo(StringDecoder.decode(-3003164668767039804L),
                    StringDecoder.decode(-3003164707421745468L), 0, 192, ModuleProviderFactory.INSTANCE, 2, null,
                    null, null, null, null, null, null, null, null, false, 65476);
            providers[10] = new ProviderInfo(StringDecoder.decode(-3003164801911025980L),
                    StringDecoder.decode(-3003164857745600828L), 0, 0, ListProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003164913580175676L)),
                    null, null, false, 61388);
            providers[11] = new ProviderInfo(StringDecoder.decode(-3003164952234881340L),
                    StringDecoder.decode(-3003164986594619708L), 0, 0, ItemProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003165063904031036L)),
                    null, null, false, 61388);
            providers[12] = new ProviderInfo(StringDecoder.decode(-3003165093968802108L),
                    StringDecoder.decode(-3003165136918475068L), 0, 0, ScriptProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null,
                    Collections.singletonList(StringDecoder.decode(-3003165179868148028L)), null, null, false, 61388);
            providers[13] = new ProviderInfo(StringDecoder.decode(-3003165209932919100L),
                    StringDecoder.decode(-3003165248587624764L), 0, 0, SocketProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null, null, null, null, false, 65484);
            providers[14] = new ProviderInfo(StringDecoder.decode(-3003165300127232316L),
                    StringDecoder.decode(-3003165338781937980L), 0, 0, LinkProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003165368846709052L)),
                    null, null, false, 61388);
            providers[15] = new ProviderInfo(StringDecoder.decode(-3003165394616512828L),
                    StringDecoder.decode(-3003165450451087676L), 0, 0, SessionProviderFactory.INSTANCE, 2, null,
                    null, null, null, null, null,
                    Collections.singletonList(StringDecoder.decode(-3003165497695727932L)), null, null, false, 61388);
            Map keyParams = MapsKt.mapOf(new Pair[]{
                    new Pair<>(StringDecoder.decode(-3003165643724615996L),
                            StringDecoder.decode(-3003165669494419772L)),
                    new Pair<>(StringDecoder.decode(-3003165695264223548L),
                            StringDecoder.decode(-3003165716739060028L))});
            // Mask 63436 (0xF7CC) keeps the params map; slots 18, 22 and 23 use the same mask with
            // their own maps.
            providers[16] = new ProviderInfo(StringDecoder.decode(-3003165540645400892L),
                    StringDecoder.decode(-3003165579300106556L), 0, 0, KeyProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, keyParams, null, null, null, false, 63436);
            providers[17] = new ProviderInfo(StringDecoder.decode(-3003165733918929212L),
                    StringDecoder.decode(-3003165755393765692L), 0, 0, ImageProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, Collections.singletonList(StringDecoder.decode(-3003165794048471356L)),
                    null, null, false, 61388);
            Map networkParams = MapsKt.mapOf(new Pair[]{
                    new Pair<>(StringDecoder.decode(-3003165862767948092L),
                            StringDecoder.decode(-3003165888537751868L)),
                    new Pair<>(StringDecoder.decode(-3003165914307555644L),
                            StringDecoder.decode(-3003165935782392124L))});
            providers[18] = new ProviderInfo(StringDecoder.decode(-3003165819818275132L),
                    StringDecoder.decode(-3003165841293111612L), 0, 0, NetworkProviderFactory.INSTANCE, 2, null,
                    null, null, null, null, networkParams, null, null, null, false, 63436);
            providers[19] = new ProviderInfo(StringDecoder.decode(-3003165952962261308L),
                    StringDecoder.decode(-3003166004501868860L), 0, 0, MailProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            providers[20] = new ProviderInfo(StringDecoder.decode(-3003166056041476412L),
                    StringDecoder.decode(-3003166094696182076L), 0, 0, ChatProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            // Slot 21 gets 15 index-aligned keys and alternate keys from createWithKeys;
            // buildExtra calls it again to get a separate instance.
            providers[21] = createWithKeys(StringDecoder.decode(-3003166133350887740L),
                    StringDecoder.decode(-3003166163415658812L));
            Map cloudParams = MapsKt.mapOf(new Pair[]{
                    new Pair<>(StringDecoder.decode(-3003166292264677692L),
                            StringDecoder.decode(-3003166318034481468L)),
                    new Pair<>(StringDecoder.decode(-3003166343804285244L),
                            StringDecoder.decode(-3003166365279121724L))});
            providers[22] = new ProviderInfo(StringDecoder.decode(-3003166206365331772L),
                    StringDecoder.decode(-3003166240725070140L), 0, 0, CloudProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, cloudParams, null, null, null, false, 63436);
            Map hostParams = MapsKt.mapOf(new Pair[]{
                    new Pair<>(StringDecoder.decode(-3003166451178467644L),
                            StringDecoder.decode(-3003166476948271420L)),
                    new Pair<>(StringDecoder.decode(-3003166502718075196L),
                            StringDecoder.decode(-3003166524192911676L))});
            providers[23] = new ProviderInfo(StringDecoder.decode(-3003166382458990908L),
                    StringDecoder.decode(-3003166416818729276L), 0, 0, HostProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, hostParams, null, null, null, false, 63436);
            // Mask 57292 keeps IsVersionSupportedCheck as supportCheck, and extraFlags 16 is kept
            // as well.
            providers[24] = new ProviderInfo(StringDecoder.decode(-3003166541372780860L),
                    StringDecoder.decode(-3003166588617421116L), 0, 0, ArchiveProviderFactory.INSTANCE, 16, null,
                    null, null, null, null, null, null, IsVersionSupportedCheck.INSTANCE, null, false, 57292);
            providers[25] = new ProviderInfo(StringDecoder.decode(-3003166653041930556L),
                    StringDecoder.decode(-3003166695991603516L), 0, 0, SearchProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null, null, null, null, false, 65484);
            // Slot 26 comes from createLocal, so isLocal returns true for it.
            providers[26] = createLocal(StringDecoder.decode(-3003166738941276476L));
            providers[27] = new ProviderInfo(StringDecoder.decode(-3003166773301014844L),
                    StringDecoder.decode(-3003166816250687804L), 0, 0, PlayerProviderFactory.INSTANCE, 2, null,
                    null, null, null, null, null, null, null, null, false, 65484);
            providers[28] = new ProviderInfo(StringDecoder.decode(-3003166889265131836L),
                    StringDecoder.decode(-3003166906445001020L), 0, 0, VideoProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            String[] audioKeys = {StringDecoder.decode(-3003167013819183420L),
                    StringDecoder.decode(-3003167061063823676L), StringDecoder.decode(-3003167116898398524L),
                    StringDecoder.decode(-3003167151258136892L)};
            String[] audioAltKeys = {StringDecoder.decode(-3003167181322907964L),
                    StringDecoder.decode(-3003167215682646332L), StringDecoder.decode(-3003167237157482812L),
                    StringDecoder.decode(-3003167267222253884L)};
            Map audioParams = Collections.singletonMap(StringDecoder.decode(-3003167284402123068L),
                    StringDecoder.decode(-3003167314466894140L));
            // Mask 63244 (0xF70C) keeps both four-entry key arrays and the single-entry params
            // map.
            providers[29] = new ProviderInfo(StringDecoder.decode(-3003166945099706684L),
                    StringDecoder.decode(-3003166979459445052L), 0, 0, AudioProviderFactory.INSTANCE, 12, audioKeys,
                    audioAltKeys, null, null, null, audioParams, null, null, null, false, 63244);
            providers[30] = new ProviderInfo(StringDecoder.decode(-3003167353121599804L),
                    StringDecoder.decode(-3003167370301468988L), 0, 0, NotesProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            providers[31] = new ProviderInfo(StringDecoder.decode(-3003167456200814908L),
                    StringDecoder.decode(-3003167490560553276L), 0, 0, BrowserProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null, null, null, null, false, 65484);
            providers[32] = new ProviderInfo(StringDecoder.decode(-3003167537805193532L),
                    StringDecoder.decode(-3003167567869964604L), 0, 0, MapsProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            providers[33] = new ProviderInfo(StringDecoder.decode(-3003167602229702972L),
                    StringDecoder.decode(-3003167658064277820L), 0, 0, WeatherProviderFactory.INSTANCE, 4, null,
                    null, null, null, null, null, null, null, null, false, 65484);
            providers[34] = new ProviderInfo(StringDecoder.decode(-3003167713898852668L),
                    StringDecoder.decode(-3003167765438460220L), 0, 0, TokenProviderFactory.INSTANCE, 4, null, null,
                    null, null, null, null, null, null, null, false, 65484);
            // Arrays.asList wraps the array, so the list has a fixed size of 35 while its elements
            // stay mutable, as getProviderMap relies on for tags.
            return Arrays.asList(providers);
        }

        /**
         * Builds four entries, each gated by an API-level check: the first two require exactly 24,
         * the last two exactly 25.
         */
        public final List<ProviderInfo> buildExtra() {
            ProviderInfo[] providers = new ProviderInfo[4];
            ProviderInfo withKeys = createWithKeys(StringDecoder.decode(-3003168929374597436L),
                    StringDecoder.decode(-3003168980914204988L));
            // createWithKeys uses a mask that sets supportCheck to null, so the check is attached
            // afterwards through the mutable field.
            withKeys.supportCheck = IsApi24Check.INSTANCE;
            providers[0] = withKeys;
            providers[1] = new ProviderInfo(StringDecoder.decode(-3003169019568910652L),
                    StringDecoder.decode(-3003169071108518204L), 0, 0, CacheProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, null, IsApi24CheckAlt.INSTANCE, null, false, 57292);
            ProviderInfo local = createLocal(StringDecoder.decode(-3003169114058191164L));
            local.supportCheck = IsApi25Check.INSTANCE;
            providers[2] = local;
            providers[3] = new ProviderInfo(StringDecoder.decode(-3003169165597798716L),
                    StringDecoder.decode(-3003169225727340860L), 0, 0, DriveProviderFactory.INSTANCE, 2, null, null,
                    null, null, null, null, null, IsApi25CheckAlt.INSTANCE, null, false, 57292);
            return Arrays.asList(providers);
        }

        /**
         * Checks providersProvider first, then the premium short-circuit, then merges the built-in
         * lists by id. The method is synchronized on the Companion, so concurrent callers run one
         * at a time, and each call returns a new map.
         */
        public final synchronized Map<String, ProviderInfo> getProviderMap() {
            Function0 provider = providersProvider;
            int minCapacity = 16;
            // A provider that returns null falls through to the built-in path rather than
            // producing an empty map.
            if (provider != null) {
                Iterable iterable = (Collection) provider.invoke();
                if (iterable != null) {
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    // mapCapacity scales the element count up for the load factor, and any result
                    // under 16 is raised to 16.
                    Map map2 = new LinkedHashMap(capacity >= 16 ? capacity : minCapacity);
                    for (Object next : iterable) {
                        // A duplicate id keeps the last entry but the first key position, since
                        // LinkedHashMap put does not reorder existing keys.
                        map2.put(((ProviderInfo) next).id, next);
                    }
                    return map2;
                }
            }
            CacheHolder cacheHolder = CacheHolder.INSTANCE;
            // Premium returns an immutable empty map and skips every list, the defaults included.
            if (CacheHolder.premium) {
                return MapsKt.emptyMap();
            }
            // The result is a HashMap, so unlike the providersProvider path its iteration order
            // does not follow list order.
            HashMap map = new HashMap();
            Iterable iterable2 = (Iterable) ((Lazy) ProviderInfo.defaultProviders).getValue();
            int defaultCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Map linkedHashMap = new LinkedHashMap(defaultCapacity < 16 ? 16 : defaultCapacity);
            for (Object element : iterable2) {
                linkedHashMap.put(((ProviderInfo) element).id, element);
            }
            map.putAll(linkedHashMap);
            CacheHolder cacheHolderAgain = CacheHolder.INSTANCE;
            // Each later putAll overwrites earlier equal ids in this order: the extra lazy list,
            // then buildAll, then buildExtra, so a buildExtra entry replaces any earlier entry
            // with the same id.
            if (!CacheHolder.enabledB) {
                Iterable iterable3 = (Iterable) ((Lazy) ProviderInfo.extraProviders).getValue();
                int extraCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                Map map2 = new LinkedHashMap(extraCapacity < 16 ? 16 : extraCapacity);
                for (Object element2 : iterable3) {
                    map2.put(((ProviderInfo) element2).id, element2);
                }
                map.putAll(map2);
                String[] strArr = {StringDecoder.decode(-3003163040974434620L)};
                // buildAll runs on each such call, so the tag assignment below touches only fresh
                // instances.
                Iterable<ProviderInfo> all = buildAll();
                for (ProviderInfo providerInfo : all) {
                    // All 35 entries share this one array, so changing an element through one
                    // entry's tags changes it for all of them.
                    providerInfo.tags = strArr;
                }
                int allCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(all, 10));
                Map map3 = new LinkedHashMap(allCapacity < 16 ? 16 : allCapacity);
                for (ProviderInfo next2 : all) {
                    map3.put(next2.id, next2);
                }
                map.putAll(map3);
                Iterable<ProviderInfo> extra = buildExtra();
                for (ProviderInfo providerInfo2 : extra) {
                    // Within the merged map, only these four entries get extra set to true here.
                    providerInfo2.extra = true;
                }
                int extraListCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(extra, 10));
                Map map4 = new LinkedHashMap(extraListCapacity >= 16 ? extraListCapacity : minCapacity);
                for (Object next3 : extra) {
                    map4.put(((ProviderInfo) next3).id, next3);
                }
                map.putAll(map4);
            }
            Companion companion = ProviderInfo.Companion;
            map.putAll(MapsKt.emptyMap());
            return map;
        }

        /**
         * Builds the entry for buildAll slot 21 and for buildExtra's first slot, with
         * ReaderProviderFactory and extraFlags 10.
         */
        public final ProviderInfo createWithKeys(String id, String title) {
            ArrayList pairs = new ArrayList<>();
            // Two numbered key pairs are added for every index of the range.
            IntIterator iterator = new IntRange(1, 7).iterator();
            // IntRange(1, 7) includes both ends, so 7 indices give 14 pairs; index 3, for example,
            // yields two keys that start with 3, each followed by its own decoded suffix.
            while (((IntProgressionIterator) iterator).hasNext()) {
                int index = iterator.nextInt();
                String firstKey = index + StringDecoder.decode(-3003167816978067772L);
                String firstAltKey = index + StringDecoder.decode(-3003167842747871548L);
                pairs.add(new Pair(firstKey, firstAltKey));
                String secondKey = index + StringDecoder.decode(-3003167859927740732L);
                String secondAltKey = index + StringDecoder.decode(-3003167885697544508L);
                pairs.add(new Pair(secondKey, secondAltKey));
            }
            List baseKeys = Collections.singletonList(StringDecoder.decode(-3003167902877413692L));
            ArrayList firstValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (Pair pair : (ArrayList<Pair>) pairs) {
                firstValues.add((String) pair.getFirst());
            }
            // Putting the single base key first gives 1 + 14 = 15 keys; altKeys is built the same
            // way from the second values, so the two arrays line up.
            List allKeys = CollectionsKt.plus(baseKeys, firstValues);
            Object[] keyArray = ((ArrayList) allKeys).toArray(new String[0]);
            StringDecoder.decode(-3003167937237152060L);
            String[] keys = (String[]) keyArray;
            List baseAltKeys = Collections.singletonList(StringDecoder.decode(-3003168409683554620L));
            ArrayList secondValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (Pair pair : (ArrayList<Pair>) pairs) {
                secondValues.add((String) pair.getSecond());
            }
            List allAltKeys = CollectionsKt.plus(baseAltKeys, secondValues);
            Object[] altKeyArray = ((ArrayList) allAltKeys).toArray(new String[0]);
            StringDecoder.decode(-3003168413978521916L);
            String[] altKeys = (String[]) altKeyArray;
            // Mask 65292 keeps both arrays and sets supportCheck to null, which buildExtra then
            // fills in.
            return new ProviderInfo(id, title, 0, 0, ReaderProviderFactory.INSTANCE, 10, keys, altKeys, null, null,
                    null, null, null, null, null, false, 65292);
        }

        /**
         * Builds the entry for buildAll slot 26 and for buildExtra's third slot; mask 65484 forces
         * flags to 0 and keeps extraFlags 2.
         */
        public final ProviderInfo createLocal(String id) {
            return new ProviderInfo(id, StringDecoder.decode(-3003168886424924476L), 0, 0,
                    LocalProviderFactory.INSTANCE, 2, null, null, null, null, null, null, null, null, null, false,
                    65484);
        }
    }
}
