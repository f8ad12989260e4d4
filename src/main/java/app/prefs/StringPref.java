package app.prefs;

/** A text preference, stored through a BooleanPref of the same key. */
public final class StringPref {
    public final BooleanPref pref;

    public StringPref(String key, String defaultValue, boolean syncable) {
        this.pref = new BooleanPref(key, defaultValue, false, syncable);
    }

    public String get() {
        return pref.getValue();
    }

    /** null removes the stored value. */
    public void set(String value) {
        pref.setValue(value);
    }
}
