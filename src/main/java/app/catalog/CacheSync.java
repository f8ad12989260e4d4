/*
 * Turns one day of catch-up rows into programme events for each matching channel and passes them
 * to a callback. invoke takes a day offset and adds that many days to the load context's start
 * time. It loads rows for that moment through ItemRow.loadRows. For each row whose channel key is
 * in the name map, it builds EventRecords from the row's items. Any exception during loading or
 * conversion is reported to AnalyticsLog, and the call still returns Unit.
 */
package app.catalog;

import app.channels.Channel;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.launch.AnalyticsLog;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.epg.EventRecord;
import app.util.RandomUtils;

public final class CacheSync extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ItemRow source;
    public final String key;
    public final LoadContext timeRange;
    public final Map<String, Channel> itemsByName;
    public final EpgLoader.EpgCallback listener;

    @Override
    public Unit invoke(Integer offset) {
        int offsetValue = offset.intValue();
        try {
            ArrayList arraylist = new ArrayList<EventRecord>();
            // Example: offset 2 adds RandomUtils.days(2) to startTime. The sum is divided by 1000
            // and cut to int before loadRows, so it is handled as milliseconds there.
            long time = timeRange.startTime + RandomUtils.days(offsetValue);
            List<ItemRow.MovieTarget> list = ItemRow.loadRows(source, key, (int) (time / 1000));
            Map<String, Channel> map = itemsByName;
            EpgLoader.EpgCallback callback = listener;
            for (ItemRow.MovieTarget movietarget : list) {

                Channel channel3 = map.get(((ItemRow.MovieTarget) movietarget).channelKey);
                // Rows whose channel key has no entry in the map are skipped, and no callback is
                // made for them.
                if (channel3 != null) {

                    List<ItemRow.MovieInfo> list1 = movietarget.items;

                    if (!list1.isEmpty()) {
                        // One list is reused for every channel and cleared first. The callback
                        // gets the same list instance each time, refilled for the current channel
                        // only.
                        arraylist.clear();
                        for (ItemRow.MovieInfo catchupitem : list1) {
                            // Item start and end are multiplied by 1000L, so the arithmetic is
                            // done in long and the event times come out in milliseconds.
                            EventRecord eventrecord = new EventRecord(catchupitem.start * 1000L, catchupitem.end * 1000L, channel3.name);
                            eventrecord.title = catchupitem.title;
                            eventrecord.description = AppUtils.trimToNull(catchupitem.description);
                            arraylist.add(eventrecord);
                        }
                        callback.onLoaded(channel3, (List<EventRecord>) arraylist);
                    }
                }
            }

        }
        catch (Exception exception) {
            AnalyticsLog.logException(exception);
        }

        return Unit.INSTANCE;
    }

    public CacheSync(ItemRow itemRow, String s, LoadContext loadContext, Map<String, Channel> map, EpgLoader.EpgCallback callback) {
        super(1);
        source = itemRow;
        key = s;
        timeRange = loadContext;
        itemsByName = map;
        listener = callback;
    }
}
