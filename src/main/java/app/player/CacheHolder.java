/*
 * Holds process-wide player state in static fields, plus a small keyed cache whose entries expire
 * after a time-to-live. The static initializer computes the build-dependent flags once, from the
 * application instance and its channel string. The weak channel reference, the timestamp and the
 * two LiveData holders are shared mutable state for other code. In Store, put removes any entry
 * with the same key before adding a new one, and get returns the first live match and renews its
 * expiry. All times use the system clock shifted by AppGlobals.timeOffset.
 */
package app.player;

import app.common.AppGlobals;
import app.channels.Channel;
import app.epg.LoadContext;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.util.RandomUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheHolder {

	public static final CacheHolder INSTANCE = new CacheHolder();

	public static final boolean premium;
	public static final boolean enabledA;
	public static final boolean enabledB;

	public static int configValue;
	/** A device with little memory: heavy features (prefetch, channel logos, EPG mapping) stay off. */
	public static final boolean limited = app.core.DeviceUtils.INSTANCE.isRestricted();

	static {
		// premium follows the debug-build check, so it is true for any debug build whatever its
		// channel.
		premium = AppBase.getInstance().isDebugBuild();

		String id = AppBase.getInstance().getChannel();
		String a1 = StringDecoder.decode(-3003058802118160700L);
		// Intrinsics.areEqual is null-safe, so a null channel gives false here instead of
		// throwing.
		enabledA = kotlin.jvm.internal.Intrinsics.areEqual(id, a1);

		String id2 = AppBase.getInstance().getChannel();
		String a2 = StringDecoder.decode(-3003058815003062588L);
		enabledB = kotlin.jvm.internal.Intrinsics.areEqual(id2, a2);

		// Read once when the class loads; it is not final, so other code may overwrite it later.
		configValue = AppSettings2.STARTUP_MODE.getInt(false);
	}

	/**
	 * The channel is held weakly so this static field does not keep it alive; readers must expect
	 * get() to return null.
	 */
	public static WeakReference<Channel> playerRef;
	public static long lastTimestamp;

	public static final androidx.lifecycle.MutableLiveData<LoadContext> channelLiveData =
		new androidx.lifecycle.MutableLiveData<>();

	public static final androidx.lifecycle.MutableLiveData<List<String>> groupsLiveData =
		new androidx.lifecycle.MutableLiveData<>();

	public static final class Store {

		public static final Store INSTANCE = new Store();

		/**
		 * Copy-on-write: get and remove iterate a snapshot, so a concurrent put never breaks their
		 * loop, but every add or removeAll copies the whole backing array.
		 */
		public final static CopyOnWriteArrayList<Item> entries = new CopyOnWriteArrayList<>();

		public static final class Item {
			public final String key;
			public final long ttl;
			public final Object value;
			/**
			 * The only mutable field: get moves it forward on every hit.
			 */
			public long expiresAt;

			public Item(String key, long ttl, Object value, kotlin.jvm.internal.DefaultConstructorMarker marker) {
				this.key = key;
				this.ttl = ttl;
				this.value = value;
				AppGlobals globals = AppGlobals.INSTANCE;
				// Expiry uses the same shifted clock as isExpired; e.g. a ttl of 60000 created at
				// shifted time 1000 gives expiresAt 61000.
				this.expiresAt = System.currentTimeMillis() + AppGlobals.timeOffset + ttl;
			}

			public final boolean isExpired() {
				long expiresLocalMillis = this.expiresAt;
				AppGlobals ag = AppGlobals.INSTANCE;
				long nowMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
				// Strict less-than, so an entry is still live at the exact millisecond equal to
				// expiresAt.
				return expiresLocalMillis < nowMillis;
			}
		}

		/**
		 * Static helper that takes the store explicitly; e.g. catFlag 4 ignores ttl, while catFlag
		 * 0 or 2 keeps the given ttl.
		 */
		public static void put(Store store, String key, Object obj, long ttl, int catFlag) {
			long resolvedTtl = ttl;
			int flag4 = catFlag & 4;
			// Flag bit 4 replaces the given TTL with RandomUtils.minutes(5).
			if (flag4 != 0) {
				long intBits = RandomUtils.minutes(Integer.valueOf(5));
				resolvedTtl = intBits;
			}

			StringDecoder.decode(-3003058381211365692L);
			StringDecoder.decode(-3003058398391234876L);

			// Removing first means a later put fully replaces both the value and the ttl of an
			// earlier one with the same key.
			store.remove(key);

			Item newItem = new Item(key, resolvedTtl, obj, null);
			entries.add(newItem);
		}

		/**
		 * Linear scan that skips expired entries with the key but leaves them in the list until a
		 * put or remove for that key. Returns null when nothing live matches; the unchecked cast
		 * means a wrong T fails only where the caller uses the value.
		 */
		public final <T> T get(String key) {
			StringDecoder.decode(-3003058419866071356L);

			Iterable iter1 = entries;

			Object item = null;

			Iterator iter2 = iter1.iterator();
			while (iter2.hasNext()) {
				Object obj = iter2.next();
				Item itemCandidate = (Item) obj;
				boolean idEq = kotlin.jvm.internal.Intrinsics.areEqual(itemCandidate.key, key);
				boolean notExp = !itemCandidate.isExpired();
				if ((idEq && notExp)) {
					item = obj;
					break;
				}
			}

			Item match = (Item) item;
			Object maybe = null;
			if (match != null) {
				// reading an entry extends its lifetime
				long futureTime3 = match.ttl;
				AppGlobals ag2 = AppGlobals.INSTANCE;
				// The new expiry is now plus the item's full ttl, not its remaining time; e.g. ttl
				// 5000 read at shifted time 3000 gives expiresAt 8000.
				long expire = System.currentTimeMillis() + AppGlobals.timeOffset + futureTime3;
				match.expiresAt = expire;

				maybe = match == null ? null : match.value;
			}
			return (T) maybe;
		}

		/**
		 * Collects every entry with the key, expired or not, then drops them all in one removeAll;
		 * nothing changes when none match. Item does not override equals, so removeAll matches the
		 * collected instances by identity.
		 */
		public final void remove(String key) {
			StringDecoder.decode(-3003058437045940540L);
			Iterable entries1 = entries;
			Collection filtered = new ArrayList();
			Iterator iter = entries1.iterator();
			while (iter.hasNext()) {
				Object itemCandidate = iter.next();
				Store.Item itemCast = (Store.Item) itemCandidate;
				if (kotlin.jvm.internal.Intrinsics.areEqual(itemCast.key, key)) {
					filtered.add(itemCandidate);
				}
			}
			Collection found = filtered;

			boolean anyNotEmpty = !found.isEmpty();

			Iterable maybeIter = null;
			if (anyNotEmpty) {
				maybeIter = found;
			}
			Iterable list = maybeIter;
			if (list != null) {
				Iterable nonNullIt = list;
				List listCollected = kotlin.collections.CollectionsKt.toList(nonNullIt);
				boolean removed = entries.removeAll(listCollected);
			}
		}
	}
}
