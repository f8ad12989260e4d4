/*
 * Checks the stored service code when the service-code row's action runs. If the check fails, it
 * resets the setting to its default and shows a toast on the state's activity; a passing code is
 * left unchanged.
 */
package app.settings;

import app.core.DeviceUtils;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceCodeValidator extends Lambda implements Function1 {

    public static final ServiceCodeValidator INSTANCE = new ServiceCodeValidator();

    // Clears the service code unless it consists of exactly four characters accepted by isNumeric.
    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        String code = AppSettings2.serviceCodeSetting.getString(false);
        boolean validLength = false;
        // A null code fails here, so the digit check is never reached with null; "123" also fails
        // on length alone.
        if(code != null && code.length() == 4) {
            validLength = true;
        }

        if(!validLength || !AppUtils.isAllDigits(code)) {
            // The reset writes the setting's own default value back through the options store.
            AppSettings2.options.set(AppSettings2.serviceCodeSetting, AppSettings2.serviceCodeSetting.getDefault(), false);
            DeviceUtils.INSTANCE.showToast(state.activity, "Code invalid, cleared", null);
        }

        return Unit.INSTANCE;
    }

    public ServiceCodeValidator() {
        super(1);
    }

}
