/*
 * Builds the CategoryItem behind CategoryHandler.favoriteCategory on first access, using the
 * Favorite genre and the category_fav_channels string resource as its title.
 */
package app.channels;

import app.launch.ChannelCategory;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * Lazy initializer for the "Favorites" category.
 */
public final class FavoriteCategoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FavoriteCategoryProvider instance = new FavoriteCategoryProvider();

    @Override
    public Object invoke() {
        // Any '|' in the decoded second argument becomes '_' in the item's key.
        return new CategoryItem(
            ChannelCategory.Favorite,
            StringDecoder.decode(-3003150499669930300L),
            android.support.v4.media.c_2.a(R.string.category_fav_channels, -3003150559799472444L)
        );
    }

    public FavoriteCategoryProvider() {
        super(0);
    }
}
