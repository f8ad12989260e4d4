package app.vod.parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.channels.GroupKind;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import programs.ListMapper;

/**
 * Collects a grouped listing (a group name with its entries) into catalogue items: one category
 * per group name in byKey, in the order met; entries of a nameless group go to roots. An entry
 * gives its title (name or title), address (url), poster (logo or poster), description, year and
 * genres (genre or genres, comma separated).
 */
public final class ItemCollector extends Lambda<Unit> implements Function2<String, List<? extends Map<String, String>>, Unit> {
    public final LinkedHashMap<String, CatalogItem> byKey = new LinkedHashMap<>();
    public final ArrayList<CatalogItem> roots = new ArrayList<>();

    public ItemCollector() {
        super(2);
    }

    @Override
    public Unit invoke(String group, List<? extends Map<String, String>> entries) {
        String name = AppUtils.trimToNull(group);
        CatalogItem category = null;
        if (name != null) {
            category = byKey.get(name);
            if (category == null) {
                category = new CatalogItem(null, GroupKind.Group);
                category.setTitle(name);
                byKey.put(name, category);
            }
        }
        for (Map<String, String> entry : entries) {
            String title = AppUtils.trimToNull(first(entry, "name", "title"));
            String url = AppUtils.trimToNull(entry.get("url"));
            if (title == null || url == null) {
                continue;
            }
            CatalogItem item = new CatalogItem(category, GroupKind.Show);
            item.setTitle(title);
            item.url = url;
            item.record.posterUrl = AppUtils.trimToNull(first(entry, "logo", "poster"));
            item.record.description = AppUtils.trimToNull(entry.get("description"));
            item.record.year = AppUtils.toIntOrDefault(AppUtils.trimToNull(entry.get("year")), 0);
            String genres = first(entry, "genre", "genres");
            item.record.genres = genres != null ? ListMapper.convert(Arrays.asList(genres.split(","))) : null;
            (category != null ? category.children : roots).add(item);
        }
        return Unit.INSTANCE;
    }

    private static String first(Map<String, String> entry, String key, String other) {
        String value = entry.get(key);
        return value != null ? value : entry.get(other);
    }
}
