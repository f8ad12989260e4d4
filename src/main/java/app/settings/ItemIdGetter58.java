/*
 * Returns the constant 58 for every state; it fills that same slot of the top-level MenuItems
 * entry.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemIdGetter58 extends Lambda<Integer> implements Function1<GuideState, Integer> {
    public static final ItemIdGetter58 INSTANCE = new ItemIdGetter58();

    public ItemIdGetter58() {
        super(1);
    }

    @Override // Function1
    public final Integer invoke(GuideState settingsState) {
        return 58;
    }
}
