/*
 * Builds a row's description for the captured GuideState: a value line, then a styled trail of the
 * parts' titles. The value comes from the row's subtitleProvider when that yields text, otherwise
 * from its AppSettings2 setting or BooleanPref, mapped through an options map to a display label
 * where one applies. DeviceUtils.styleText joins the titles with » in the activity's fg_normal and
 * bg_dark theme colours. The invoke argument is ignored, and every provider receives the state
 * given to the constructor.
 */
package app.settings;

import android.text.SpannableStringBuilder;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.prefs.BooleanPref;
import kotlin.collections.MapsKt;
import app.util.AppUtils;
import wl.ukrainske.tv.R;

public final class DescriptionBuilder extends Lambda<Object> implements Function1<GuideState, Object> {
    public final SettingsItem row;
    public final GuideState state;
    public final List<SettingsItem> parts;
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState st = guideState;
        CharSequence providerStr = null;
        // The subtitle provider is called here to test for text and again below to read it, so it
        // runs twice whenever it returns non-null.
        if (this.row.subtitleProvider != null) { providerStr = (CharSequence) this.row.subtitleProvider.invoke(this.state); }
        String valueStr;
        if (providerStr != null) {
            // textProvider override
            CharSequence txt2 = (CharSequence) this.row.subtitleProvider.invoke(this.state);
            valueStr = txt2 != null ? txt2.toString() : "";
        } else {
            SettingsItem row2 = this.row;
            AppSettings2 setting2 = row2.setting;
            // A hidden setting yields an empty value, which also drops the newline before the
            // title trail.
            if (setting2 != null && setting2.hidden) {
                valueStr = "";
            } else if (setting2 != null && row2.optionsProvider != null) {
                // Map value to display label via optionsProvider
                String raw2 = setting2.getString(false);
                // The raw stored value is looked up among the row's options. If raw is "1" and the
                // map holds "1" → "On", "On" is shown. An unmapped raw value is shown as is, and a
                // null one becomes empty.
                String mapped2 = (String) ((Map) this.row.optionsProvider.invoke(this.state)).get(raw2);
                valueStr = mapped2 != null ? mapped2 : raw2 != null ? raw2 : "";
            } else if (setting2 != null) {
                // Plain preference
                String raw3 = AppUtils.trimToNull(setting2.getString(false));
                valueStr = raw3 != null ? raw3 : "";
            } else {
                BooleanPref boolPref4 = row2.pref;
                if (boolPref4 != null && boolPref4.hidden) {
                    valueStr = "";
                } else if (boolPref4 != null && (boolPref4.hasOptions || this.row.optionsProvider != null)) {
                    String raw4 = (String) boolPref4.getValue();
                    // The pref's own options provider takes precedence. The row's provider is used
                    // only when the pref has none or its provider returns null; otherwise an empty
                    // map leaves the raw value shown.
                    Function0<Map<String, String>> optionsSource = this.row.pref.optionsProvider;
                    Map map = optionsSource != null ? (Map) optionsSource.invoke() : null;
                    if (map == null) {
                        if (this.row.optionsProvider != null) {
                            map = (Map) this.row.optionsProvider.invoke(this.state);
                        } else {
                            map = MapsKt.emptyMap();
                        }
                    }
                    String mapped3 = (String) map.get(raw4);
                    valueStr = mapped3 != null ? mapped3 : raw4 != null ? raw4 : "";
                } else if (boolPref4 != null) {
                    String raw5 = AppUtils.trimToNull((String) boolPref4.getValue());
                    valueStr = raw5 != null ? raw5 : "";
                } else {
                    valueStr = "";
                }
            }
        }
        // The newline separates the value from the titles, so with an empty value the trail starts
        // the text directly.
        SpannableStringBuilder spanned = new SpannableStringBuilder(valueStr.length() == 0 ? "" : valueStr + "\n");
        // Collect the non-null labels of the parts
        List<SettingsItem> parts2 = this.parts;
        GuideState state2 = this.state;
        java.util.ArrayList<String> mapped4 = new java.util.ArrayList<>();
        for (SettingsItem p : parts2) {
            // Parts without a titleProvider, or whose provider returns null, are left out of the
            // trail.
            String label = (p.titleProvider != null) ? p.titleProvider.invoke(state2) : null;
            if (label != null) mapped4.add(label);
        }
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        return spanned.append(deviceUtils.styleText(mapped4, "»", DeviceUtils.INSTANCE.resolveColor(this.state.activity, R.attr.fg_normal), DeviceUtils.INSTANCE.resolveColor(this.state.activity, R.attr.bg_dark), Double.valueOf(0.8d), Double.valueOf(0.8d), null));
    }

    public DescriptionBuilder(SettingsItem row, GuideState state, List<SettingsItem> partsList) {
        super(1);
        this.row = row;
        this.state = state;
        this.parts = partsList;
    }
}
