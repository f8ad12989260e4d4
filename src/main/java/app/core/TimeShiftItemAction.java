package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/**
 * Stores the chosen guide time shift in hours; 0, the value an unset attribute stands for, removes
 * the attribute. Then the settings sheet opens again.
 */
public final class TimeShiftItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProviderSettingsScreen screen;
    public final int offset;

    public TimeShiftItemAction(ProviderSettingsScreen screen, int offset) {
        super(0);
        this.screen = screen;
        this.offset = offset;
    }

    @Override
    public Unit invoke() {
        this.screen.storeAttr(StringDecoder.decode(-3003289828409012540L), this.offset == 0 ? null : String.valueOf(this.offset));
        this.screen.buildSettings();
        return Unit.INSTANCE;
    }
}
