package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/** Stores the chosen connection limit in the playlist attribute buildSettings shows, then reopens the sheet. */
public final class MaxConnectionsItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProviderSettingsScreen screen;
    public final int value;

    public MaxConnectionsItemAction(ProviderSettingsScreen screen, int value) {
        super(0);
        this.screen = screen;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        this.screen.storeAttr(StringDecoder.decode(-3003288664472875324L), String.valueOf(this.value));
        this.screen.buildSettings();
        return Unit.INSTANCE;
    }
}
