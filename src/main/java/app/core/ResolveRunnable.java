package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import app.common.AppGlobals;
import app.player.menu.TextInputDialog;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import strings.StringDecoder;

/**
 * Asks for the value of one entry of the playlist's extra key/value list (the dialog holds the
 * current value). An empty value removes the entry. The list is stored back as a JSON object in
 * the attribute showMenu reads, and the list opens again, as it does on cancel.
 */
public final class ResolveRunnable implements Runnable {
    public final String key;
    public final ProviderSettingsScreen state;
    public final Map<String, String> extras;

    public ResolveRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3,
            String key, ProviderSettingsScreen providerSettingsScreen, Map<String, String> extras) {
        this.key = key;
        this.state = providerSettingsScreen;
        this.extras = extras;
    }

    @Override
    public final void run() {
        try {
            TextInputDialog dialog = new TextInputDialog(this.key, false, false, 6);
            TextInputDialog.resetInput$default(dialog, this.extras.get(this.key), null, 2);
            Function1<String, Unit> onEntered = text -> {
                String value = AppUtils.trimToNull(text);
                if (value == null) {
                    this.extras.remove(this.key);
                } else {
                    this.extras.put(this.key, value);
                }
                this.state.storeAttr(StringDecoder.decode(-3003291340237500732L),
                        this.extras.isEmpty() ? null : new JSONObject(this.extras).toString());
                ProviderSettingsScreen.showMenu(this.state);
                return Unit.INSTANCE;
            };
            dialog.show(this.state.activity, new ProviderSettingsScreen.ShowMenuAction(this.state), onEntered);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
