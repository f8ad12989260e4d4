/*
 * Builds a summary string for a GuideState-driven entry. It starts from the StringBuilder that
 * c_2.c returns and appends two string resources to it.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import app.settings.GuideState;

import wl.ukrainske.tv.R;

public final class ClearDataSummary extends Lambda implements Function1 {
    public static final ClearDataSummary INSTANCE = new ClearDataSummary();

    @Override
    public String invoke(Object o) {
        GuideState state = (GuideState) o;
        // The state is not read. clear_downloaded_data is appended first and
        // settings_schedule_epg_reload second, with nothing added between them.
        StringBuilder builder = android.support.v4.media.c_2.c(-3003232039624044860L);
        String clearData = AppBase.getInstance().getString(R.string.clear_downloaded_data);
        StringBuilder withClearData = builder.append(clearData);
        String epgReload = AppBase.getInstance().getString(R.string.settings_schedule_epg_reload);
        return withClearData.append(epgReload).toString();
    }

    public ClearDataSummary() {
        super(1);
    }
}
