/*
 * Maps category titles from a playlist to a fixed set of genres. findGenre walks the visible
 * genres in declaration order, first by English or Russian name, then by keyword or extra matcher,
 * and returns the first genre that matches. Declaration order is therefore the matching priority.
 * The visible list is built lazily once by VisibleGenresProvider and leaves out hidden genres,
 * which here means only ALL.
 */
package app.channels;

import app.core.LocaleHelper;
import app.launch.ChannelCategory;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public enum ChannelGenre {
        // Categories ordered by priority
        GENERIC(ChannelCategory.Generic, "Общие", "Generic", new String[]{"Базовые"}, false, null,48),
        /**
         * The last argument 56 sets bits 8, 16 and 32, so FOREIGN ends with empty keywords, hidden
         * false and no matcher.
         */
        FOREIGN(ChannelCategory.Foreign, "Зарубежные", "Foreign", null, false, null,56),
        EDUCATIONAL(ChannelCategory.Information, "Познавательные", "Educational", new String[]{"Мужские", "Мода", "Познавательный", "Документальные"}, false, null,48),
        MOVIES(ChannelCategory.Movies, "Кино", "Movies",  new String[]{"Фильм"}, false, null,48),
        SPORTS(ChannelCategory.Sports, "Спорт", "Sports", null, false, null,56),
        CHILDREN(ChannelCategory.Children, "Детские", "Kids",  new String[]{"Детский", "Муль"}, false, null,48),
        MUSIC(ChannelCategory.Music, "Музыкальные", "Music",  new String[]{"Музыка"}, false, null,48),
        NEWS(ChannelCategory.News, "Новостные", "News",  new String[]{"Новости"}, false, null,48),
        ADULT(ChannelCategory.Adult, "Для взрослых", "Adult", null, false, AdultTitleMatcher.instance,24),
        ALL(ChannelCategory.All, "Все каналы", "All channels", null, true, null,40),
        GAMES(ChannelCategory.Games, "Игры", "Games", null, false, null,56),
        RADIO(ChannelCategory.Radio, "Радио", "Radio", null, false, null,56);

        ChannelGenre(ChannelCategory genreType, String title, String englishName, String[] keywords, boolean hidden, kotlin.jvm.functions.Function1 adultMatcher, int i) {
            // The last argument is a mask that overrides the other arguments with defaults: 8
            // empties keywords, 16 clears hidden and 32 drops the matcher. ALL passes 40 (8|32)
            // and so keeps hidden true. ADULT passes 24 (8|16) and so keeps AdultTitleMatcher.
            // Every genre that passes null keywords also sets bit 8, so keywords is never null
            // when findGenre iterates it.
            keywords = (i & 8) != 0 ? new String[0] : keywords;
            hidden = (i & 16) != 0 ? false : hidden;
            adultMatcher = (i & 32) != 0 ? null : adultMatcher;
            this.genreType = genreType;
            this.title = title;
            this.englishName = englishName;
            this.keywords = keywords;
            this.hidden = hidden;
            this.extraMatcher = adultMatcher;
        }

        public static final class GenreFinder {
            /**
             * The marker argument is ignored.
             */
            public GenreFinder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            }

            /**
             * Finds the appropriate genre for a given name
             *
             * @param name Channel category name to search
             * @param defaultGenre Default genre to return if no match found
             * @return Matching ChannelGenre or defaultGenre
             */
            public final ChannelGenre findGenre(String name, ChannelGenre defaultGenre) {
                ChannelGenre cg;

                // Check if name matches any genre name
                boolean isRussian = LocaleHelper.instance.isCyrillicLocale();
                // First pass: take the first visible genre whose English name is a
                // case-insensitive prefix or suffix of name. Its Russian title is also tried, but
                // only in a Cyrillic locale. For example, "Sports HD" matches SPORTS by prefix,
                // and "HD Movies" matches MOVIES by suffix.
                Iterator it = ((List) ((kotlin.Lazy) allGenres).getValue()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        cg = null;
                        break;
                    }
                    cg = (ChannelGenre) it.next();
                    ChannelGenre it2 = cg;
                    if (kotlin.text.StringsKt.startsWith(name, it2.englishName, true) || (isRussian &&
                            kotlin.text.StringsKt.startsWith(name, it2.title, true)) ||
                            kotlin.text.StringsKt.endsWith(name, it2.englishName, true) ||
                            (isRussian && kotlin.text.StringsKt.endsWith(name, it2.title, true))) {
                        break;
                    }
                }
                if (cg != null) {
                    return cg;
                }

                // Check if name matches any keyword or the extra matcher
                ChannelGenre cg2 = null;
                // Second pass: for each genre, keywords are tried as case-insensitive prefixes or
                // suffixes, then its extra matcher, before moving to the next genre. Keywords are
                // checked in any locale, so "Мультфильмы" finds CHILDREN through "Муль".
                Iterator it2 = ((List) ((kotlin.Lazy) allGenres).getValue()).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object element = it2.next();
                    ChannelGenre it3 = (ChannelGenre) element;
                    String[] strArr = it3.keywords;
                    int length = strArr.length;
                    int i = 0;
                    boolean z = false;
                    while (i < length) {
                        String keyword = strArr[i];
                        if (kotlin.text.StringsKt.startsWith(name, keyword, true) || kotlin.text.StringsKt.endsWith(name, keyword, true)) {
                            z = true;
                            break;
                        }
                        i++;
                    }
                    if (!z) {
                        // The matcher gets the name lower-cased in the default locale; an empty
                        // name is passed as it is. For example, "Private 18+" fails every earlier
                        // check, but its lower-cased form contains "private", so ADULT is
                        // returned.
                        z = it3.extraMatcher != null && it3.extraMatcher.invoke(name.length() == 0 ? name : name.toLowerCase(Locale.getDefault())).booleanValue();
                    }
                    if (z) {
                        cg2 = (ChannelGenre) element;
                        break;
                    }
                }

                // Return matched genre or default
                return (cg2 != null) ? cg2 : defaultGenre;
            }
        }

        public static final GenreFinder companion = new GenreFinder(null);

        /**
         * Computed once, on first use, by either pass.
         */
        public static final kotlin.Lazy<List<ChannelGenre>> allGenres = kotlin.LazyKt.lazy(VisibleGenresProvider.instance);

        /**
         * Category type of this genre
         */
        public final ChannelCategory genreType;

        /**
         * English name, matched against category titles
         */
        public final String englishName;

        /**
         * Russian name, matched against category titles in a Cyrillic locale
         */
        public final String title;

        /**
         * Further words matched against category titles
         */
        public final String[] keywords;

        /**
         * Optional extra check of a category title, applied when no keyword matched
         */
        public final kotlin.jvm.functions.Function1<String, Boolean> extraMatcher;

        /**
         * Left out of the genres used for matching
         */
        public final boolean hidden;
    }
