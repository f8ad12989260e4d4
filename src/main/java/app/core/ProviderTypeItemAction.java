package app.core;

import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * Stores the chosen catch-up address kind (a SourceBase.StreamType name); the auto-detect row
 * removes the attribute. Then the settings sheet opens again.
 */
public final class ProviderTypeItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final String label;
    public final ProviderSettingsScreen screen;

    public ProviderTypeItemAction(String label, ProviderSettingsScreen screen) {
        super(0);
        this.label = label;
        this.screen = screen;
    }

    @Override
    public Unit invoke() {
        boolean auto = this.label.equals(AppBase.getInstance().getString(R.string.auto_detected));
        this.screen.storeAttr(StringDecoder.decode(-3003287406047457596L), auto ? null : this.label);
        this.screen.buildSettings();
        return Unit.INSTANCE;
    }
}
