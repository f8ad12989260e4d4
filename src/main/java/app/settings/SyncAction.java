/*
 * Shared no-argument action that asks the AppSettings2 options editor to sync with the key from
 * StringUtils.getSyncKey, passing false, then returns Unit.
 */
package app.settings;

import b0.StringUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SyncAction extends Lambda<Object> implements Function0<Object> {
    public static final SyncAction INSTANCE = new SyncAction();
    @Override
    public final Object invoke() {
        AppSettings2.SettingsEditor editor = AppSettings2.options;
        editor.sync(StringUtils.getSyncKey(), false);
        return Unit.INSTANCE;
    }

    public SyncAction() {
        super(0);
    }
}
