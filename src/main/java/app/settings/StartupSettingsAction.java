/*
 * Action on the first settings item: unless CacheHolder.premium or enabledB is set, it opens
 * ServiceSettings or a DigitInputDialog whose callback is a PinValidator for the stored
 * serviceCodeSetting.
 */
package app.settings;

import app.player.menu.DigitInputDialog;
import app.player.CacheHolder;
import kotlin.Unit;

public final class StartupSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final StartupSettingsAction INSTANCE = new StartupSettingsAction();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079795918303548L);
        // NotDebugFlag negates this same test, so the action proceeds only when that item's
        // condition is true.
        boolean isDebug = CacheHolder.premium || CacheHolder.enabledB;
        if (isDebug) {
            return Unit.INSTANCE;
        }
        String code = AppSettings2.serviceCodeSetting.getString(false);
        // A null or blank service code opens ServiceSettings instead of the digit prompt. Otherwise
        // the stored value is handed to PinValidator together with the state.
        boolean isInvalid = code == null || kotlin.text.StringsKt.isBlank(code);
        if (isInvalid) {
            // A new ServiceSettings is built on each call.
            SettingsItem.show(new ServiceSettings(), state.activity, null, 2, null);
        } else {
            String currentCode = code;
            // The validator receives the code as read at this point, together with the state.
            PinValidator onValid = new PinValidator(currentCode, state);
            new DigitInputDialog(strings.StringDecoder.decode(-3003079813098172732L), 0, onValid, 2)
                .show2(state.activity);
        }
        return Unit.INSTANCE;
    }

    public StartupSettingsAction() {
        super(1);
    }
}
