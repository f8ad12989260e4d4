package app.settings;

import app.backup.BackupMenu;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The URL entered to save a backup at: the whole backup (after the question about a password) is
 * posted there, as BackupMenu does for a user URL. A blank entry saves nothing and closes.
 */
public final class ProviderUrlCallback extends Lambda implements Function1 {
    public final GuideState state;

    public ProviderUrlCallback(GuideState state) {
        super(1);
        this.state = state;
    }

    @Override
    public Object invoke(Object text) {
        String url = AppUtils.trimToNull((String) text);
        if (url == null) {
            Function0<Unit> onDismiss = state.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return Unit.INSTANCE;
        }
        BackupMenu menu = new BackupMenu(state.activity, false, true, url, state.onDismiss, 0);
        BackupMenu.askAddPasswordDefault(menu, menu.activity, false, false, 6);
        return Unit.INSTANCE;
    }
}
