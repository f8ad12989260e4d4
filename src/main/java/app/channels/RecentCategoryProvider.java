/*
 * Builds the CategoryItem behind CategoryHandler.recentCategory on first access, with the Recent
 * genre, a decoded key and a title looked up from the category_recent_channels string resource.
 */
package app.channels;

import app.launch.ChannelCategory;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * Lazy initializer for the "Recent" category.
 */
public final class RecentCategoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RecentCategoryProvider instance = new RecentCategoryProvider();

    @Override
    public Object invoke() {
        return new CategoryItem(
            ChannelCategory.Recent,
            StringDecoder.decode(-3003151624951361852L),
            android.support.v4.media.c_2.a(R.string.category_recent_channels, -3003151663606067516L)
        );
    }

    public RecentCategoryProvider() {
        super(0);
    }
}
