package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/**
 * Stores the chosen stream technique when it differs from the current one; the automatic choice
 * removes the attribute. The settings sheet opens again either way.
 */
public final class StreamTechItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final String value;
    public final String previous;
    public final ProviderSettingsScreen screen;

    public StreamTechItemAction(String value, String previous, ProviderSettingsScreen screen) {
        super(0);
        this.value = value;
        this.previous = previous;
        this.screen = screen;
    }

    @Override
    public Unit invoke() {
        if (!Intrinsics.areEqual(this.value, this.previous)) {
            boolean auto = Intrinsics.areEqual(this.value, StringDecoder.decode(-3003284601433813308L));
            this.screen.storeAttr(StringDecoder.decode(-3003284584253944124L), auto ? null : this.value);
        }
        this.screen.buildSettings();
        return Unit.INSTANCE;
    }
}
