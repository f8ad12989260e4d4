package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.text.StringsKt;

/**
 * The app's store of small values under numbered keys ("117" last guide channel, "119"
 * favourites, "125" recent channels, "136" picture-in-picture channel and so on), kept in the
 * "values" preferences file. Also the counter that tells a running search that a newer one began.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    /** The application context, set by AppBase.onCreate. */
    public static Context appContext;
    /** Raised by each new search; a search whose number is no longer current stops. */
    public static final AtomicInteger generation = new AtomicInteger();

    private SharedPreferences preferences;

    private Analytics() {
    }

    private synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = appContext.getSharedPreferences("values", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String get(String key) {
        return preferences().getString(key, null);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** True when the text holds one of the search terms (the alternatives of one query), ignoring case. */
    public boolean matchesId(List<String> keys, String text) {
        if (text == null) {
            return false;
        }
        for (String key : keys) {
            if (StringsKt.contains(text, key, true)) {
                return true;
            }
        }
        return false;
    }

    /** True when the record's name or title holds one of the search terms. */
    public boolean matchesInfo(List<String> keys, EventRecord record) {
        return matchesId(keys, record.name) || matchesId(keys, record.title);
    }

    /** The category with the given id, else the channel's own category. */
    public CategoryItem categoryFor(Channel channel, String categoryId) {
        CategoryItem category = ChannelGuide.findChannel$default(ChannelRepository.guide, categoryId, null, 2);
        return category != null ? category : channel.category;
    }
}
