package app.settings;

import kotlin.jvm.functions.Function1;

/** A section title in the settings menu, shown while visibleProvider answers true. */
public class SettingsGroup extends SettingsItem {
    public SettingsGroup(Function1 titleProvider, Function1 visibleProvider) {
        super(true, titleProvider, null, null, null, null, null, null, null, null, null, visibleProvider, null, null, null,
                false, null, null, false, false, false, true);
    }

    /** Bit 2 of the mask gives visibleProvider its default, AlwaysTrue. */
    public SettingsGroup(Function1 titleProvider, Function1 visibleProvider, int mask) {
        this(titleProvider, (mask & 2) != 0 ? AlwaysTrue.INSTANCE : visibleProvider);
    }
}
