/*
 * Applies a name entered in the rename dialog to a channel group. If the trimmed input is non-null
 * and differs from the current name, it rewrites the old name inside the titles of catalog items
 * under ChannelRepository.browser's root, renames the group and saves the joined group list to the
 * channels setting. GuideRefresher.refresh runs after every call, including a null or unchanged
 * name.
 */
package app.settings;

import app.events.ChannelGroup;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class RenameAction extends Lambda implements Function1 {
    public final GuideState state;
    public final ChannelGroup channel;
    public final ArrayList<ChannelGroup> channels;

    @Override
    public Object invoke(Object input) {
        String name = AppUtils.trimToNull((String)input);
        // An unchanged name is not applied.
        name = name != null && !kotlin.jvm.internal.Intrinsics.areEqual(name, this.channel.name)?name:null;
        if(name != null) {
            ChannelGroup channel = this.channel;
            ArrayList<ChannelGroup> channels = this.channels;
            ChannelBrowser browser = ChannelRepository.browser;
            // The old name is kept before channel.name is overwritten, because the title
            // replacement below needs it.
            String oldName = channel.name;
            Iterable children = (Iterable)browser.root.children;
            ArrayList<Object> items = new ArrayList<>();
            Iterator iterator = children.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                // Only children whose kind has ordinal 0 are collected, and other kinds keep their
                // titles.
                if(((CatalogItem)element).kind.ordinal() == 0) {
                    items.add(element);
                }
            }

            Iterable<CatalogItem> matching = (Iterable)items;

            // Items that carry the old channel name in their title get the new one.
            for (CatalogItem item : matching) {
                // The match is case-sensitive, works on substrings and replaces every occurrence:
                // renaming Sport to Sports turns "Sport HD" into "Sports HD" and "Sportlife" into
                // "Sportslife".
                if (kotlin.text.StringsKt.contains(item.record.name, oldName, false)) {
                    item.setName(kotlin.text.StringsKt.replace(item.record.name, oldName, name, false));
                }
            }

            channel.name = name;
            // The list is joined the same way as in RemoveItemAction, after the rename, so the
            // saved text carries the new name.
            String joined = kotlin.collections.CollectionsKt.joinToString(channels, ";", "", "", -1, "...", null);
            AppSettings2.options.set(AppSettings2.channelsSetting, AppUtils.trimToNull(joined), false);
        }

        GuideRefresher.refresh(this.state);
        return Unit.INSTANCE;
    }

    public RenameAction(GuideState state, ChannelGroup channel, ArrayList<ChannelGroup> channels) {
        super(1);
        this.state = state;
        this.channel = channel;
        this.channels = channels;
    }
}
