/*
 * Parses a VodInfo with ItemFieldReader, then places it in the tree according to whether a seasons
 * list was read. Without seasons, the title becomes one Show item under root, with sources built
 * from its own files, and it is also added to items. With seasons, it becomes a Group under
 * seriesRoot that is added to seriesItems; this group holds one Group per season and one Show per
 * episode, and each episode has its own sources. In both cases a non-null category then files the
 * top node in a category group kept in categoryGroups, under one subgroup per genre title, through
 * CatalogGroups.Companion.addToGroup.
 */
package app.vod.parse;

import android.support.v4.media.b_2;
import android.util.JsonReader;

import app.catalog.CatalogGroups;
import app.channels.GroupKind;
import kotlin.jvm.internal.Intrinsics;
import app.epg.EventRecord;
import app.json.JsonArrayHelper;
import app.player.AppBase;
import app.util.AppUtils;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * Reads one series object and attaches it to the VodParseResult's catalog tree. The reader must sit at
 * the object's opening brace. The result is Unit because everything built goes into the VodParseResult's
 * collections.
 */
public final class SeriesTreeReader extends Lambda implements Function0 {
    public SeriesTreeReader(JsonReader jsonReader, VodParseResult channel) {
        super(0);
        this.reader = jsonReader;
        this.parser = channel;
    }

    @Override
    public final Object invoke() {
        try {
            // The field loop below is the only thing that fills this object, and every step after
            // endObject reads from it.
            final VodParseResult.VodInfo series = new VodParseResult.VodInfo();
            reader.beginObject();
            JsonArrayHelper.forEachField(
                    reader,
                    new ItemFieldReader(
                            reader,
                            series,
                            parser
                    )
            );
            reader.endObject();
            VodParseResult channel = parser;
            List<VodParseResult.SeriesModel> seasons = series.seasons;
            // Only a null list chooses this branch. Any non-null list, including one read as
            // empty, takes the series branch and yields a group with no season children.
            if (seasons == null) {
                // A single title without seasons goes straight under the root.
                final CatalogItem catalogItem2 = new CatalogItem(channel.root, GroupKind.Show);
                catalogItem2.setName(series.name);
                // This title plays directly, so it gets sources from its own files. In the series
                // branch the group gets none, and only its episodes do.
                catalogItem2.sources = channel.buildSources(series.files);
                channel.applyInfo(catalogItem2, series);
                channel.root.children.add(catalogItem2);
                channel.items.add(catalogItem2);
                catalogItem2.record.meta = series.meta;
                String str = series.category;
                if (str != null) {
                    // categoryGroups holds one top group per distinct category string, created on
                    // first use with a null parent. Later titles reuse it, so two titles with
                    // category "Movies" share one group.
                    Map<String, CatalogItem> map = channel.categoryGroups;
                    CatalogItem catalogItem3 = (CatalogItem) map.get(str);
                    if (catalogItem3 == null) {
                        CatalogItem catalogItem4 = new CatalogItem(null, GroupKind.Group);
                        catalogItem4.setName(str);
                        map.put(str, catalogItem4);
                        catalogItem3 = catalogItem4;
                    }
                    // A missing genre list counts as empty. The category group is still created,
                    // but the title is added to no subgroup.
                    List<VodParseResult.CategoryModel> list = series.genres;
                    if (list == null) {
                        list = (List) EmptyList.INSTANCE;
                    }
                    for (final VodParseResult.CategoryModel categoryModel : list) {
                        // This is a linear search by record.name for the genre title.
                        // Intrinsics.areEqual treats two nulls as equal, so a genre with a null
                        // title reuses an existing subgroup with a null name.
                        Iterator<CatalogItem> it = catalogItem3.children.iterator();
                        CatalogItem catalogItem5 = null;
                        while (it.hasNext()) {
                            CatalogItem next = it.next();
                            if (Intrinsics.areEqual(next.record.name, categoryModel.title)) {
                                catalogItem5 = next;
                                break;
                            }
                        }
                        // When a genre first appears under this category, its subgroup is created
                        // and attached, so the next title with that genre finds it.
                        if (catalogItem5 == null) {
                            catalogItem5 = new CatalogItem(catalogItem3, GroupKind.Group);
                            catalogItem5.setName(categoryModel.title);
                            catalogItem3.children.add(catalogItem5);
                        }
                        CatalogItem catalogItem6 = catalogItem5;
                        CatalogGroups.Companion.addToGroup(catalogItem6, catalogItem2);
                    }
                }
            } else {
                // A series becomes a group with one subgroup per season and one item per episode.
                final CatalogItem seriesGroup = new CatalogItem(channel.seriesRoot, GroupKind.Group);
                seriesGroup.setName(series.name);
                channel.applyInfo(seriesGroup, series);
                seriesGroup.record.meta = series.meta;
                channel.seriesRoot.children.add(seriesGroup);
                channel.seriesItems.add(seriesGroup);
                // Seasons keep the order in which they were read, and nothing here sorts them by
                // number.
                for (final VodParseResult.SeriesModel seriesModel : seasons) {
                    CatalogItem m = new CatalogItem(seriesGroup, GroupKind.Group);
                    // Season groups carry the series name, and they are told apart by
                    // record.season and by the title built below.
                    m.setName(seriesGroup.record.name);
                    m.record.season = seriesModel.number;
                    String trimToNull = AppUtils.trimToNull(seriesModel.name);
                    EventRecord eventRecord = m.record;
                    // With a name, the title is the number, the localized season label, a dash and
                    // the name; for example, season 2 named "Finale" gives "2 <label> — Finale".
                    // When trimToNull returns null, the else branch is used instead.
                    if (trimToNull != null) {
                        int intValue = seriesModel.number;
                        eventRecord.title = intValue + " " + AppBase.getInstance().getString(R.string.player_episode_details_season) + " — " + trimToNull;
                    } else {
                        // The builder holds the season number and a space, and b_2.c receives it
                        // together with the season string resource id.
                        StringBuilder sb = new StringBuilder();
                        sb.append(seriesModel.number);
                        sb.append(' ');
                        eventRecord.title = b_2.c(R.string.player_episode_details_season, sb);
                    }
                    channel.applyInfo(m, series);
                    m.record.meta = series.meta;
                    seriesGroup.children.add(m);
                    List<VodParseResult.SeasonModel> episodes = seriesModel.episodes;
                    // A season without a series array still adds its group, but with no episode
                    // children.
                    if (episodes == null) {
                        episodes = (List) EmptyList.INSTANCE;
                    }
                    for (final VodParseResult.SeasonModel seasonModel : episodes) {
                        CatalogItem catalogItem = new CatalogItem(m, GroupKind.Show);

                        // Episodes also carry the series name, and they are distinguished by
                        // season, episode number and trimmed episode name, for example season 1,
                        // episode 3.
                        catalogItem.setName(seriesGroup.record.name);
                        EventRecord episodeRecord = catalogItem.record;
                        episodeRecord.season = seriesModel.number;
                        episodeRecord.episode = seasonModel.number;
                        episodeRecord.title = AppUtils.trimToNull(seasonModel.name);
                        catalogItem.sources = channel.buildSources(seasonModel.files);
                        channel.applyInfo(catalogItem, series);
                        catalogItem.record.meta = series.meta;
                        m.children.add(catalogItem);
                    }
                }
                // This is the same category and genre filing as in the single-title branch, but
                // here the series group is the node that gets added.
                String str = series.category;
                if (str != null) {
                    Map<String, CatalogItem> map = channel.categoryGroups;
                    CatalogItem catalogItem3 = (CatalogItem) map.get(str);
                    if (catalogItem3 == null) {
                        CatalogItem catalogItem4 = new CatalogItem(null, GroupKind.Group);
                        catalogItem4.setName(str);
                        map.put(str, catalogItem4);
                        catalogItem3 = catalogItem4;
                    }
                    List<VodParseResult.CategoryModel> list = series.genres;
                    if (list == null) {
                        list = (List) EmptyList.INSTANCE;
                    }
                    for (final VodParseResult.CategoryModel categoryModel : list) {
                        Iterator<CatalogItem> it = catalogItem3.children.iterator();
                        CatalogItem catalogItem5 = null;
                        while (it.hasNext()) {
                            CatalogItem next = it.next();
                            if (Intrinsics.areEqual(next.record.name, categoryModel.title)) {
                                catalogItem5 = next;
                                break;
                            }
                        }
                        if (catalogItem5 == null) {
                            catalogItem5 = new CatalogItem(catalogItem3, GroupKind.Group);
                            catalogItem5.setName(categoryModel.title);
                            catalogItem3.children.add(catalogItem5);
                        }
                        CatalogItem catalogItem6 = catalogItem5;
                        CatalogGroups.Companion.addToGroup(catalogItem6, seriesGroup);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked reader exceptions through the lambda interface unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final JsonReader reader;
    public final VodParseResult parser;
}
