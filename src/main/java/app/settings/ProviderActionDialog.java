/*
 * Opens a BackupMenu on the state's activity, hands it the state's onDismiss callback and goes
 * straight to promptForLocation. Compared with RunLoadAction, the two booleans are swapped and the
 * last argument is 10 instead of 12.
 */
package app.settings;

import app.backup.BackupMenu;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.Unit;

public final class ProviderActionDialog extends Lambda implements Function1 {
    public static final ProviderActionDialog INSTANCE = new ProviderActionDialog();

    public ProviderActionDialog() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070355580186940L);
        new BackupMenu(it.activity, false, true, null, it.onDismiss, 10).promptForLocation();
        return Unit.INSTANCE;
    }
}
