/*
 * Lazy initializer for RestrictedCode.code. It reads the stored restricted code setting through
 * getString(false) and is evaluated once, on the first access of that Lazy.
 */
package app.events;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CodeCheckCall extends Lambda<String> implements Function0<String> {
    public static final CodeCheckCall INSTANCE = new CodeCheckCall();

    public CodeCheckCall() {
        super(0);
    }

    @Override
    public String invoke() {
        return AppSettings2.restrictedCode.getString(false);
    }
}
