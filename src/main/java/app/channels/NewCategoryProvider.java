/*
 * Builds the CategoryItem behind CategoryHandler.newCategory on first access. It uses the New
 * genre, a decoded key and a title looked up from the category_recently_added string resource.
 */
package app.channels;

import app.launch.ChannelCategory;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * Lazy initializer for the "New" category.
 */
public final class NewCategoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final NewCategoryProvider instance = new NewCategoryProvider();

  @Override
  public Object invoke() {
    return new CategoryItem(
        ChannelCategory.New,
        StringDecoder.decode(-3003151221224436028L),
        android.support.v4.media.c_2.a(R.string.category_recently_added, -3003151277059010876L)
    );
  }

  public NewCategoryProvider() {
    super(0);
  }
}
