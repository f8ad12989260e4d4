package app.catalog;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

import app.util.AppUtils;

/**
 * The records of an Xtream-style catalogue as its JSON readers fill them: series (SeriesInfo),
 * VOD streams (LazyValue), the details of one title (SeriesTarget) and categories
 * (CategoryItem).
 */
public final class SeriesParser {

    public static final class SeriesInfo {
        public int seriesId;
        public String name;
        public String cover;
        public String plot;
        public String cast;
        public String director;
        public String genre;
        public String releaseDate;
        public String lastModified;
        public String categoryId;
        public String backdropPath;
        public String youtubeTrailer;
        public double rating;
        public int year;
    }

    /** A VOD stream of a category listing. */
    public static final class LazyValue {
        public int streamId;
        public String name;
        public String streamIcon;
        public String categoryId;
        public String containerExtension;
        public String plot;
        public String cast;
        public String director;
        public String genre;
        public String releaseDate;
        public String youtubeTrailer;
        public double rating;
        public int year;
        public int added;
        public boolean isAdult;
    }

    /** The details of one title. */
    public static final class SeriesTarget {
        public String plot;
        public String cast;
        public String director;
        public String genre;
        public String releaseDate;
        public String movieImage;
        public String backdropPath;
        public String youtubeTrailer;
        public int durationSecs;
    }

    public static final class CategoryItem {
        public String id;
        public String title;
    }

    /**
     * A backdrop image: the value when it is a string, the first non-blank one when it is an
     * array; null when none.
     */
    public static String readImage(SeriesParser parser, JsonReader reader) {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING) {
                return AppUtils.trimToNull(reader.nextString());
            }
            if (token == JsonToken.BEGIN_ARRAY) {
                String image = null;
                reader.beginArray();
                while (reader.hasNext()) {
                    if (image == null && reader.peek() == JsonToken.STRING) {
                        image = AppUtils.trimToNull(reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endArray();
                return image;
            }
            reader.skipValue();
            return null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
