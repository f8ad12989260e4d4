package app.vod.parse;

import android.util.JsonReader;

import kotlin.LazyKt;
import app.text.StringConcat;
import app.channels.GroupKind;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import grouping.ItemGrouper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.json.JsonArrayHelper;
import app.common.AppGlobals;
import app.events.ChannelBrowser;
import app.net.UrlBuilder;
import wl.ukrainske.tv.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.epg.EventRecord;

// VOD list parser
public final class VodListParser {

	/**
	 * The separator list is built on first use, when a tag containing a space is first met.
	 */
	public final Lazy<List<String>> separators = LazyKt.lazy(SeparatorWords.INSTANCE);

	// Playlist settings
	public final PlaylistRepository.Playlist settings;

	// Root movies folder
	public final CatalogItem movieFolder = new CatalogItem(null, GroupKind.Group);
	// Movie subfolders
	public final ArrayList<CatalogItem> movieFolders = new ArrayList<>();

	// Root series folder
	public final CatalogItem seriesFolder = new CatalogItem(null, GroupKind.Group);
	// Series subfolders
	public final ArrayList<CatalogItem> seriesFolders = new ArrayList<>();

	// Unique values storage
	public final HashMap<String, List<String>> uniqueLists = new HashMap<>();

	/**
	 * Constructor with playlist settings and localized folder names.
	 * @param source Playlist settings
	 */
	public VodListParser(PlaylistRepository.Playlist source) {

		settings = source;

		// Movies folder with localized name
		String moviesTitle = AppBase.sharedValues.get("vod-video");
		// A cached "vod-video" string takes precedence over the resource, which is used only when
		// the cache has no entry.
		movieFolder.setTitle(moviesTitle == null ?
				AppBase.getInstance().getString(R.string.vod_folder_movies) :
				moviesTitle);
		// Set movies icon
		movieFolder.icon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FILMSTRIP;

		// Series folder with localized name
		String seriesTitle = AppBase.sharedValues.get("vod-series");
		seriesFolder.setTitle(seriesTitle == null ?
				AppBase.getInstance().getString(R.string.vod_folder_series) :
				seriesTitle);
		// Set series icon
		seriesFolder.icon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOLDER_MULTIPLE;
	}

	/** A parser without playlist settings, for catalogues opened by their address. */
	public VodListParser() {
		this(null);
	}

	/**
	 * The folders of the catalogue at path, under parent. Bits of mask leave the arguments after
	 * path at their defaults (2: no parent, 4: no progress).
	 */
	public final List<CatalogItem> parse(String path, CatalogItem parent, ChannelBrowser.LoadProgress progress, int mask) {
		List<CatalogItem> folders = parseFolders(path);
		for (CatalogItem folder : folders) {
			folder.parent = (mask & 2) != 0 ? null : parent;
		}
		if ((mask & 4) == 0 && progress != null && progress.log != null && folders.isEmpty()) {
			progress.log.add(path + ": empty");
		}
		return folders;
	}

	// Parses single video entry
	public static final RawVideoInfo parseInfo(VodListParser owner, JsonReader reader2) throws IOException {

		// Result object
		RawVideoInfo movie = new RawVideoInfo();
		// Start object
		reader2.beginObject();
		// Parse object fields
		JsonArrayHelper.readObject(
				reader2, new MovieFieldReader(movie, reader2)
		);
		// Close object
		reader2.endObject();
		// The reader must be positioned at an object. The whole object is consumed, including
		// unknown fields.
		return movie;
	}

	// Merges multiple info sources with fallback priority
	public final void mergeInfo(CatalogItem node5,
	                       RawVideoInfo main3,
	                       RawVideoInfo alt2,
	                       RawVideoInfo alt3) {

		// Background image from sources
		String nickname;
		// Try primary source
		node5.imageUrl = main3 == null || (nickname = main3.background) == null ?
				// Try secondary source
				alt2 == null || (nickname = alt2.background) == null ?
						// Try tertiary source
						alt3 == null || (nickname = alt3.background) == null ?
						// Nothing found
						null : nickname :
						nickname :
				nickname;

		// Every field here is picked the same way as url: main3 first, then alt2, then alt3. A
		// null source or a null field falls through, and the first non-null value wins even when
		// it is empty.
		EventRecord record2 = node5.record;
		String title;
		// Fetch the plot from sources
		record2.description = main3 == null || (title = main3.plot) == null ?
				alt2 == null || (title = alt2.plot) == null ?
						alt3 == null || (title = alt3.plot) == null ?
						null :
						title :
						title :
				title;

		List<String> arg3;
		// Fetch tags from sources
		arg3 = main3 == null || (arg3 = main3.genres) == null ?
				alt2 == null || (arg3 = alt2.genres) == null ?
						alt3 == null || (arg3 = alt3.genres) == null ?
								null :
								arg3 :
						arg3 :
				arg3;
		// A non-null empty tag list still wins over later sources, and dedupeList then turns it
		// into null.
		if (arg3 != null && !arg3.isEmpty()) {
			// Lowercased values, split by separator words
			ArrayList list2 = new ArrayList(arg3.size());
			loop3:
			for (String str4 : arg3) {
				// Lowercase non-empty strings
				if (str4.length() != 0) {
					// Lowercasing uses the device locale, so results can differ between locales.
					str4 = str4.toLowerCase(Locale.getDefault());
				}
				// Check for separators
				if (StringsKt.contains((CharSequence)str4, ' ', false)) {
					for (String builder2 : separators.getValue()) {
						if (StringsKt.contains((CharSequence)str4, builder2, false)) {
							// Split by separator
							list2.addAll(StringsKt.split((CharSequence)str4, new String[]{builder2}, false, 0));
							// Skips adding the unsplit tag, so only its parts are kept.
							continue loop3;
						}
					}
				}
				// Add unsplit values
				list2.add(str4);
			}
			// The original list is replaced only when it had items.
			arg3 = list2;
		}
		// Store deduplicated tags
		record2.genres = dedupeList(arg3);

		EventRecord record3 = node5.record;
		String interface2;
		// Extract poster from sources
		record3.posterUrl = main3 == null || (interface2 = main3.poster) == null ?
				alt2 == null || (interface2 = alt2.poster) == null ?
						alt3 == null || (interface2 = alt3.poster) == null ?
								null :
								interface2 :
						interface2 :
				interface2;

		EventRecord record4 = node5.record;
		arg3 = main3 == null || (arg3 = main3.cast) == null ?
				alt2 == null || (arg3 = alt2.cast) == null ?
						alt3 == null || (arg3 = alt3.cast) == null ?
								null :
								arg3 :
						arg3 :
				arg3;
		// Store deduplicated times
		record4.cast = dedupeList(arg3);

		EventRecord record5 = node5.record;
		arg3 = main3 == null || (arg3 = main3.directors) == null ?
				alt2 == null || (arg3 = alt2.directors) == null ?
						alt3 == null || (arg3 = alt3.directors) == null ?
								null :
								arg3 :
						arg3 :
				arg3;
		// Store deduplicated years
		record5.directors = dedupeList(arg3);

		EventRecord record6 = node5.record;
		arg3 = main3 == null || (arg3 = main3.countries) == null ?
				alt2 == null || (arg3 = alt2.countries) == null ?
						alt3 == null || (arg3 = alt3.countries) == null ?
								null :
								arg3 :
						arg3 :
				arg3;
		// Store deduplicated ages
		record6.countries = dedupeList(arg3);

		EventRecord record7 = node5.record;
		// A missing or unparseable score becomes 0.0.
		interface2 = main3 == null || (interface2 = main3.rating) == null ?
				alt2 == null || (interface2 = alt2.rating) == null ?
						alt3 == null || (interface2 = alt3.rating) == null ?
						null :
						interface2 :
						interface2 :
						interface2;
		// Parse score from string
		record7.rating = AppUtils.parseDouble(interface2, 0.0D);

		EventRecord record8 = node5.record;
		Integer arg4;
		// First available value, else 0
		record8.year = main3 == null || (arg4 = main3.year) == null ?
				alt2 == null || (arg4 = alt2.year) == null ?
						alt3 == null || (arg4 = alt3.year) == null ?
						0 :
						arg4 :
						arg4 :
						arg4;

		EventRecord record9 = node5.record;
		// First available value, else 0
		record9.duration = main3 == null || (arg4 = main3.duration) == null ?
				alt2 == null || (arg4 = alt2.duration) == null ?
						alt3 == null || (arg4 = alt3.duration) == null ?
						0 :
						arg4 :
						arg4 :
						arg4;
		// The catalogue gives minutes, as the portal does (see VodSource.applyJsonFields).
		record9.duration *= 60000L;

		EventRecord record10 = node5.record;
		// First available value, else 0
		record10.sortOrder = main3 == null || (arg4 = main3.added) == null ?
				alt2 == null || (arg4 = alt2.added) == null ?
						alt3 == null || (arg4 = alt3.added) == null ?
						0 :
						arg4 :
						arg4 :
						arg4;

		EventRecord record11 = node5.record;
		Boolean arg5;
		// Only an explicit TRUE gives 18. False or a missing value gives 0.
		Boolean boolean4 = main3 == null || (arg5 = main3.adult) == null ?
				alt2 == null || (arg5 = alt2.adult) == null ?
						alt3 == null || (arg5 = alt3.adult) == null ?
						null :
						arg5 :
						arg5 :
						arg5;
		// Set minimum age restriction
		record11.minAge = Intrinsics.areEqual(boolean4, Boolean.TRUE) ? 18 : 0;

		// Timeout in seconds, else 0
		int second3 = main3 == null || (arg4 = main3.ttl) == null ?
				alt2 == null || (arg4 = alt2.ttl) == null ?
						alt3 == null || (arg4 = alt3.ttl) == null ?
						0 :
						arg4 :
						arg4 :
						arg4;
		// Zero or negative values leave the node's timeout untouched. The 1000L keeps the product
		// in long, e.g. 30 s becomes 30000 ms.
		if (second3 > 0) {
			// Set timeout in milliseconds
			node5.timeoutMillis = second3 * 1000L;
		}

		String trailer;
		trailer = main3 == null || (trailer = main3.trailer) == null ?
				alt2 == null || (trailer = alt2.trailer) == null ?
						alt3 == null || (trailer = alt3.trailer) == null ?
				null :
				trailer :
				trailer :
				trailer;
		// The param is only added, never removed, so a missing trailer keeps any earlier "trl"
		// value.
		if (trailer != null) {
			// Add trailer URL
			node5.putParam("trl", trailer);
		}

		String backdrop;
		backdrop = main3 == null || (backdrop = main3.backdrop) == null ?
				alt2 == null || (backdrop = alt2.backdrop) == null ?
						alt3 == null || (backdrop = alt3.backdrop) == null ?
				null :
				backdrop :
				backdrop :
				backdrop;
		// As with the trailer, a missing backdrop leaves any earlier "bdi" value in place.
		if (backdrop != null) {
			node5.putParam("bdi", backdrop);
		}
	}

	// Stores streaming parameters in node
	public final void applyStreamParams(CatalogItem node2,
	                               String nick, String color,
	                               Map<String, String> format) {

		// The map is created when any argument is non-null. An empty header map therefore still
		// leaves an empty params map.
		if (nick != null || color != null || format != null) {
			if (node2.headers == null) {
				// Initialize params storage
				node2.headers = new HashMap();
			}
			// Stored under d-t
			if (nick != null) {
				Map<String, String> bundle3 = node2.headers;
				if (bundle3 != null) {
					bundle3.put("d-t", nick);
				}
			}
			// URL-like values under d-u, others under d-k
			if (color != null) {
				Map<String, String> record2 = node2.headers;
				if (record2 != null) {
					record2.put(StringsKt.contains(
							(CharSequence)color, "://", false) ? "d-u" : "d-k", color);
				}
			}
			// Store HTTP headers
			if (format != null && !format.isEmpty()) {
				Map<String, String> text2 = node2.headers;
				if (text2 != null) {
					// JSON-serialized headers
					text2.put("http-h", new JSONObject(format).toString());
				}
			}
		}
	}

	// Deduplicates list by joined string representation
	public final List<String> dedupeList(List<String> nick) {

		// Null or empty input always yields null, never an empty list.
		if (nick == null || nick.isEmpty()) {
			return null;
		} else {
			// Generate unique key from list contents
			String text2 = CollectionsKt.joinToString(
					(Iterable)nick, ";", "", "",
					-1, "...", null);

			// Try to get existing cached list
			Object map3;
			// The key joins items with ";", so ["a","b"] becomes "a;b". Lists with equal contents
			// then share the first instance stored.
			if ((map3 = uniqueLists.get(text2)) == null) {
				// Store new unique list
				uniqueLists.put(text2, nick);
				// The first list seen for a key becomes the shared instance.
				return nick;
			} else {
				return (List<String>)map3;
			}
		}
	}

	// Replaces placeholder tokens in text
	public final String replaceTokens(String nick,
	                             PlaylistRepository.Playlist source0) {

		// Without playlist settings the text is returned as is, with no slash unescaping, and null
		// becomes "".
		if (source0 == null) {
			return nick == null ? "" : nick;
		} else if (nick == null) {
			return "";
		} else {
			nick = StringsKt.replace(nick, "\\/", "/", false);
			// Text without "$" cannot hold a placeholder, so the replacements are skipped.
			if (!StringsKt.contains((CharSequence)nick, "$", false)) {
				return nick;
			} else {
				// Use token placeholders
				String builder5 = nick;
				String str = source0.token;
				// Missing token, login or password values replace their placeholder with "".
				builder5 = StringsKt.replace(builder5, "${token}", str != null ? str : "", false);
				// Use login placeholders
				String text3 = builder5;
				String login = source0.login;
				text3 = StringsKt.replace(text3, "${login}", login != null ? login : "", false);
				// Use password placeholders
				String text5 = text3;
				String pass4 = source0.pass;
				return StringsKt.replace(text5, "${password}", pass4 != null ? pass4 : "", false);
			}
		}
	}

	// Parses folders response
	public final List<CatalogItem> parseFolders(Object map4) {

		// Folders are filled by ResponseReader during the fetch. Any failure is swallowed and the
		// result is built from whatever was collected.
		try {
			// Download and parse the list
			UrlBuilder.fetch(UrlBuilder.INSTANCE,
					map4.toString(), null, false, null,
					null, null, new ResponseReader(), 62);
		} catch (Exception exc5) {
			// I/O failures are ignored
			if (!(exc5 instanceof IOException)) {
				// IOExceptions are not logged, only other exceptions.
				AppGlobals.INSTANCE.logError(exc5, null);
			}
		}
		// Temporary collection
		ArrayList list3 = CollectionsKt.arrayListOf(movieFolder, seriesFolder);
		// Combine duplicate folder hierarchies
		ItemGrouper.INSTANCE.group(list3, movieFolders, seriesFolders);
		// Temporary collection
		ArrayList list5 = new ArrayList();
		Iterator<CatalogItem> iterator2 = list3.iterator();
		while (iterator2.hasNext()) {
			// Current folder
			CatalogItem item2 = iterator2.next();
			// Add non-empty folders to results
			if (!item2.children.isEmpty()) {
				list5.add(item2);
			}
		}
		return list5;
	}

	// Video metadata fields
	public static final class RawVideoInfo {

		public String plot;

		public String background;

		public String poster;

		public List<String> cast;

		public List<String> directors;

		public List<String> countries;

		public String rating;

		public Integer year;

		public List<String> genres;

		public Integer duration;

		public Integer added;

		public Boolean adult;

		public Integer ttl;

		public String backdrop;

		public String trailer;
	}

	// VOD item data
	public static final class ItemDetail {

		public String category;

		public String video;

		public String logo;

		public RawVideoInfo info;

		public String type;

		public List<Season> seasons;

		public String drm;

		public String drmKey;

		public Map<String, String> headers;

		public String name = "";

		/** The category's background image. */
		public String categoryBackground;

		// Returns human-readable string
		@Override
		public String toString() {

			// Temporary text buffer
			return StringConcat.finish(android.support.v4.media.c_2.d("{name=").append(this.name).
					// Append category
					append(";cat="), this.category, '}');
		}
	}

	// VOD season data
	public static final class Season {

		public RawVideoInfo info;

		/**
		 * Defaults used when the JSON has no matching field.
		 */
		public int number = 1;

		public List<Episode> episodes = EmptyList.INSTANCE;
	}

	// VOD episode data
	public static final class Episode {

		public String name;

		// Metadata
		public RawVideoInfo info;

		public String drm;

		public String drmKey;

		public Map<String, String> headers;

		/**
		 * Kept as 1 when the JSON has no "episode" field.
		 */
		public int number = 1;

		public String videoUrl = "";
	}

	// Callback for content parsing
	public final class ResponseReader extends Lambda implements Function1 {

		/**
		 * Constructor.
		 */
		public ResponseReader() {

			super(1);
		}
		/**
		 * Main parsing method (lambda).
		 * @param param1 Response reader
		 */
		@Override
		public Object invoke(Object param1) {

			Reader src = (Reader)param1;
			// Reader instance
			JsonReader reader = new JsonReader(src);
			// Failure passed on when closing the reader
			Throwable failure = null;

			try {
				// Allow tolerant parsing
				reader.setLenient(true);
				// The root must be an array. Each item is handed to QueryState together with this
				// parser.
				try {
					// Parse array items
					JsonArrayHelper.readArray(reader,
							new QueryState(reader, VodListParser.this));
				} catch (Exception exc2) {
					// Parsing errors are recoverable
					AppGlobals.INSTANCE.logError(
						exc2, String.valueOf(reader)
					);
				}
			} catch (Throwable exc) {
				// Only throwables that are not an Exception get this far. They are kept for
				// closeFinally and then rethrown.
				failure = exc;
				throw exc;
			} finally {
				CloseableKt.closeFinally(reader, failure);
			}
			return Unit.INSTANCE;
		}
	}
}
