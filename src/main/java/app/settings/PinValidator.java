/*
 * Compares an entered code with the expected one and, on a match, opens the service section in the
 * state's activity.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The service code entered: when it matches, the service section opens. */
public final class PinValidator extends Lambda<Boolean> implements Function1<String, Boolean> {
    public final String code;
    public final GuideState state;

    public PinValidator(String code, GuideState state) {
        super(1);
        this.code = code;
        this.state = state;
    }

    @Override
    public Boolean invoke(String entered) {
        // The comparison is exact, so any difference in case or spacing returns false and opens
        // nothing.
        if (!code.equals(entered)) {
            return Boolean.FALSE;
        }
        SettingsItem.show(new ServiceSettings(), state.activity, null, 2, null);
        return Boolean.TRUE;
    }
}
