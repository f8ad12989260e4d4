/*
 * Lazy initializer for RestrictedCode.definedCode. It returns the restricted code setting's
 * default, and isLocked treats a stored code equal to that default as no code at all.
 */
package app.events;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CodeUnlockCall extends Lambda<String> implements Function0<String> {
    public static final CodeUnlockCall INSTANCE = new CodeUnlockCall();

    public CodeUnlockCall() {
        super(0);
    }

    @Override
    public String invoke() {
        return AppSettings2.restrictedCode.getDefault();
    }
}
