/*
 * Shows a CategoryManager's category list when invoked. It fetches categories from the shared
 * channel guide, drops those whose group the repository cache marks hidden, sorts the rest by
 * display name, and passes them with a localized title to CategoryManager.showCategoryList. The
 * manager and activity are captured at construction, but repository state is read only at invoke
 * time, so the list reflects the cache as it stands when the action runs.
 */
package app.channels3;

import android.app.Activity;

import java.util.ArrayList;

import app.channels.CategoryItem;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CategoryManagerAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final CategoryManager $manager;

    public CategoryManagerAction(CategoryManager navigator, Activity activity) {
        super(0);
        this.$manager = navigator;
        this.$activity = activity;
    }

    @Override
    public Unit invoke() {
        CategoryManager navigator = this.$manager;
        Activity activity = this.$activity;
        AppBase appBase = AppBase.EMPTY;
        String string = AppBase.getInstance().getString(R.string.cfg_channel_manager_categories);
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // The guide's category listing is requested with fixed flag arguments, then walked once
        // and copied into a fresh list, so this code never edits the guide's own collection.
        Iterable listChannels = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
        ArrayList arrayList = new ArrayList();
        for (Object t : listChannels) {
            CategoryItem categoryItem = (CategoryItem) t;
            ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
            // A category is kept unless the Intrinsics.areEqual check on its group's hidden flag and TRUE
            // passes.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(ChannelRepository.cache.getGroup(categoryItem).hidden, Boolean.TRUE)) {
                arrayList.add(t);
            }
        }
        CategoryManager navigator2 = this.$manager;
        // Sorting uses ChannelNameComparator2 bound to the same manager, so the order follows that
        // manager's display names without regard to case; sortedWith returns a new list instead of
        // sorting in place.
        CategoryManager.showCategoryList(navigator, activity, string, kotlin.collections.CollectionsKt.sortedWith(arrayList, new ChannelNameComparator2<>(navigator2)));
        return Unit.INSTANCE;
    }
}
