package app.prefs;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;

/**
 * A stored preference beside the AppSettings2 table, kept as text in the same SharedPreferences
 * under its key. getValue()/setValue() give the text, get()/set() the same value as a boolean.
 * Every pref registers itself by key in registry, where backups find the ones to carry.
 */
public class BooleanPref {
    public static final Map<String, BooleanPref> registry = new LinkedHashMap<>();

    public final String key;
    public final String defaultValue;
    /** Shown as a toggle in the settings menu. */
    public final boolean toggle;
    /** Carried by backups. */
    public final boolean syncable;

    /** Set by a settings-menu row that needs them: stored per profile as well, locked without
     * premium, offered as options, edited as a number, its value kept out of descriptions. */
    public boolean repeatable;
    public boolean premium;
    public boolean hasOptions;
    public boolean numeric;
    public boolean hidden;
    public Function0<String> titleProvider;
    public Function0<Map<String, String>> optionsProvider;
    public Function0<String> defaultValueProvider;

    public BooleanPref(String key, String defaultValue, boolean toggle, boolean syncable) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.toggle = toggle;
        this.syncable = syncable;
        registry.put(key, this);
    }

    /** The stored text, else the default. */
    public String getValue() {
        Object stored = AppSettings2.options.getPreferences().getAll().get(key);
        return stored != null ? stored.toString() : defaultValue;
    }

    /** Stores the value's text; null removes it. */
    public void setValue(Object value) {
        SharedPreferences.Editor editor = AppSettings2.options.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public boolean get() {
        String value = getValue();
        return value != null && Boolean.parseBoolean(value.trim());
    }

    public void set(boolean value) {
        setValue(String.valueOf(value));
    }
}
