/*
 * Action for the child mode number item, which stores pipStartSetting; NotMenuSettingEnabled
 * compares that same setting with its default.
 */
package app.settings;

import app.util.AppUtils;
import kotlin.Unit;

/**
 * Resets the stored code to its default unless it consists of exactly four digits.
 */
public final class ValidateStoredCode extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ValidateStoredCode INSTANCE = new ValidateStoredCode();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074727856894268L);
        AppSettings2 setting = AppSettings2.pipStartSetting;
        String code = setting.getString(false);
        // A null code is left as it is, with no reset.
        if (code != null) {
            boolean tooLong = code.length() != 4;
            // Length is checked first: "12345" is reset without the digit check, while "12a4"
            // passes the length check and fails the digit check.
            if (tooLong || !AppUtils.isAllDigits(code)) {
                AppSettings2.options.set(setting, setting.getDefault(), false);
            }
        }
        return Unit.INSTANCE;
    }

    public ValidateStoredCode() {
        super(1);
    }
}
