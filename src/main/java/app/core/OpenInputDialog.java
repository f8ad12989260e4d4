/*
 * Zero-argument action that opens a TextInputDialog on the settings screen's activity. It passes a
 * ShowMenuAction for the screen and a ResolveCallback carrying the same screen and extras, which
 * receives a string from the dialog.
 */
package app.core;

import app.player.menu.TextInputDialog;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.Unit;

public final class OpenInputDialog extends Lambda implements Function0 {
    public final ProviderSettingsScreen state;
    public final Map<String, String> extras;

    @Override
    public Object invoke() {
        TextInputDialog dialog = new TextInputDialog(StringDecoder.decode(-3003282561324347708L), false, false, 6);
        ProviderSettingsScreen state = this.state;
        dialog.show(state.activity, new ProviderSettingsScreen.ShowMenuAction(state), new ResolveCallback(this.state, extras));
        return Unit.INSTANCE;
    }

    public OpenInputDialog(ProviderSettingsScreen providerSettingsScreen, Map<String, String> map) {
        super(0);
        this.state = providerSettingsScreen;
        this.extras = map;
    }
}
