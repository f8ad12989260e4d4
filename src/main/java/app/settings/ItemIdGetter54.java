/*
 * Returns the constant 54 for every state; MenuItems passes it in the same argument slot where
 * other entries give an icon.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemIdGetter54 extends Lambda<Integer> implements Function1<GuideState, Integer> {
    public static final ItemIdGetter54 INSTANCE = new ItemIdGetter54();

    public ItemIdGetter54() {
        super(1);
    }

    @Override // Function1
    public final Integer invoke(GuideState settingsState) {
        return 54;
    }
}
