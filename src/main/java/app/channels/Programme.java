/*
 * Represents one guide programme, with start and end held as whole seconds and exposed as
 * milliseconds. It converts to and from EventRecord and keeps the source record so that toEntry
 * and toString can hand it back. Equality treats kinds 0 and 6 as the same and compares titles
 * ignoring case; hashCode folds kind and case the same way, so equal programmes hash alike.
 * formatTitle appends episode details unless the title already contains them.
 */
package app.channels;

import app.events.ChannelSorter;
import app.epg.EventRecord;
import app.player.ChannelNames;
import app.player.UiHelpers;

import java.io.Serializable;

public class Programme implements Serializable, Comparable<Object>
{
    public Programme (String title, int startSeconds, int endSeconds, String epgChannelId) {
        this.title = title;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.channelId = epgChannelId;
    }

    public String getDisplayTitle ()
    {
        return customTitle != null? customTitle: title;
    }

    public String getDescription ()
    {
        String string = description;
        return string != null? string: "";
    }

    @Override public int compareTo (Object other)
    {
        return ChannelSorter.INSTANCE.comparePrograms(this, other);
    }

    public long durationMillis()
    {
        // Works on the millisecond forms, so the result is getDurationSeconds times 1000.
        return getEndMillis() - getStartMillis();
    }

    public int getDurationSeconds()
    {
        return endSeconds - startSeconds;
    }

    @Override public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || !Programme.class.equals(other.getClass()))
            return false;

        Programme entry = (Programme) other;

        if (getStartMillis() != entry.getStartMillis())
            return false;

        // Kinds 0 and 6 match each other
        if (kind != entry.kind
                && !((kind == 6 || kind == 0) && (entry.kind == 6 || entry.kind == 0)))
        {
            return false;
        }

        // Titles match ignoring case, and title must be non-null. episodeTitle must be null on
        // both sides or equal, and both programmes must last the same number of seconds.
        return title.equalsIgnoreCase(entry.title)
                && season == entry.season
                && episode == entry.episode
                && (episodeTitle != null || entry.episodeTitle == null)
                && (episodeTitle == null || episodeTitle.equals(entry.episodeTitle))
                && getDurationSeconds() == entry.getDurationSeconds();
    }

    @Override public int hashCode ()
    {
        // Kind 6 hashes as 0 to match equals. Each code point is upper-cased and then lower-cased,
        // so titles that differ only in case hash the same, as equalsIgnoreCase requires.
        int result = (kind == 6? 0: kind) * 31;
        String str = title;
        if (str != null) {
            for (int i = 0; i < str.length(); ) {
                int cp = str.codePointAt(i);
                result = result * 31 + Character.toLowerCase(Character.toUpperCase(cp));
                i += Character.charCount(cp);
            }
        }
        return result;
    }

    public String formatTitle ()
    {
        // With names toggled, an archive name from ChannelNames replaces the title.
        if (ChannelNames.toggled)
            return ChannelNames.pickArchiveName(this);

        boolean fail, matches_season, matches_episode, matches_episodeTitle;

        String string = customTitle;

        if (string == null) {
            // Season and episode are checked as plain substrings, so season 2 counts as present in
            // any title containing "2".
            matches_season = season != 0 ? title.contains("" + season) : true;
            matches_episode = episode != 0 ? title.contains("" + episode) : true;
            matches_episodeTitle = episodeTitle != null ? title.contains(episodeTitle) : true;

            fail = !matches_season || !matches_episode || !matches_episodeTitle;

            // A title that already shows every detail is returned unchanged; a customTitle always
            // gets the suffixes below.
            if (!fail)
                return title;

            string = title;
        }

        if (episodeTitle != null)
            string = UiHelpers.newBuilder(string, " — ").append(episodeTitle).toString();

        // Title "News" with season 2, episode 5 and no episode title gives "News  №2.5"; with only
        // season 3 it gives "News  №3".
        if (season > 0 && episode > 0)
            string = UiHelpers.newBuilder(string, "  №").append(season).append(".").append(episode).toString();
        else if (season > 0)
            string = UiHelpers.newBuilder(string, "  №").append(season).toString();
        else if (episode > 0)
            string = UiHelpers.newBuilder(string, "  №").append(episode).toString();

        return string;
    }

    /**
     * @return Milliseconds
     */
    public long getStartMillis () {
        // Multiplying by 1000L makes the product a long. In int arithmetic 1,700,000,000 seconds
        // times 1000 would overflow past 2,147,483,647.
        return startSeconds * 1000L;
    }

    /**
     * @return Milliseconds
     */
    public long getEndMillis () {
        return endSeconds * 1000L;
    }

    @Override public String toString ()
    {
        // A programme built from an EventRecord prints that record instead.
        if (cachedEntry != null)
            return cachedEntry.toString();

        String label;

        label = android.support.v4.media.c_2
                .d("SHOW{").append(title)
                .toString();

        if (season > 0 || episode > 0)
            label = UiHelpers.newBuilder(label, " ").append(season).append(".").append(episode).toString();

        StringBuilder stringBuilder = new StringBuilder(label);

        if (episodeTitle != null) {
            stringBuilder.append("-").append(episodeTitle);
        }

        // Duration is shown in whole minutes, truncated, so 5459 seconds gives "+90m".
        stringBuilder.append(" +").append(getDurationSeconds() / 60).append("m");

        return stringBuilder.append("}").toString();
    }

    public boolean isSpecialKind() {
        return kind == 6;
    }

    public Programme (EventRecord entry) {
        this.title = entry.title;
        // Millisecond times are divided by 1000 and cast to int, which drops any sub-second part.
        // kind stays 0 and customTitle stays null.
        this.startSeconds = (int) (entry.start / 1000L);
        this.endSeconds = (int) (entry.end / 1000L);
        this.channelId = entry.channelId;
        this.description = entry.getDescription();
        this.season = entry.season;
        this.episode = entry.episode;
        this.episodeTitle = entry.episodeTitle;

        cachedEntry = entry;

    }

    public transient EventRecord cachedEntry;

    public EventRecord toEntry ()
    {
        // When an original record exists, it is returned as is, so later edits to this programme
        // do not reach it.
        if (cachedEntry != null)
            return cachedEntry;

        // A rebuilt record carries the display title, so a customTitle takes precedence;
        // description and kind are not copied.
        EventRecord entry = new EventRecord(startSeconds * 1000L, endSeconds * 1000L, channelId);
        entry.title = getDisplayTitle();
        entry.season = season;
        entry.episode = episode;
        entry.episodeTitle = episodeTitle;

        return entry;
    }

    final public int endSeconds;
    final public int startSeconds;
    final public String channelId;

    public int kind = 0;

    public String title;

    public String customTitle;

    public String description;
    public String episodeTitle;
    public int season;
    public int episode;
}
