package app.analytics;

import app.prefs.BooleanPref;

/** A whole-number preference, stored as text through a BooleanPref of the same key. */
public final class IntSetting {
    public final BooleanPref pref;
    public final int defaultValue;

    public IntSetting(String key, int defaultValue, boolean syncable) {
        this.pref = new BooleanPref(key, null, false, syncable);
        this.defaultValue = defaultValue;
    }

    /** The stored number; nothing stored, or text that is no number, gives the default. */
    public int get() {
        String value = pref.getValue();
        try {
            return value != null ? Integer.parseInt(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** null removes the stored value. */
    public void set(Integer value) {
        pref.setValue(value);
    }
}
