/*
 * Builds the CategoryItem behind CategoryHandler.allCategory on first access, with the
 * ChannelCategory.All genre.
 */
package app.channels;

import app.launch.ChannelCategory;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * Lazy initializer for the "All Channels" category.
 */
public final class AllCategoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AllCategoryProvider instance = new AllCategoryProvider();

    @Override
    public Object invoke() {
        // The second argument becomes the key, with any '|' replaced by '_'. The result of the
        // resource lookup becomes the title.
        return new CategoryItem(
            ChannelCategory.All,
            StringDecoder.decode(-3003150284921565500L),
            android.support.v4.media.c_2.a(R.string.category_all_channels, -3003150345051107644L)
        );
    }

    public AllCategoryProvider() {
        super(0);
    }
}
