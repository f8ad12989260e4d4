/*
 * Predicate over a GuideState, shared through INSTANCE. It is true only when neither hasLowerBound
 * nor isDefault is set and AppUpdater.categoryNames holds at least two entries. The Object
 * overload casts, so a non-GuideState argument throws ClassCastException.
 */
package app.launch;

import app.settings.GuideState;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasMultipleItems extends Lambda implements Function1 {
    public static final HasMultipleItems INSTANCE = new HasMultipleItems();

    public HasMultipleItems() {
        super(1);
    }

    public final boolean invoke(GuideState state) {
        StringDecoder.decode(-3003153055175471420L);
        return !(state.hasLowerBound || state.isDefault) && AppUpdater.categoryNames.size() > 1;
    }

    @Override
    public Object invoke(Object state) {
        return invoke((GuideState) state);
    }
}
