/*
 * A playlist source that builds its requests from the playlist's login and password and reshapes
 * the categories it gets back. loadChildren answers only for the root. It fetches a JSON array
 * into an ItemCollector and keeps the collected items that have children. Where those children
 * name at least two categories, it inserts a by-categories group and an unsorted group that holds
 * the original children. It then appends the collector's roots. processChannel may set an alias
 * from the channel code before the base processing. buildUri adds a channel-order parameter taken
 * from settings.
 */
package app.catalog;

import android.net.Uri;

import app.settings.AppSettings2;
import app.channels.Channel;
import app.channels.GroupKind;
import app.events.ChannelBrowser;
import app.player.AppBase;
import app.vod.parse.CatalogItem;
import app.vod.parse.ItemCollector;
import app.catalog.JsonArrayStreamReader;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.common.AppGlobals;
import app.common.UriBuilder;
import app.net.UrlBuilder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import app.playlist.PlaylistItem;
import strings.StringDecoder;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.catalog.CatalogGroups;
import wl.ukrainske.tv.R;

public final class GroupingSource extends SourceBase {

    public GroupingSource() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public List<CatalogItem> loadChildren(CatalogItem catalogItem, ChannelBrowser.LoadProgress loadProgress) {

        List<CatalogItem> list = EmptyList.INSTANCE;
        // Any non-null parent gets the empty list, because the whole tree is built in this single
        // root call.
        if (catalogItem != null) return list;

        // The path segment is one of two fixed values, chosen by whether the playlist type equals
        // a third.
        UriBuilder builder = UriBuilder.Companion.create(UriBuilder.BASE,
                Intrinsics.areEqual(getPlaylist().type, StringDecoder.decode(-3003175449134952764L)) ? StringDecoder.decode(-3003175496379593020L)
                        : StringDecoder.decode(-3003175547919200572L), true, null, 4);

        UriBuilder.append(builder, StringDecoder.decode(-3003175599458808124L), false, 2);
        UriBuilder.append(builder, StringDecoder.decode(-3003175638113513788L), false, 2);
        builder.param(StringDecoder.decode(-3003175655293382972L), getPlaylist().login);
        builder.param(StringDecoder.decode(-3003175681063186748L), getPlaylist().pass);
        ItemCollector itemcollector = new ItemCollector();
        IconValue groupIcon = IconValue.FILMSTRIP;
        try {
            // A failed fetch leaves the collector as filled so far, so the grouping below still
            // runs on partial or empty data.
            UrlBuilder.fetch(UrlBuilder.INSTANCE, builder.toString(), null, false, null, null, null, new JsonArrayStreamReader(itemcollector), 62);
        } catch (Exception e1) {
            // I/O failures are ignored, anything else is reported.
            if (!(e1 instanceof IOException)) AppGlobals.INSTANCE.logError(e1, null);
        }

        ArrayList<CatalogItem> result = new ArrayList<CatalogItem>();
        ArrayList<CatalogItem> arraylist3 = new ArrayList<CatalogItem>();
        // Only collected entries with at least one child become categories; childless entries in
        // byKey are dropped.
        for (CatalogItem catalogitem2 : itemcollector.byKey.values()) {
            if (!catalogitem2.children.isEmpty())
                arraylist3.add(catalogitem2);
        }
        for (CatalogItem category : arraylist3) {
            CatalogItem byCategories;
            if (!category.children.isEmpty()) {
                // Regroup the category's children by their own category names.
                ArrayList<CatalogItem> groups = new ArrayList<CatalogItem>();
                for (CatalogItem child : category.children) {
                    // A child that lists several category names is added to a group for each, so
                    // one item can sit in several groups. A null list keeps it out of every group.
                    Iterable<String> names = (Iterable<String>) child.record.getCategories();
                    if (names != null) {
                        for (String name : names) {
                            CatalogItem group = null;
                            // Groups are found by exact title with a linear search, so they stay
                            // in first-seen order.
                            for (CatalogItem candidate : groups) {
                                if (Intrinsics.areEqual(candidate.record.title, name)) {
                                    group = candidate;
                                    break;
                                }
                            }
                            if (group == null) {
                                group = new CatalogItem(null, GroupKind.Group);
                                group.setTitle(name);
                                groups.add(group);
                            }
                            CatalogGroups.Companion.addToGroup(group, child);
                        }
                    }
                }
                // Regrouping applies only when at least two distinct names were found. With zero
                // or one, byCategories stays null and the category keeps its flat children.
                if (groups.size() >= 2) {
                    byCategories = new CatalogItem(category, GroupKind.Group);
                    byCategories.setTitle(AppBase.getInstance().getString(R.string.category_by_categories));
                    byCategories.children.addAll(groups);
                    // Each group is re-parented to the new node, because it was created with a
                    // null parent.
                    for (CatalogItem group : byCategories.children) {
                        group.parent = byCategories;
                        group.icon = groupIcon;
                    }
                    byCategories.icon = IconValue.SHAPE_PLUS;
                } else {
                    byCategories = null;
                }
            } else {
                byCategories = null;
            }
            if (byCategories != null) {
                // The children are copied before clear() because the unsorted group needs the
                // original flat list. Afterwards the category holds exactly two children:
                // by-categories first, then unsorted.
                List<CatalogItem> unsortedItems = CollectionsKt.toMutableList(category.children);
                category.children.clear();
                category.children.add(byCategories);
                CopyOnWriteArrayList<CatalogItem> children = category.children;
                CatalogItem unsorted = new CatalogItem(category, GroupKind.Group);
                unsorted.setTitle(AppBase.getInstance().getString(R.string.category_by_unsorted));
                unsorted.icon = groupIcon;
                unsorted.children.addAll(unsortedItems);
                children.add(unsorted);
            }
            result.add(category);
        }
        // Categories come first in the returned list, followed by the collector's root items.
        return CollectionsKt.plus(result, itemcollector.roots);
    }


    @Override
    public List<String> getKeywords() {
        return Collections.singletonList(StringDecoder.decode(-3003174396867965244L));
    }

    @Override
    public boolean isLoggedIn() {
        // Both credentials only need to be non-null; empty strings still count as logged in.
        return getPlaylist().login != null && getPlaylist().pass != null;
    }

    @Override
    public boolean processChannel(Channel channel, Map<PlaylistItem.ItemAttribute, String> map) {

        // An alias that is already set is kept. Otherwise the code, lowercased with the default
        // locale, is tested against two fixed substrings in turn. On either match the alias
        // becomes the code up to its first space, for example "Abc HD" gives "Abc". A code with no
        // space becomes the alias whole.
        if (channel.alias == null) {
            String s = channel.code;
            boolean flag = s.length() == 0;
            if (!flag) s = s.toLowerCase(Locale.getDefault());
            if (!StringsKt.contains(s, StringDecoder.decode(-3003175114127503676L), false)) {
                s = channel.code;
                flag = s.length() == 0;
                if (!flag) s = s.toLowerCase(Locale.getDefault());
                if (StringsKt.contains(s, StringDecoder.decode(-3003175393300377916L), false))
                    channel.setAlias(StringsKt.substringBefore(channel.code, ' ', channel.code));
            } else channel.setAlias(StringsKt.substringBefore(channel.code, ' ', channel.code));
        }
        return super.processChannel(channel, map);
    }

    @Override
    public Uri buildUri() {

        UriBuilder builder = UriBuilder.Companion.create(UriBuilder.BASE, StringDecoder.decode(-3003174444112605500L), true, null, 4);
        UriBuilder.append(builder, StringDecoder.decode(-3003174491357245756L), false, 2);
        builder.param(StringDecoder.decode(-3003174525716984124L), getPlaylist().login);
        builder.param(StringDecoder.decode(-3003174564371689788L), getPlaylist().pass);
        builder.param(StringDecoder.decode(-3003174603026395452L), StringDecoder.decode(-3003174624501231932L));
        String key = StringDecoder.decode(-3003174641681101116L);
        String s1 = AppSettings2.CHANNEL_ORDER.getString(false);
        // The channel-order setting is matched against two fixed values, and each maps to its own
        // order parameter. Any other value, null included, falls through to the third.
        String s2 = Intrinsics.areEqual(s1, StringDecoder.decode(-3003174671745872188L)) ? StringDecoder.decode(-3003174688925741372L)
                : Intrinsics.areEqual(s1, StringDecoder.decode(-3003174744760316220L)) ? StringDecoder.decode(-3003174757645218108L)
                : StringDecoder.decode(-3003174770530119996L);
        builder.param(key, s2);
        return builder.build();
    }

    @Override
    public int getReloadInterval() {
        return 2;
    }

    @Override
    public int getMaxConnections() {
        // Limits this source to a single connection.
        return 1;
    }
}
