package app.menu;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import app.channels.Programme;

/**
 * The archived programmes of one level of ArchiveIndex, and the same programmes by genre
 * (genres), by year (providers), by minimum age (countries) and by country (languages); the
 * maps are ordered by key.
 */
public final class EventGroups {
    public final TreeSet<Programme> programmes = new TreeSet<>();
    public final Map<String, List<Programme>> genres = new TreeMap<>();
    public final Map<String, List<Programme>> providers = new TreeMap<>();
    public final Map<String, List<Programme>> countries = new TreeMap<>();
    public final Map<String, List<Programme>> languages = new TreeMap<>();
}
