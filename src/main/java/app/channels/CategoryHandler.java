package app.channels;

import android.app.Activity;
import app.launch.ChannelCategory;
import app.player.menu.ActionSheet;
import app.player.menu.QuickSettingsMenu;
import java.util.List;
import strings.StringDecoder;

/**
 * Holds the built-in categories and opens the categories that need a menu of their own.
 *
 * @see CategoryItem
 * @see Category
 */
public final class CategoryHandler {

    public static final CategoryHandler instance = new CategoryHandler();

    /**
     * Shared built-in categories, each built by its provider class.
     */
    public static final kotlin.Lazy<CategoryItem> favoriteCategory = kotlin.LazyKt.lazy(FavoriteCategoryProvider.instance);

    public static final kotlin.Lazy<CategoryItem> allCategory = kotlin.LazyKt.lazy(AllCategoryProvider.instance);

    public static final kotlin.Lazy<CategoryItem> recentCategory = kotlin.LazyKt.lazy(RecentCategoryProvider.instance);

    public static final kotlin.Lazy<CategoryItem> newCategory = kotlin.LazyKt.lazy(NewCategoryProvider.instance);

    public static final kotlin.Lazy<CategoryItem> quickSwitchCategory = kotlin.LazyKt.lazy(QuickSwitchCategoryProvider.instance);

    /**
     * Opens the specified category when it needs a menu of its own.
     *
     * @param activity Android Activity context
     * @param cat Category to open
     * @param onCatSelect Called with the child category picked from the sheet
     * @param onDismiss Passed on to the quick settings menu
     * @return True if the category was opened here
     */
    public final boolean openCategory(Activity activity, CategoryItem cat,
                                      kotlin.jvm.functions.Function1<? super CategoryItem, kotlin.Unit> onCatSelect,
                                      kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        StringDecoder.decode(-3003151843994693948L);
        boolean showScreen = true;
        // A null item or a null genre takes the default branch and returns false.
        ChannelCategory genre = cat != null ? cat.genre : null;
        // Ordinals of the two categories opened here
        switch (genre == null ? -1 : genre.ordinal()) {
            // A sheet is shown only when onCatSelect is given, yet true is returned either way.
            case 16 -> {
                if (onCatSelect != null) {
                    ActionSheet sheet = new ActionSheet(cat.title, null, true, 2);
                    // Null children give an empty sheet. Otherwise rows are ordered with
                    // TitleComparator.
                    List<? extends CategoryItem> list = cat.children;
                    if (list != null) {
                        for (CategoryItem cc : (List<CategoryItem>) kotlin.collections.CollectionsKt.sortedWith(list, new TitleComparator<>())) {
                            // Each row binds its own child to both the edit and the select action.
                            // cc.genre must be non-null for the icon.
                            ActionSheet.addItem(sheet, cc.title, 0, null, 0, null, false, false, null, cc.genre.icon, null, null, null, false, null, new RestrictedEditAction(cc, activity), null, null, null, new SelectCallback(onCatSelect, cc), 245502);
                        }
                    }
                    sheet.show(activity);
                }
            }
            // The menu is only constructed here. A null onDismiss is tolerated by CallbackInvoker.
            case 15 -> new QuickSettingsMenu(activity, new CallbackInvoker(onDismiss));
            // False means this category was not opened here.
            default -> showScreen = false;
        }
        return showScreen;
    }
}
