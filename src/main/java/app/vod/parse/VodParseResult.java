package app.vod.parse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.channels.GroupKind;
import app.epg.EventRecord;
import app.player.AppBase;
import app.util.AppUtils;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import programs.ListMapper;
import wl.ukrainske.tv.R;

/**
 * What DataJsonParser reads from a JSON catalogue of titles: single titles under root, series
 * under seriesRoot (each also listed in items and seriesItems), and the category folders by group
 * name. The nested classes are the records the JSON readers fill.
 */
public final class VodParseResult {
    public final CatalogItem root = new CatalogItem(null, GroupKind.Group);
    public final CatalogItem seriesRoot = new CatalogItem(null, GroupKind.Group);
    public final ArrayList<CatalogItem> items = new ArrayList<>();
    public final ArrayList<CatalogItem> seriesItems = new ArrayList<>();
    public final Map<String, CatalogItem> categoryGroups = new LinkedHashMap<>();

    /** A title as the catalogue describes it. */
    public static final class VodInfo {
        public String name;
        public String description;
        public String poster;
        /** The running time in minutes. */
        public String time;
        public String year;
        public String age;
        public String director;
        public String actors;
        public String rating;
        public String country;
        /** When it was added, in seconds. */
        public int added;
        /** The name of the group it belongs to. */
        public String category;
        public boolean adult;
        public List<CategoryModel> genres;
        public List<MediaSourceModel> files;
        public List<SeriesModel> seasons;
        /** The record's meta value; the catalogue gives none. */
        public String meta;
    }

    /** A season of a series. */
    public static final class SeriesModel {
        public int number;
        public String name;
        public List<SeasonModel> episodes;
    }

    /** An episode of a season. */
    public static final class SeasonModel {
        public int number;
        public String name;
        public List<MediaSourceModel> files;
    }

    public static final class CategoryModel {
        public String title;
    }

    public static final class MediaSourceModel {
        public String url;
    }

    public VodParseResult() {
        String movies = AppBase.sharedValues.get("vod-video");
        root.setTitle(movies == null ? AppBase.getInstance().getString(R.string.vod_folder_movies) : movies);
        root.icon = MaterialDrawableBuilder.IconValue.FILMSTRIP;
        String series = AppBase.sharedValues.get("vod-series");
        seriesRoot.setTitle(series == null ? AppBase.getInstance().getString(R.string.vod_folder_series) : series);
        seriesRoot.icon = MaterialDrawableBuilder.IconValue.FOLDER_MULTIPLE;
    }

    /** The addresses of a title's files, in their order; empty without files. */
    public final List<String> buildSources(List<MediaSourceModel> files) {
        ArrayList<String> urls = new ArrayList<>();
        if (files != null) {
            for (MediaSourceModel file : files) {
                String url = AppUtils.trimToNull(file.url);
                if (url != null) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    /**
     * Fills the item's record from the title's description; an item without an address takes its
     * first source.
     */
    public final void applyInfo(CatalogItem item, VodInfo info) {
        EventRecord record = item.record;
        record.description = AppUtils.trimToNull(info.description);
        record.posterUrl = AppUtils.trimToNull(info.poster);
        record.year = AppUtils.toIntOrDefault(AppUtils.trimToNull(info.year), 0);
        record.minAge = AppUtils.toIntOrDefault(info.age != null ? info.age.replaceAll("[^0-9]", "") : null, 0);
        record.duration = AppUtils.toIntOrDefault(AppUtils.trimToNull(info.time), 0) * 60000L;
        record.rating = AppUtils.parseDouble(AppUtils.trimToNull(info.rating), 0.0d);
        record.releaseDate = info.added;
        record.directors = ListMapper.convert(split(info.director));
        record.cast = ListMapper.convert(split(info.actors));
        record.countries = ListMapper.convert(split(info.country));
        if (info.genres != null) {
            ArrayList<String> genres = new ArrayList<>();
            for (CategoryModel genre : info.genres) {
                genres.add(genre.title);
            }
            record.genres = ListMapper.convert(genres);
        }
        item.adult = info.adult;
        if (info.adult && record.minAge < 18) {
            record.minAge = 18;
        }
        if (item.url == null && item.sources != null && !item.sources.isEmpty()) {
            item.url = (String) item.sources.get(0);
        }
    }

    private static List<String> split(String names) {
        return names != null ? java.util.Arrays.asList(names.split(",")) : null;
    }
}
