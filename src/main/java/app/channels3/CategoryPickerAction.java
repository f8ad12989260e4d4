/*
 * Builds and shows an action sheet, titled from R.string.select_category, for moving one item
 * between named groups. When the item already has a group alias, the first entry runs
 * ChannelHideAction. Next comes a new-category entry that asks for a name. Then there is one
 * folder entry for each distinct existing alias, sorted without regard to case. Choosing an alias,
 * or typing a new one, runs CategoryMoveItem, which writes the alias, schedules the group save and
 * runs onDone. ChannelConfirmAction wraps the same callbacks and is also given to
 * NewCategoryPrompt as its back action.
 */
package app.channels3;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

import app.channels.CategoryItem;
import app.player.menu.ActionSheet;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CategoryPickerAction extends Lambda implements Function0 {

    public CategoryPickerAction(Activity activity, CategoryItem channel, Function0<Unit> onSubmit, Function1<? super CategoryItem, Unit> onClose) {
        super(0);
        this.activity = activity;
        this.channel = channel;
        this.onDone = onSubmit;
        this.onSelected = (Function1<CategoryItem, Unit>) onClose;
    }

    /** Category names in alphabetical order, whatever the case. */
    public static final class CategoryNameComparator<T> implements java.util.Comparator<T> {
        @Override
        public int compare(T a, T b) {
            // The casts assume string elements. Sorting aliases "news", "Music", "art" gives
            // "art", "Music", "news".
            return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
        }
    }

    /** Puts the category into the named group of categories, saves it and runs onDone. */
    public static final class CategoryMoveItem extends Lambda implements Function0 {
        public final CategoryItem channel;
        public final Function0<Unit> onDone;
        public final String name;

        public CategoryMoveItem(CategoryItem channel, Function0<Unit> onDone, String name) {
            super(0);
            this.channel = channel;
            this.onDone = onDone;
            this.name = name;
        }

        @Override
        public Object invoke() {
            // The alias is set before schedule() is called, so the queued save already includes
            // the new name.
            ChannelRepository.cache.getGroup(channel).alias = name;
            ChannelRepository.cache.groupSaveJob.schedule();
            // onDone is optional, and null skips it.
            if (onDone != null) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    /** Asks for the name of a new group and puts the category into it; leaving goes back. */
    public static final class NewCategoryPrompt extends Lambda implements Function0 {
        public final Activity activity;
        public final Function0<Unit> back;
        public final CategoryItem channel;
        public final Function0<Unit> onDone;

        public NewCategoryPrompt(Activity activity, Function0<Unit> back, CategoryItem channel, Function0<Unit> onDone) {
            super(0);
            this.activity = activity;
            this.back = back;
            this.channel = channel;
            this.onDone = onDone;
        }

        @Override
        public Object invoke() {
            new app.player.menu.TextInputDialog(AppBase.getInstance().getString(R.string.channel_move_new_cat), false, false, 4).show(activity, back,
                    value -> {
                        String name = app.util.AppUtils.trimToNull((String) value);
                        // Only a non-null result from trimToNull moves the item. A null result
                        // returns without changing anything.
                        if (name != null) {
                            new CategoryMoveItem(channel, onDone, name).invoke();
                        }
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        Activity activity = this.activity;
        CategoryItem channel = this.channel;
        Function0<Unit> onSubmit = this.onDone;
        final Function1<CategoryItem, Unit> onClose = this.onSelected;
        ChannelConfirmAction selectCategoryHandler = new ChannelConfirmAction(channel, activity, onSubmit, onClose);
        AppBase appBase = AppBase.EMPTY;
        ActionSheet actionSheet = new ActionSheet(android.support.v4.media.c_2.a(R.string.select_category, -3003240444875043132L), selectCategoryHandler, false, 4);
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        String groupId = ChannelRepository.cache.getGroup(channel).alias;
        // The current alias decides whether this first entry appears. It is also passed as that
        // entry's third argument.
        if (groupId != null) {
            ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.no, -3003240603788833084L), 0, groupId, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CANCEL, null, null, null, false, null, null, null, null, null, new ChannelHideAction(channel, onSubmit), 261882);
        }
        ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.channel_move_new_cat, -3003240762702623036L), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PLUS, null, null, null, false, null, null, null, null, null, new NewCategoryPrompt(activity, selectCategoryHandler, channel, onSubmit), 261886);
        // This is the same listing call as in CategoryListDialog. The aliases therefore come from
        // every listed item, including the item being moved.
        Iterable iterable = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
        ArrayList arrayList = new ArrayList();
        for (CategoryItem categoryItem : (Iterable<CategoryItem>) iterable) {
            ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
            String group = ChannelRepository.cache.getGroup(categoryItem).alias;
            // Channels with no group name add nothing. The names that remain go through kotlin.collections.CollectionsKt.distinct
            // and kotlin.collections.CollectionsKt.sortedWith with CategoryNameComparator before becoming move entries.
            if (group != null) {
                arrayList.add(group);
            }
        }
        // distinct keeps the first occurrence of each alias. For example, ["Kids", "news", "Kids"]
        // becomes ["Kids", "news"], and the comparator then orders the result without regard to
        // case.
        Iterator it = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.distinct(arrayList), new CategoryNameComparator<>()).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ActionSheet.addItem(actionSheet, str, 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOLDER, null, null, null, false, null, null, null, null, null, new CategoryMoveItem(channel, onSubmit, str), 261886);
        }
        actionSheet.show(this.activity);
        return Unit.INSTANCE;
    }

    public final Activity activity;
    public final CategoryItem channel;
    public final Function0<Unit> onDone;
    public final Function1<CategoryItem, Unit> onSelected;
}
