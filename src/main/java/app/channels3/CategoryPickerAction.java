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

/**
 * Builds and shows the category choice sheet for moving one channel.
 */
public final class CategoryPickerAction extends Lambda implements Function0 {

    public CategoryPickerAction(Activity activity, CategoryItem channel, Function0<Unit> onSubmit, Function1<? super CategoryItem, Unit> onClose) {
        super(0);
        this.activity = activity;
        this.channel = channel;
        this.onDone = onSubmit;
        this.onSelected = (Function1<CategoryItem, Unit>) onClose;
    }

    @Override
    public Object invoke() {
        Activity activity = this.activity;
        CategoryItem channel = this.channel;
        Function0<Unit> onSubmit = this.onDone;
        final Function1<CategoryItem, Unit> onClose = this.onSelected;
        SelectCategoryHandler selectCategoryHandler = new SelectCategoryHandler(channel, activity, onSubmit, onClose);
        AppBase appBase = AppBase.EMPTY;
        ActionSheet actionSheet = new ActionSheet(android.support.v4.media.c_2.a(R.string.select_category, -3003240444875043132L), selectCategoryHandler, false, 4);
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // The first entry appears only when the channel already has a group name, and that name
        // goes into the entry.
        String groupId = ChannelRepository.cache.getGroup(channel).alias;
        if (groupId != null) {
            // The mask here is 261882, which differs from the others' 261886 only by 4 (bit 2).
            // That is the bit for the groupId argument, which this entry passes explicitly.
            ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.no, -3003240603788833084L), 0, groupId, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CANCEL, null, null, null, false, null, null, null, null, null, new ChannelHideAction(channel, onSubmit), 261882);
        }
        ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.channel_move_new_cat, -3003240762702623036L), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PLUS, null, null, null, false, null, null, null, null, null, new NewCategoryPrompt(activity, selectCategoryHandler, channel, onSubmit), 261886);
        // With mask 5 (bits 0 and 2), only the true argument is passed as given.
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
