/*
 * Builds the CategoryItem behind CategoryHandler.quickSwitchCategory on first access. It uses the
 * QuickSwitch genre, a decoded key and a title looked up from the menu_qs_provider string
 * resource.
 */
package app.channels;

import app.launch.ChannelCategory;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * Lazy initializer for the "Quick Switch" category.
 */
public final class QuickSwitchCategoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final QuickSwitchCategoryProvider instance = new QuickSwitchCategoryProvider();

    @Override
    public Object invoke() {
        return new CategoryItem(
            ChannelCategory.QuickSwitch,
            StringDecoder.decode(-3003151431677833532L),
            android.support.v4.media.c_2.a(R.string.menu_qs_provider, -3003151470332539196L)
        );
    }

    public QuickSwitchCategoryProvider() {
        super(0);
    }
}
