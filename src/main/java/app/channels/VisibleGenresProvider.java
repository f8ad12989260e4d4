/*
 * Builds, for ChannelGenre.allGenres, the list of genres not marked hidden.
 */
package app.channels;

import java.util.ArrayList;

/**
 * Provides all genres that are not hidden
 */
public final class VisibleGenresProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final VisibleGenresProvider instance = new VisibleGenresProvider();

    @Override
    public Object invoke() {
        ChannelGenre[] genres = ChannelGenre.values();
        ArrayList<ChannelGenre> visible = new ArrayList<>();
        int length = genres.length;
        int i = 0;
        while (i < length) {
            ChannelGenre genre = genres[i];
            // Only ALL is hidden, so the list holds the other eleven genres in declaration order,
            // which is the priority findGenre follows.
            if (!genre.hidden) {
                visible.add(genre);
            }
            i++;
        }
        return visible;
    }

    public VisibleGenresProvider() {
        super(0);
    }
}
