package app.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.services.AppServices;
import kotlin.jvm.functions.Function1;

/**
 * The programmes that can be watched from the archive (catch-up): the guide's programmes of the
 * channels with an archive, from the start of each channel's archive up to now. Each falls in one
 * level: 1 movies, 2 TV series (it has a season or an episode), 3 other TV shows. A programme
 * with a year or directors and at least an hour long counts as a movie.
 */
public final class ArchiveIndex {
    public static final ArchiveIndex INSTANCE = new ArchiveIndex();

    private ArchiveIndex() {
    }

    public static int levelOf(EventRecord record) {
        if (record.season > 0 || record.episode > 0) {
            return 2;
        }
        boolean filmLike = record.year > 0 || (record.directors != null && !record.directors.isEmpty());
        return filmLike && record.end - record.start >= 3600000L ? 1 : 3;
    }

    /** The archived programmes of the channel. */
    public List<Programme> channelsFor(Channel channel) {
        ArrayList<Programme> result = new ArrayList<>();
        if (!channel.adult || AppServices.eventStore == null) {
            return result;
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        for (EventRecord record : AppServices.eventStore.findEvents(channel.name, channel.remainingMillis(), now)) {
            if (record.start >= channel.remainingMillis() && record.end <= now) {
                result.add(new Programme(record));
            }
        }
        return result;
    }

    /** Calls visitor with each archived programme of the channels in the categories. */
    public void visit(Collection<? extends CategoryItem> categories, Function1<? super Programme, ?> visitor) {
        for (CategoryItem category : categories) {
            for (Object channel : ChannelGuide.listPrograms$default(ChannelRepository.guide, category, false, false, false, false, 30)) {
                for (Programme programme : channelsFor((Channel) channel)) {
                    visitor.invoke(programme);
                }
            }
        }
    }

    /** Every archived programme of every channel. */
    public List<Programme> allEntries() {
        ArrayList<Programme> result = new ArrayList<>();
        for (Object channel : ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27)) {
            result.addAll(channelsFor((Channel) channel));
        }
        return result;
    }

    /** The archived programmes of a level, with their groups. */
    public EventGroups forLevel(int level) {
        EventGroups groups = new EventGroups();
        for (Programme programme : allEntries()) {
            EventRecord record = programme.toEntry();
            if (levelOf(record) != level) {
                continue;
            }
            groups.programmes.add(programme);
            if (record.genres != null) {
                for (String genre : record.genres) {
                    add(groups.genres, genre, programme);
                }
            }
            if (record.year > 0) {
                add(groups.providers, String.valueOf(record.year), programme);
            }
            if (record.minAge > 0) {
                add(groups.countries, record.minAge + "+", programme);
            }
            if (record.countries != null) {
                for (String country : record.countries) {
                    add(groups.languages, country, programme);
                }
            }
        }
        return groups;
    }

    private static void add(java.util.Map<String, List<Programme>> map, String key, Programme programme) {
        List<Programme> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(programme);
    }
}
