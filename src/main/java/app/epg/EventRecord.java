package app.epg;

import java.util.ArrayList;
import java.util.List;

/**
 * One programme of the guide, or the record of a catalogue item: times in milliseconds since the
 * epoch, the channel it belongs to, titles, episode numbers and the descriptive lists of a VOD
 * title. Catalogue items carry one in CatalogItem.record.
 */
public class EventRecord {
    public long start;
    public long end;
    public String channelId;
    public String title;
    public String name;
    public String subtitle;
    public String description;
    public String episodeTitle;
    public int season;
    public int episode;
    public int index;
    public int number;
    public int count;
    public String label;
    public String meta;
    public String id;
    public String variant;
    public String source;
    public String key;
    public String sortName;
    public int sortOrder;
    public String posterUrl;
    /** Running time in milliseconds where the source gives one; 0 otherwise. */
    public long duration;
    public int year;
    public int minAge;
    /** Release date in seconds since the epoch. */
    public int releaseDate;
    public double rating;
    public int actors;
    public int country;
    public List<String> cast;
    public List<String> directors;
    public List<String> genres;
    public List<String> tags;
    public List<String> countries;
    public List<String> times;
    public List<String> years;
    public List<String> ages;

    public EventRecord() {
    }

    public EventRecord(long start, long end, String channelId) {
        this.start = start;
        this.end = end;
        this.channelId = channelId;
    }

    /**
     * A copy under another channel id (null keeps this one) with both times moved by the given
     * number of hours (null moves nothing).
     */
    public final EventRecord copy(String channelId, Integer shiftHours) {
        long shift = shiftHours != null ? shiftHours.intValue() * 3600000L : 0L;
        EventRecord copy = new EventRecord(this.start + shift, this.end + shift, channelId != null ? channelId : this.channelId);
        copy.title = this.title;
        copy.name = this.name;
        copy.subtitle = this.subtitle;
        copy.description = this.description;
        copy.episodeTitle = this.episodeTitle;
        copy.season = this.season;
        copy.episode = this.episode;
        copy.index = this.index;
        copy.number = this.number;
        copy.count = this.count;
        copy.label = this.label;
        copy.meta = this.meta;
        copy.id = this.id;
        copy.variant = this.variant;
        copy.source = this.source;
        copy.key = this.key;
        copy.sortName = this.sortName;
        copy.sortOrder = this.sortOrder;
        copy.posterUrl = this.posterUrl;
        copy.duration = this.duration;
        copy.year = this.year;
        copy.minAge = this.minAge;
        copy.releaseDate = this.releaseDate;
        copy.rating = this.rating;
        copy.actors = this.actors;
        copy.country = this.country;
        copy.cast = copyOf(this.cast);
        copy.directors = copyOf(this.directors);
        copy.genres = copyOf(this.genres);
        copy.tags = copyOf(this.tags);
        copy.countries = copyOf(this.countries);
        copy.times = copyOf(this.times);
        copy.years = copyOf(this.years);
        copy.ages = copyOf(this.ages);
        return copy;
    }

    // Bit 1 of mask keeps the channel id, bit 2 keeps the times.
    public static EventRecord copy$default(EventRecord record, String channelId, Integer shiftHours, int mask, Object marker) {
        return record.copy((mask & 1) != 0 ? null : channelId, (mask & 2) != 0 ? null : shiftHours);
    }

    private static List<String> copyOf(List<String> list) {
        return list != null ? new ArrayList<>(list) : null;
    }

    /** The title, or the name when there is no title. */
    public final String getDisplayName() {
        String title = this.title;
        return title != null && !title.trim().isEmpty() ? title : this.name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getEpisodeName() {
        return episodeTitle;
    }

    public final String getId() {
        return id;
    }

    public final List<String> getActors() {
        return cast;
    }

    public final List<String> getDirectors() {
        return directors;
    }

    /** Genres, else tags. */
    public final List<String> getCategories() {
        return genres != null ? genres : tags;
    }

    /** The given running time, else the span from start to end, in milliseconds. */
    public final long getDuration() {
        return duration > 0L ? duration : end - start;
    }

    public final boolean hasNoEpisode() {
        return season <= 0 && episode <= 0 && episodeTitle == null;
    }

    /** A poster stands for a title without episodes, so its text need not be shown again. */
    public final boolean isPosterOnly() {
        return hasNoEpisode();
    }

    /** "№2.5 — Pilot": season and episode as far as known, then the episode title. */
    public final String episodeLabel() {
        StringBuilder label = new StringBuilder();
        if (season > 0 && episode > 0) {
            label.append('\u2116').append(season).append('.').append(episode);
        } else if (season > 0 || episode > 0) {
            label.append('\u2116').append(season > 0 ? season : episode);
        }
        if (episodeTitle != null) {
            if (label.length() > 0) {
                label.append(" \u2014 ");
            }
            label.append(episodeTitle);
        }
        return label.toString();
    }

    @Override
    public String toString() {
        return "EventRecord{" + channelId + " " + start + "-" + end + " " + getDisplayName() + "}";
    }
}
