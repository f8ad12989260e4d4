package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.api.CatalogResponse;
import app.support.CastState;
import app.common.AppGlobals;
import app.core.ByteFormatter;
import app.core.DeviceUtils;
import app.channels3.NoOpAction;
import app.display.PlaybackController;
import app.events.AppInitializer;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.ReportPlaybackTask;
import app.launch.AnalyticsLog;
import app.launch.PlaybackLauncher;
import app.launch.ResolveAndPostTask;
import app.launch.ChannelCategory;
import app.launch.PlaylistRepository;
import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.player.AppBase;
import app.player.Helpers;
import app.player.UiHelpers;
import app.player.PlayerController;
import app.settings.AppSettings2;
import app.text.StringConcat;
import app.vod.parse.CatalogItem;
import app.epg.EventRecord;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import wl.ukrainske.tv.R;

public class AppUtils implements com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener {
	public static AppUtils instance;
	public static Field viewFlagsField;
	public static boolean viewFlagsFieldFetched;
	/**
	 * Compared with android.util.Log priorities, where VERBOSE is 2, INFO 4, WARN 5 and ERROR 6.
	 * At the default of 7, none of the log* helpers print. The transport* helpers ignore this
	 * level.
	 */
	public static int logLevel = 7;
	public static volatile List<CatalogResponse.Entry> cachedItems;
	public static final AppUtils INSTANCE = new AppUtils();
	public static final AppUtils ALTERNATE = new AppUtils();
	public static boolean[] flags = new boolean[3];

	/* ======================= Generic / misc helpers ======================= */

	/**
	 * Simple char classifier used by the word splitter.
	 */
	public static boolean isPunctuation(char c) {
		// Space and the double quote also count, so they separate words.
		return " .,-:!?\"".indexOf(c) >= 0;
	}

	/* ======================= Guide / selection logic ======================= */

	/**
	 * Builds the EPG entries list for a channel in a [start..end] window.
	 * Injects locked/unavailable banners as needed.
	 */
	public static List<Programme> buildGuideEntries(Channel channel, long startMs, long endMs) {
		// Without premium only a limited time range is available; outside it a single banner entry is returned.
		boolean isPremium = AppBase.getInstance().isPremium();
		Integer bannerHours = 2;
		if (!isPremium) {
			// Start times before now minus 4 hours, or after the bound from addDeltaAlt, get the
			// banner. "Now" is shifted by AppGlobals.timeOffset in both bounds.
			final long minMs = System.currentTimeMillis() + AppGlobals.timeOffset - RandomUtils.hours(4);
			final long maxPastMs = Helpers.addDeltaAlt(10, (System.currentTimeMillis() + AppGlobals.timeOffset));
			if (!(startMs <= maxPastMs && minMs <= startMs)) {
				final var lock = new Programme(
						AppBase.getInstance().getString(R.string.feature_requires_premium),
						(int) (startMs / 1000L),
						(int) ((startMs + RandomUtils.hours(bannerHours)) / 1000L),
						channel.name
				);
				lock.kind = 6;
				return Collections.singletonList(lock);
			}
		}

		// Gather programmes in the window.
		final List<Programme> items = new ArrayList<>();
		var backend = ChannelRepository.loader;
		backend.fillProgrammes(items, channel, startMs, endMs, false);

		if (items.isEmpty()) {
			final var empty = new Programme(
					AppBase.getInstance().getString(R.string.no_teleguide),
					(int) (startMs / 1000L),
					(int) ((startMs + RandomUtils.hours(bannerHours)) / 1000L),
					channel.name
			);
			empty.kind = 6;
			items.add(empty);
		}
		return items;
	}

	public static final String md5Hex(String value) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Signum 1 makes the digest a positive number, and toString(16) drops leading zero
			// digits. A digest whose first byte is 0x0a yields only 31 hex digits, so the padding
			// below is needed.
			String hex = new BigInteger(1, digest.digest(value.getBytes(kotlin.text.Charsets.UTF_8))).toString(16);
			CharSequence padded;
			if (32 <= hex.length()) {
				padded = hex.subSequence(0, hex.length());
			} else {
				// Left-pad with zeros to 32 characters.
				StringBuilder builder = new StringBuilder(32);
				kotlin.collections.IntIterator iterator = new kotlin.ranges.IntRange(1, 32 - hex.length()).iterator();
				while (((kotlin.ranges.IntProgressionIterator) iterator).hasNext()) {
					iterator.nextInt();
					builder.append('0');
				}
				builder.append((CharSequence) hex);
				padded = builder;
			}
			return padded.toString();
		} catch (Throwable thrown) {
			// rethrow always throws. The throw here only lets the method compile without a return
			// and lets a checked exception leave unwrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Sends an analytics event for a live or archive view, or reports a VOD view.
	 * A set bit in mask (1, 2, 4) ignores the matching argument.
	 */
	public static void reportView(AppUtils utils, kotlin.Pair live, kotlin.Triple archive, CatalogItem vod, int mask) {
		kotlin.Pair liveArg = (mask & 1) != 0 ? null : live;
		kotlin.Triple archiveArg = (mask & 2) != 0 ? null : archive;
		CatalogItem vodArg = (mask & 4) != 0 ? null : vod;
		// Only one argument is reported, in the order live, archive, vod. Restricted channels are
		// reported only when the settings allow them.
		if (liveArg != null) {
			if (!((Channel) liveArg.getFirst()).isAdultAllowed() || AppSettings2.options.isAdultAllowed()) {
				HashMap map = new HashMap<>();
				map.put("type", "live");
				map.put("channel", ((Channel) liveArg.getFirst()).name);
				CategoryItem category = (CategoryItem) liveArg.getSecond();
				if (category != null) {
					map.put("category", category.title);
				}
				Analytics2.LAST_PLAYED.put(new AnalyticsEvent(0, null, map, null, 11));
			}
		} else if (archiveArg != null) {
			if (!((Channel) archiveArg.getFirst()).isAdultAllowed() || AppSettings2.options.isAdultAllowed()) {
				HashMap map = new HashMap<>();
				map.put("type", "archive");
				map.put("channel", ((Channel) archiveArg.getFirst()).name);
				CategoryItem category = (CategoryItem) archiveArg.getSecond();
				if (category != null) {
					map.put("category", category.title);
				}
				Analytics2.LAST_PLAYED.put(new AnalyticsEvent(0, (EventRecord) archiveArg.getThird(), map, null, 9));
				// Mask 13 sets bits 1, 4 and 8, so vod is dropped and the archive item is kept.
				reportPlayback(utils, null, (EventRecord) archiveArg.getThird(), null, null, 13);
			}
		} else if (vodArg != null) {
			// Mask 14 sets bits 2, 4 and 8, so the archive item is dropped and vod is kept.
			reportPlayback(utils, vodArg, null, null, null, 14);
		}
	}

	/**
	 * Starts the playback report task. A set bit 1 or 2 in mask ignores vod or archive.
	 */
	public static void reportPlayback(AppUtils utils, CatalogItem vod, EventRecord archive, Programme programme, Integer position, int mask) {
		CatalogItem vodArg = (mask & 1) != 0 ? null : vod;
		EventRecord archiveArg = (mask & 2) != 0 ? null : archive;
		AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(vodArg, archiveArg, null, null), 1);
	}

	/* ======================= Formatting / tokenizing ======================= */

	public static List split(String value, char token) {
		return splitInto(value, token, null);
	}

	/**
	 * Splits text on a single character into the given list (cleared first) or a new list.
	 * Null/empty input gives the cleared list or an empty list.
	 */
	public static List splitInto(String value, char token, List parts) {
		if (parts != null) {
			parts.clear();
		}
		if (value != null && !value.isEmpty()) {
			int start = 0;
			while (true) {
				int idx = value.indexOf(token, start);
				if (idx == -1) {
					final String tail = value.substring(start);
					// With no delimiter and no list passed, the result is an immutable
					// single-element list. Callers must not add to it.
					if (parts == null)
						parts = Collections.singletonList(tail);
					else
						parts.add(tail);
					return parts;
				}
				if (parts == null)
					parts = new ArrayList<String>();
				// Adjacent or trailing delimiters keep empty entries. "a,,b," gives "a", "", "b",
				// "".
				parts.add(value.substring(start, idx));
				start = idx + 1;
			}
		}
		// Null or empty input without a list gives an immutable empty list.
		return parts == null ? Collections.emptyList() : parts;
	}

	/**
	 * Moves the contents of round or square brackets to separate entries and puts the remaining
	 * text first. Text with more than one opening bracket of a kind is added whole.
	 */
	public static void extractBrackets(String value, List<String> out) {
		out.clear();
		final boolean hasRound = (value.indexOf('(') != -1 && value.indexOf(')') != -1);
		final boolean hasSquare = (value.indexOf('[') != -1 && value.indexOf(']') != -1);
		if (!hasRound && !hasSquare) {
			out.add(value.trim());
			return;
		}
		int roundCount = 0, squareCount = 0;
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			if (ch == '(') roundCount++;
			if (ch == '[') squareCount++;
		}
		// With two or more openers of one kind, the text is not split at all.
		if (roundCount > 1 || squareCount > 1) { out.add(value.trim()); return; }

		while (true) {
			int po = value.indexOf('(');
			int so = value.indexOf('[');
			int pos = (po == -1) ? so : (so == -1 ? po : Math.min(po, so));
			int st = pos + 1;
			int depth = 0;
			int pc = -1;
			for (int idx = st; idx < value.length(); idx++) {
				final char ch = value.charAt(idx);
				if (ch == '(' || ch == '[') { depth++; continue; }
				// Brackets of either kind nest into one depth counter. The first closer that takes
				// depth below zero ends the group, so "(a[b])" yields "a[b]".
				if ((ch == ')' || ch == ']') && --depth < 0) { pc = idx; break; }
			}
			// If no closing bracket follows the opener, the remaining text goes in whole and
			// trimmed at index 0.
			if (pos != -1 && pc != -1 && pos < pc) {
				out.add(value.substring(st, pc));
				// The text before the bracket keeps its trailing space and the text after is
				// trimmed. "Title (2020) [HD]" becomes "Title [HD]", then "Title ", and the final
				// result is ["Title", "2020", "HD"].
				value = value.substring(0, pos) + value.substring(pc + 1).trim();
				continue;
			}
			out.add(0, value.trim());
			break;
		}
	}

	/**
	 * Splits a string into “sentences” while protecting quotes and « » guillemets.
	 */
	public static void splitSentences(String s, List<String> out) {
		out.clear();
		int start = 0;
		boolean inQuotes = false;
		boolean inGuillemets = false;

		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);

			// A double quote toggles, so an unmatched quote stops all later splitting. Guillemets
			// do not nest: the first » ends protection even after several «.
			if (c == '\"') inQuotes = !inQuotes;
			if (c == '«') inGuillemets = true;
			if (c == '»') inGuillemets = false;

			if (inQuotes || inGuillemets) continue;

			if (c == '.' || c == '!' || c == '?' || c == '…') {
				// A delimiter followed by ':' does not end a sentence.
				if (i + 1 < s.length() && s.charAt(i + 1) == ':') continue;

				// This catches a delimiter right after the previous one or at the very start.
				// "Hi!!" gives only "Hi".
				if (start == i) {
					// Consecutive punctuation: drop the duplicate delimiter.
					start++;
					continue;
				}
				final String sentence = s.substring(start, i).trim();
				if (!sentence.isEmpty()) out.add(sentence);
				start = i + 1;
			}
		}

		if (start < s.length()) {
			final String tail = s.substring(start, s.length()).trim();
			if (!tail.isEmpty()) {
				// The inverted question mark is removed only from the final piece and only when
				// text follows it. "Hola. ¿Qué" gives "Hola" and "Qué".
				if (tail.length() > 1 && tail.startsWith("¿"))
					out.add(tail.substring(1));
				else
					out.add(tail);
			}
		}
	}

	/**
	 * Splits a string into words while skipping leading punctuation.
	 */
	public static void splitWords(String s, List<String> out) {
		out.clear();
		int start = 0;
		int i = 0;
		// Leading punctuation, spaces included, is skipped so the first word does not start with
		// it.
		while (i < s.length() && isPunctuation(s.charAt(i))) {
			start++;
			i++;
		}
		while (i < s.length()) {
			// start != i only skips punctuation that directly follows a word start, and start is
			// not moved past it. So "a,.b" gives "a" and ".b", while "a, b" gives "a" and "b"
			// because trim removes the space.
			if (isPunctuation(s.charAt(i)) && start != i) {
				final String t = s.substring(start, i).trim();
				if (!t.isEmpty()) out.add(t);
				start = i + 1;
			}
			i++;
		}
		if (start < i) {
			final String tail = s.substring(start, i).trim();
			if (!tail.isEmpty()) out.add(tail);
		}
	}

	public static final kotlin.Pair pairOf(Object first, Object second) {
		return new kotlin.Pair<>(first, second);
	}

	public static final double parseDouble(String value, double fallback) {
		if (value == null) {
			return fallback;
		}
		try {
			// Double.parseDouble ignores surrounding whitespace, while Integer.parseInt and
			// Long.parseLong reject it. So " 5" falls back in the int and long parsers but not
			// here.
			fallback = Double.parseDouble(value);
		} catch (NumberFormatException e) {}
		return fallback;
	}

	public static final int toIntOrDefault(String value, int fallback) {
		if (value == null) {
			return fallback;
		}
		try {
			fallback = Integer.parseInt(value);
		} catch (NumberFormatException e) {}
		return fallback;
	}

	public static int parseInt(String value, int fallback) {
		if (value == null) {
			return fallback;
		}
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public static final List pairToList(kotlin.Pair pair) {
		return Arrays.asList(pair.getFirst(), pair.getSecond());
	}

	public static final long parseLong(String value, long fallback) {
		if (value == null) {
			return fallback;
		}
		try {
			fallback = Long.parseLong(value);
		} catch (NumberFormatException e) {}
		return fallback;
	}

	public static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

	public static String emptyToNull(String value) {
		return value == null || value.isEmpty() ? null : value;
	}

	/**
	 * Trims the value; blank input gives null.
	 */
	public static final String trimToNull(String value) {
		if (value == null || kotlin.text.StringsKt.isBlank(value)) return null;
		// The same instance is returned when trimming changes nothing.
		String trimmed = kotlin.text.StringsKt.trim(value).toString();
		if (trimmed.length() == 0)
			value = null;
		else if (trimmed.length() != value.length())
			value = trimmed;
		return value;
	}

	/**
	 * Removes a single pair of surrounding double-quotes and trims whitespace.
	 */
	public static String unquote(String s) {
		if (s == null || s.isEmpty()) return null;
		String t = s.trim();
		// Quotes are stripped only when both ends have one, and the inner text is not trimmed
		// again. "\" a \"" gives " a ". Whitespace-only input gives null.
		if (t.length() >= 2 && t.charAt(0) == '\"' && t.charAt(t.length() - 1) == '\"')
			t = t.substring(1, t.length() - 1);
		return t.isEmpty() ? null : t;
	}

	public static void logVerbose(String tag, String message) {
		if (logLevel <= 2) {
			Log.v(tag, message);
		}
	}

	public static void logWarn(String tag, String message) {
		if (logLevel <= 5) {
			Log.w(tag, message);
		}
	}

	/**
	 * Splits into words unless the flag is set; always returns true.
	 */
	public static boolean splitIfNeeded(String s, List<String> out, boolean alreadySplit) {
		if (!alreadySplit) {
			splitWords(s, out);
		}
		return true;
	}

	public static void logWarn(String tag, String message, Throwable error) {
		if (logLevel <= 5) {
			Log.w(tag, message, error);
		}
	}

	/**
	 * Looks up the stored position of a VOD item or archive record. A set bit 1 or 2 in mask ignores it.
	 */
	public static Integer findPosition(AppUtils utils, CatalogItem vod, EventRecord archive, int mask) {
		Integer position = null;
		// A null key, when nothing remains after masking, gives null without scanning the entries.
		String key = utils.buildKey((mask & 1) != 0 ? null : vod, (mask & 2) != 0 ? null : archive, null);
		if (key != null) {
			Iterator iterator = utils.filterEntries(null).iterator();
			Object found;
			// This is a linear scan that returns the position of the first entry with a matching
			// key, or null if no entry matches.
			do {
				if (!iterator.hasNext()) {
					found = null;
					break;
				}
				found = iterator.next();
			} while (!kotlin.jvm.internal.Intrinsics.areEqual(((CatalogResponse.Entry) found).key, key));
			CatalogResponse.Entry entry = (CatalogResponse.Entry) found;
			if (entry != null) {
				position = entry.position;
			}
			return position;
		}
		return position;
	}

	public static int countChar(char ch, String str) {
		int count = 0;
		for (int i = 0; i < str.length(); i++)
			if (str.charAt(i) == ch) count++;
		return count;
	}

	public static void transportDebug(String tag, String format, Object arg) {
		transportTag(tag);
		String.format(format, arg);
	}

	public static void transportError(String tag, String message, Throwable error) {
		Log.e(transportTag(tag), message, error);
	}

	public static void logError(String tag, String message) {
		if (logLevel <= 6) {
			Log.e(tag, message);
		}
	}

	public static void logError(String tag, String message, Throwable error) {
		if (logLevel <= 6) {
			Log.e(tag, message, error);
		}
	}

	/**
	 * Chooses the category shown at start.
	 * Tries category "126", then "117" (adult only if allowed), then the recent category, then the default one.
	 */
	public static final CategoryItem selectDefaultChannel(boolean allowRecent) {
		final ChannelGuide guide = ChannelRepository.guide;
		final AppInitializer ids = ChannelRepository.settings;
		// Only the second category is checked against the adult setting. The recent category is
		// skipped when allowRecent is false or recent is hidden in settings.
		var cat = ChannelGuide.findChannel$default(guide, null, ids.readSetting("126", null), 1);
		if (cat != null && !ChannelGuide.listPrograms$default(guide, cat, false, false, false, true, 14).isEmpty())
			return cat;

		cat = ChannelGuide.findChannel$default(guide, null, ids.readSetting("117", null), 1);
		if (cat != null && !ChannelGuide.listPrograms$default(guide, cat, false, false, false, true, 14).isEmpty()
				&& (AppSettings2.options.isAdultAllowed() || cat.genre != ChannelCategory.Adult))
			return cat;

		if (allowRecent && !AppSettings2.HIDE_RECENT.getBoolean(false)) {
			final kotlin.Lazy<CategoryItem> recent = CategoryHandler.recentCategory;
			if (!ChannelGuide.listPrograms$default(guide, (CategoryItem) ((kotlin.Lazy) recent).getValue(), false, false, false, true, 14).isEmpty())
				return (CategoryItem) ((kotlin.Lazy) recent).getValue();
		}

		// The favorites category is returned without checking whether it has channels.
		return (CategoryItem) ((kotlin.Lazy) CategoryHandler.favoriteCategory).getValue();
	}

	/**
	 * This lazily creates a shared instance separate from the PRIMARY to ALTERNATE constants.
	 * Synchronization keeps two callers from creating two instances.
	 */
	public static synchronized AppUtils getInstance() {
		if (instance == null) {
			instance = new AppUtils();
		}
		return instance;
	}

	public static String transportTag(String tag) {
		return StringConcat.concat("TransportRuntime.", tag);
	}

	public static void transportInfo(String tag, String message) {
		Log.i(transportTag(tag), message);
	}

	public static void logInfo(String tag, String message) {
		if (logLevel <= 4) {
			Log.i(tag, message);
		}
	}

	/**
	 * Sums the characters of the value and of the hex digest of prefix + value.
	 */
	public static final int checksum(String value, String prefix) {
		try {
			int index = 0;
			int sum = 0;
			// Adds UTF-16 code units and lowercase "%02x" hex digits. For example, "ab"
			// contributes 97 + 98 = 195 before the digest. The int sum wraps on overflow.
			for (int i = 0; i < value.length(); i++) {
				sum += value.charAt(i);
			}
			CharSequence hex = kotlin.collections.ArraysKt.joinToString(MessageDigest.getInstance((String) ((kotlin.Lazy) DeviceUtils.digestAlgorithm).getValue())
					.digest(StringConcat.concat(prefix, value).getBytes(kotlin.text.Charsets.UTF_8)), "", "", "", -1, "...", new ByteFormatter("%02x"));
			for (; index < hex.length(); index++) {
				sum += hex.charAt(index);
			}
			return sum;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * An empty string returns true.
	 */
	public static boolean isAllDigits(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (!isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/* ======================= Analytics helpers ======================= */

	public String buildKey(CatalogItem catalogItem, EventRecord archiveItem, Programme programme) {
		String string;
		// A catalog item takes precedence over an archive item, which takes precedence over a
		// programme. The variant is lowercased in the default locale, and a null variant becomes
		// empty. An archive key has the form "channel/start".
		if (catalogItem != null) {
			final StringBuilder append = new StringBuilder().append(catalogItem.getName()).append('[').append(catalogItem.record.source).append('/').append(catalogItem.record.id).append('/');
			String s = catalogItem.record.variant;
			if (s != null) {
				if (s.length() != 0) {
					s = s.toLowerCase(Locale.getDefault());
				}
			} else {
				s = "";
			}
			string = StringConcat.finish(append, s, ']');
		} else {
			string = archiveItem != null ? archiveItem.channelId + "/" + archiveItem.start
					: programme != null ? programme.channelId + "/" + programme.getStartMillis() : null;
		}
		return string;
	}

	/**
	 * Cached entries of the given kinds (all when null) whose playlist and channel are available.
	 */
	public List filterEntries(List kinds) {
		Iterable items = getCachedItems();
		List result;
		if (items != null) {
			result = new ArrayList<>();
			for (Object item : items) {
				CatalogResponse.Entry entry = (CatalogResponse.Entry) item;
				boolean keep = false;
				check: {
					if (kinds == null || kinds.contains(entry.kind)) {
						// Playlist id 0 skips the playlist check. Any other id must match a
						// playlist returned by getPlaylists(true).
						if (entry.playlistId != 0) {
							Iterator<PlaylistRepository.Playlist> iterator = PlaylistRepository.INSTANCE.getPlaylists(true).iterator();
							PlaylistRepository.Playlist playlist = null;
							while (iterator.hasNext()) {
								PlaylistRepository.Playlist candidate = iterator.next();
								if (candidate.id == entry.playlistId) {
									playlist = candidate;
									break;
								}
							}
							if (playlist == null) {
								break check;
							}
						}
						byte kind = entry.kind;
						// Kinds 1 and 2 are kept only while their target channel is still found in
						// the guide. All other kinds are kept once the playlist check passes.
						if (kind == 1 || kind == 2) {
							if (ChannelGuide.findProgram$default(ChannelRepository.guide, entry.target.channelId, null, 2) != null) {
								keep = true;
							}
						} else {
							keep = true;
						}
					}
				}
				if (keep) {
					result.add(item);
				}
			}
		} else {
			result = kotlin.collections.EmptyList.INSTANCE;
		}
		return result;
	}

	/** The entries of the latest catalog snapshot, cached once loaded. */
	public List<CatalogResponse.Entry> getCachedItems() {
		List<CatalogResponse.Entry> items = AppUtils.cachedItems;
		// A missing snapshot or response leaves the cache null, so the next call tries again.
		// Concurrent callers may both load, and the last write wins.
		if (items == null) {
			final var snapshot = Analytics2.CATALOG.get();
			final CatalogResponse response = (snapshot != null) ? (CatalogResponse) snapshot.payload : null;
			items = (response != null) ? response.entries : null;
			AppUtils.cachedItems = items;
		}
		return items;
	}

	/**
	 * Writes the visibility bits of a view's private flags through reflection.
	 */
	public void setVisibilityFlags(View view, int visibility) {
		// The field lookup runs only once. The flag is set even when the field is missing, so
		// after a failed lookup every later call leaves the view unchanged.
		if (!viewFlagsFieldFetched) {
			try {
				(viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
			} catch (NoSuchFieldException e) {
				Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
			}
			viewFlagsFieldFetched = true;
		}
		Field field = viewFlagsField;
		if (field != null) {
			try {
				int current = field.getInt(view);
				// & binds tighter than |, so bits 0xc of the current flags are cleared first and
				// visibility is then ORed in as given. For example, current 0x1D with visibility
				// 0x4 gives (0x1D & ~0xC) | 0x4 = 0x15.
				viewFlagsField.setInt(view, visibility | current & ~0xc);
			} catch (IllegalAccessException e) {}
		}
	}

	public void onCastSessionUnavailable() {
		AnalyticsLog.logEvent("chromecast", "event", "unavail");
	}

	public void onCastSessionAvailable() {
		AnalyticsLog.logEvent("chromecast", "event", "avail");
		WeakReference liveRef = CastState.liveTarget;
		if (liveRef != null) {
			PlaybackController controller = (PlaybackController) liveRef.get();
			// Casting starts automatically only with autoplay enabled, an active session and
			// premium. Otherwise premium is missing and a message is shown instead. Live and VOD
			// targets are handled independently, so both may launch.
			if (controller != null && CastState.available && AppSettings2.CAST_AUTOPLAY.getBoolean(false)) {
				com.google.android.exoplayer2.ext.cast.CastPlayer session = CastState.castPlayer;
				if (session != null && session.isCastSessionAvailable()) {
					if (!AppBase.getInstance().isPremium()) {
						UiHelpers.showToast(R.string.feature_requires_premium, app.core.DeviceUtils.INSTANCE, null, null);
					} else {
						ChannelRepository repository = ChannelRepository.INSTANCE;
						PlaybackLauncher task = new PlaybackLauncher(controller, session);
						repository.schedule(10, task);
					}
				}
			}
		}
		WeakReference vodRef = CastState.vodTarget;
		if (vodRef != null) {
			PlayerController.VodIntentData player = (PlayerController.VodIntentData) vodRef.get();
			if (player != null) {
				CatalogItem item = player.item;
				if (item != null) {
					String key = player.url;
					if (CastState.available && AppSettings2.CAST_AUTOPLAY.getBoolean(false)) {
						com.google.android.exoplayer2.ext.cast.CastPlayer session = CastState.castPlayer;
						if (session != null && session.isCastSessionAvailable()) {
							if (!AppBase.getInstance().isPremium()) {
								UiHelpers.showToast(R.string.feature_requires_premium, app.core.DeviceUtils.INSTANCE, null, null);
							} else {
								ChannelRepository repository = ChannelRepository.INSTANCE;
								ResolveAndPostTask task = new ResolveAndPostTask(key, item, session);
								repository.schedule(10, task);
							}
						}
					}
				}
			}
		}
	}

	public static boolean isNumberChar(char c) {
		// Signs are accepted at any position, not only first.
		return (c >= '0' && c <= '9') || c == '-' || c == '+';
	}

	public static final boolean hasFlags(int value, int mask) {
		// All bits of mask must be set. hasFlags(6, 4) is true, hasFlags(2, 6) is false, and mask
		// 0 is always true.
		return (value & mask) == mask;
	}

	public static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	public void detachView(View view) {
		throw null;
	}

	public void setPadding(View v, int left, int top, int right, int bottom) {
		throw null;
	}

	public void setAlpha(View child, float alpha) {
		throw null;
	}

	public void inverseMatrix(View view, Matrix matrix) {
		throw null;
	}

	public void transformMatrix(View view, Matrix matrix) {
		throw null;
	}

	public void clearTransform(View view) {
		throw null;
	}

	public float getAlphaValue(View view) {
		throw null;
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
