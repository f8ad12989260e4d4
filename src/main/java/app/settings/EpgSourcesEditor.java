/*
 * Lets the user review, remove and add guide sources through an action sheet. load parses the
 * stored setting into entries. show builds one delete row per entry and a final add row. Each edit
 * writes the list back and calls show again, so the sheet is rebuilt from the current setting.
 */
package app.settings;

import java.util.ArrayList;

import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.player.menu.TextInputDialog;
import app.util.AppUtils;
import kotlin.Unit;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * The user's guide sources (EXTRA_EPG_SOURCES, "name,url" entries joined by ';', which the EPG
 * loader reads): choosing one removes it, the last row adds one ("name,url" or a url). Closing
 * the list runs the state's dismiss action.
 */
public final class EpgSourcesEditor {
    private EpgSourcesEditor() {
    }

    public static ArrayList<SourceEntry> load() {
        ArrayList<SourceEntry> sources = new ArrayList<>();
        String stored = AppSettings2.EXTRA_EPG_SOURCES.getString(false);
        if (stored != null) {
            // Blank parts are skipped, so "a,u1;;b,u2" yields two entries, not three.
            for (String part : stored.split(";")) {
                if (AppUtils.trimToNull(part) != null) {
                    sources.add(SourceEntry.parse(part));
                }
            }
        }
        return sources;
    }

    public static void show(final GuideState state) {
        final ArrayList<SourceEntry> sources = load();
        String title = AppBase.getInstance().getString(R.string.user_epg_sources);
        ActionSheet sheet = new ActionSheet(title, state.onDismiss, false, 4);
        for (final SourceEntry source : sources) {
            ActionSheet.addItem(sheet, source.name, 0, source.url, 0, null, false, false, null, IconValue.DELETE, null, null, null,
                    false, null, null, null, null, null, () -> {
                        sources.remove(source);
                        // Removing the last entry joins to an empty string, which trimToNull turns
                        // into no stored value.
                        AppSettings2.EXTRA_EPG_SOURCES.set(AppUtils.trimToNull(android.text.TextUtils.join(";", sources)));
                        // The sheet is shown again, rebuilt from the updated setting, so the
                        // removed row disappears.
                        show(state);
                        return Unit.INSTANCE;
                    }, 0);
        }
        ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.add_new_item), 0, null, 0, null, false, false, null,
                IconValue.PLUS, null, null, null, false, null, null, null, null, null, () -> {
                    // Cancelling the input reopens the list. A confirmed text goes to
                    // AddSourceAction together with the loaded list and the state.
                    new TextInputDialog(title, false, false, 6).show(state.activity, () -> {
                        show(state);
                        return Unit.INSTANCE;
                    }, new AddSourceAction(sources, state));
                    return Unit.INSTANCE;
                }, 0);
        sheet.show(state.activity);
    }
}
