/*
 * Holds one playlist channel: its name, code, category, playback and guide ids, and a concurrent
 * map of string extras. The display helpers clean the code according to SettingsCache and can
 * append the playlist name. Ordering goes to ChannelSorter with the current sort settings.
 * Equality and hashing use only name, so setName decides identity. Protection combines the
 * restricted-code lock, a per-channel override from the repository cache and the adult checks.
 * positionIn returns a 1-based place in a category's guide list and prefers a cached pair.
 */
package app.channels;

import android.text.TextUtils;

import app.common.AppGlobals;
import app.core.SettingsCache;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.ChannelSorter;
import app.events.RestrictedCode;
import app.launch.BaseSource;
import app.launch.ChannelCategory;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.ChannelNames;
import app.player.UiHelpers;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.util.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

final public class Channel implements Serializable, Comparable<Object>
{
    /**
     * Returns the name unchanged unless SettingsCache.noCountryInList is set. Otherwise it runs three
     * passes, each keyed on one character: ':', then '|', then a trailing ']' with an earlier '['.
     * Each pass works on the result of the pass before.
     */
    final public static String cleanChannelName (String originalName)
    {
        if (!SettingsCache.noCountryInList)
            return originalName;

        int length;
        String string = originalName;

        // The colon pass is skipped when the part before the first ':' is only digits, so "12:30
        // News" stays as it is.
        if (kotlin.text.StringsKt.contains(string, ':', false)
                && !TextUtils.isDigitsOnly(kotlin.text.StringsKt.substringBefore(string, ':', string))) {
            string = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.substringAfterLast(string, ':', string)).toString();
            if (string.length() <= 0)
                string = null;
            else
                string = (string.length() > kotlin.text.StringsKt.substringBeforeLast(originalName, ':', originalName).length() ? 1 : 0) != 0 ? string : null;

            if (string != null)
                originalName = string;
        }

        string = originalName;

        // The same rule applies to '|', without the digit check: "EN | Sport" becomes "Sport" (5 >
        // 3).
        if (kotlin.text.StringsKt.contains(string, '|', false)) {
            string = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.substringAfterLast(string, '|', string)).toString();

            if (string.length() <= 0)
                string = null;
            else
                string = (string.length() > kotlin.text.StringsKt.substringBeforeLast(originalName, '|', originalName).length() ? 1 : 0) != 0 ? string : null;

            if (string != null)
                originalName = string;
        }

        string = originalName;

        // This pass needs a '[' after the first character. The name is cut at the last '[' and
        // trimmed, so "News [HD]" becomes "News"; if the result would be empty, the name is kept.
        if (kotlin.text.StringsKt.endsWith(string, ']', false) && kotlin.text.StringsKt.indexOf(string, '[', 0, false) > 0) {
            string = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.substringBeforeLast(string, '[', string)).toString();
            if (string.length() > 0)
                length = 1;
            else
                length = 0;

            if (length == 0)
                string = null;
            originalName = string != null ? string : originalName;
        }

        return originalName;
    }

    public final void setExtra(String key, String value)
    {
        // A null or blank value removes the key instead of storing it; ConcurrentHashMap rejects
        // null values.
        if ((value != null && !kotlin.text.StringsKt.isBlank(value) ? 0 : 1) != 0)
            extras.remove(key);
        else
            extras.put(key, value);
    }

    public final String getDisplayName ()
    {
        PlaylistRepository.Playlist playlist;

        // With names toggled, the result is the channelNames entry at the name's absolute hash
        // modulo the list size, so a given name always maps to the same entry.
        if (ChannelNames.toggled) {
            StringDecoder.decode(-3003057401958822204L);

            kotlin.Lazy<ArrayList<String>> channelNames = (kotlin.Lazy) ChannelNames.channelNames;
            List<String> list = channelNames.getValue();
            int abs = Math.abs(name.hashCode());
            List<String> list2 = channelNames.getValue();

            String string = list.get(abs % list2.size());
            StringDecoder.decode(-3003057414843724092L);

            return string;
        }

        // The normal path starts from the cleaned code, not from name.
        final String cleanedCode = cleanChannelName(code);

        // Add playlist label
        if (!PlaylistRepository.INSTANCE.hasMultiplePlaylists()
                || ChannelRepository.readingOnly
                || !AppBase.getInstance().isPremium()
                || !AppSettings2.showPlaylistName.getBoolean(false))
        {
            return cleanedCode;
        }

        // number is looked up as a playlist id. The label is appended only when every check above
        // passes, a playlist is found and there is not exactly one category id; the result looks
        // like "News (Main)".
        playlist = PlaylistRepository.INSTANCE.findById(number, false);
            if (playlist == null)
                return cleanedCode;

            if (ChannelRepository.settings.getCategoryIds().length == 1)
                return cleanedCode;

        return UiHelpers.newBuilder(cleanedCode, " (").append(playlist.name).append(')').toString();
    }

    @Override public int compareTo(Object other)
    {
        // The result depends on the global sort mode and favorites flag at call time, so the same
        // pair can compare differently after those settings change.
        return ChannelSorter.INSTANCE.compareChannels(this, other, SettingsCache.sortMode, SettingsCache.favoritesOnTop);
    }

    /**
     * Current (offset) time, less the stored or source timestamp for adult channels
     */
    public final long remainingMillis()
    {
        if (!adult) {
            // Every branch starts from the system clock plus AppGlobals.timeOffset. Without
            // expiresAt, an adult channel's found source supplies catch-up hours, which
            // RandomUtils.hours converts before subtracting; with no source the plain clock is
            // returned.
            return System.currentTimeMillis() + AppGlobals.timeOffset;
        }

        Long l = expiresAt;
        if (l != null) {
            return (System.currentTimeMillis() + AppGlobals.timeOffset) - l;
        }

        BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, this, false, 2);
        if (source != null) {
            return (System.currentTimeMillis() + AppGlobals.timeOffset) - RandomUtils.hours(source.getCatchupHours());
        }

        return System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    public final boolean isAdultAllowed ()
    {
        // Any one of three signs is enough: extra "a" equal to "1", a category whose genre is
        // Adult, or a "p_k" extra with any value.
        return
                kotlin.jvm.internal.Intrinsics.areEqual(extras.get("a"), "1")
                || category != null && category.genre == ChannelCategory.Adult
                || extras.get("p_k") != null;
    }

    @Override public boolean equals (Object o)
    {
        // Identity is the exact name, and hashCode uses the same field. Changing name after the
        // channel is stored in a hash-based collection breaks lookups for it.
        if (this == o)
            return true;

        if (o == null || !kotlin.jvm.internal.Intrinsics.areEqual(getClass(), o.getClass()))
            return false;

        return kotlin.jvm.internal.Intrinsics.areEqual(name, ((Channel) o).name);
    }

    @Override public int hashCode()
    {
        return name.hashCode();
    }

    public final boolean isProtected ()
    {
        // No channel counts as protected while the restricted code is unlocked.
        if (!RestrictedCode.INSTANCE.isLocked())
            return false;

        // The cached per-channel flag overrides: TRUE protects, FALSE exempts, and null falls back
        // to isAdultAllowed.
        Boolean enabled = ChannelRepository.cache.getOrCreateChannel(this).restricted;
            return
              kotlin.jvm.internal.Intrinsics.areEqual(enabled, Boolean.TRUE)
              || !kotlin.jvm.internal.Intrinsics.areEqual(enabled, Boolean.FALSE)
              && isAdultAllowed();
    }

    public final void setName (String name, String fallback)
    {
        // A usable name is stored trimmed. Otherwise fallback is used, lower-cased with the
        // default locale unless empty; fallback must be non-null whenever name is blank.
        if (name != null && !kotlin.text.StringsKt.isBlank(name)) {
            this.name = name.trim();
            return;
        }

        this.name = fallback.length() == 0 ? fallback : fallback.toLowerCase(Locale.getDefault());
    }

    public final void setAlias (String alias)
    {
        // Null, empty or a case-insensitive match of code is ignored, leaving the earlier alias in
        // place.
        if (alias != null && alias.length() > 0 && !kotlin.text.StringsKt.equals(alias, code, true))
            this.alias = alias;
    }

    @Override public String toString ()
    {
        StringBuilder stringBuilder = android.support.v4.media.c_2.d("Channel ")
                .append(name)
                .append(' ');

        // The text reads like "Channel name title/code AN epg#id of playlist"; a missing category
        // or playlist prints as null.
        stringBuilder.append(category != null ? category.title : null)
                .append('/').append(code).append(' ')
                .append(adult ? "A" : "").append(markedNew ? "N" : "")
                .append(epgId != null ? android.support.v4.media.c_2.d("epg#").append(epgId).toString() : "")
                .append(" of ");

        PlaylistRepository.Playlist playlist;
        BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, this, false, 2);
        playlist = source != null ? source.getPlaylist() : null;

        stringBuilder.append(playlist != null ? playlist.name : null);

        return stringBuilder.toString();
    }

    final public int positionIn (int defValue, CategoryItem category_)
    {
        // A null argument means the channel's own category.
        if (category_ == null)
            category_ = category;

        kotlin.Pair<? extends CategoryItem, Integer> cachedPosition_ = this.cachedPosition;

        // The cached pair is used only when it refers to the same category. Its index is 0-based,
        // hence the + 1.
        if (cachedPosition_ != null) {
            cachedPosition_ = kotlin.jvm.internal.Intrinsics.areEqual(cachedPosition_.getFirst(), category_) ? cachedPosition_ : null;
            if (cachedPosition_ != null)
                return (cachedPosition_.getSecond().intValue() + 1);
        }

        // Otherwise the method searches for the channel in that category's guide list: index 0
        // returns 1 and a missing channel returns defValue. The cache is not written here.
        int result = ChannelGuide
                .listPrograms$default(ChannelRepository.guide, category_, false, false, false, false, 30)
                .indexOf(this);
        return result != -1 ? (result + 1) : defValue;
    }

    /**
     * Transient fields are not serialized and are null after deserialization.
     */
    public transient List<? extends EventRecord> programs;
    public transient Double rating;
    public transient kotlin.Pair<? extends CategoryItem, Integer> cachedPosition;

    public String name = "";
    public String code = "";
    public CategoryItem category;

    public String url;

    public int number;

    public Long expiresAt; // time stamp, millis

    public String icon;
    public String alias;
    public String epgId; // tv guide id
    public String title;
    public int sortOrder;
    public int sortKey = Integer.MAX_VALUE;

    /**
     * Custom channel extras
     */
    public final ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();

    public boolean markedNew;
    public boolean adult;
}
