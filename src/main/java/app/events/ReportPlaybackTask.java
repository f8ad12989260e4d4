package app.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.api.CatalogResponse;
import app.channels.Programme;
import app.epg.EventRecord;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the title that started playing first in the catalogue of titles to continue
 * (Analytics2.CATALOG): a VOD item (kind 0), a recording (kind 1) or a guide programme (kind 2),
 * under the key AppUtils.buildKey gives it. A position given replaces the saved one; without one
 * the saved position stays.
 */
public final class ReportPlaybackTask extends Lambda<Unit> implements Function0<Unit> {
    public final CatalogItem vod;
    public final EventRecord archive;
    public final Programme programme;
    public final Integer position;

    public ReportPlaybackTask(CatalogItem vod, EventRecord archive, Programme programme, Integer position) {
        super(0);
        this.vod = vod;
        this.archive = archive;
        this.programme = programme;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        AppUtils utils = AppUtils.INSTANCE;
        String key = utils.buildKey(this.vod, this.archive, this.programme);
        if (key == null) {
            return Unit.INSTANCE;
        }
        List<CatalogResponse.Entry> old = utils.getCachedItems();
        ArrayList<CatalogResponse.Entry> entries = new ArrayList<>();
        Integer saved = this.position;
        if (old != null) {
            for (CatalogResponse.Entry entry : old) {
                if (entry.key.equals(key)) {
                    saved = saved != null ? saved : entry.position;
                } else {
                    entries.add(entry);
                }
            }
        }
        CatalogResponse.Entry entry;
        if (this.vod != null) {
            entry = new CatalogResponse.Entry(key, saved, (byte) 0, this.vod.sourceId, this.vod.record);
        } else if (this.archive != null) {
            entry = new CatalogResponse.Entry(key, saved, (byte) 1, 0, this.archive);
        } else {
            entry = new CatalogResponse.Entry(key, saved, (byte) 2, 0, this.programme.toEntry());
        }
        entries.add(0, entry);
        List<CatalogResponse.Entry> list = Collections.unmodifiableList(entries);
        // Mask 7: saved now, no archive item, no values; the catalogue is the payload.
        Analytics2.CATALOG.put(new AnalyticsEvent(0, null, null, new CatalogResponse(list), 7));
        AppUtils.cachedItems = list;
        return Unit.INSTANCE;
    }
}
