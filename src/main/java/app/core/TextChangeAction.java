package app.core;

import app.player.menu.TextInputDialog;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of a row from addTextItem: a text dialog holding the stored attribute. The entered
 * text is stored trimmed, an empty entry removes the attribute; then the settings sheet opens
 * again, as it does when the dialog is cancelled.
 */
public final class TextChangeAction extends Lambda<Unit> implements Function0<Unit> {
    public final String title;
    public final ProviderSettingsScreen screen;
    public final String key;

    public TextChangeAction(String title, ProviderSettingsScreen screen, String key) {
        super(0);
        this.title = title;
        this.screen = screen;
        this.key = key;
    }

    @Override
    public Unit invoke() {
        TextInputDialog dialog = new TextInputDialog(this.title, false, false, 6);
        TextInputDialog.resetInput$default(dialog, this.screen.providerSession.attrs.get(this.key), null, 2);
        Function1<String, Unit> onEntered = text -> {
            this.screen.storeAttr(this.key, AppUtils.trimToNull(text));
            this.screen.buildSettings();
            return Unit.INSTANCE;
        };
        dialog.show(this.screen.activity, new ReopenSettingsCallback(this.screen), onEntered);
        return Unit.INSTANCE;
    }
}
