/*
 * Adds the captured catalog item to the favourites list of the shared ChannelRepository browser,
 * then schedules a save of that list. The new FavoriteEntry copies the item's state key, source
 * id, URL and extras JSON, plus its record's name, number, index, label and meta. The list is
 * copied, extended, and assigned back to marks.favorites before the SaveStateAction is scheduled.
 */
package app.channels3;

import java.util.ArrayList;
import java.util.List;

import app.backup.FavoriteEntry;
import app.backup.SaveStateAction;
import app.vod.parse.CatalogItem;
import kotlin.collections.CollectionsKt;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AddChannelAction extends Lambda implements Function0 {
    public final CatalogItem $channel;

    public AddChannelAction(CatalogItem catalogItem) {
        super(0);
        this.$channel = catalogItem;
    }

    @Override
    public Object invoke() {
        ChannelRepository repositories = ChannelRepository.INSTANCE;
        ChannelBrowser marks = ChannelRepository.browser;
        CatalogItem catalogItem = this.$channel;
        // Copying first means the old list object is never changed, so anything still holding it
        // keeps the entries it had.
        List mutableList = CollectionsKt.toMutableList(marks.favorites);
        ArrayList arrayList = new ArrayList<>(mutableList);
        // Nothing checks for an existing entry, so running this twice for the same item leaves two
        // equal favourites in the list.
        arrayList.add(new FavoriteEntry(catalogItem.stateKey, catalogItem.sourceId, catalogItem.record.name, catalogItem.record.number, catalogItem.record.index, catalogItem.record.label, catalogItem.url, catalogItem.extrasJson, catalogItem.record.meta));
        marks.favorites = arrayList;
        // The save gets the same ArrayList that was just assigned to marks.favorites.
        SaveStateAction saveStateAction = new SaveStateAction(arrayList);
        repositories.schedule(10, saveStateAction);
        return Unit.INSTANCE;
    }
}
