package app.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy value for RestrictedCode.code after a new code was typed: the code itself, so the setting
 * need not be read again.
 */
public final class StoredCode extends Lambda<String> implements Function0<String> {
    public final String code;

    public StoredCode(String code) {
        super(0);
        this.code = code;
    }

    @Override
    public String invoke() {
        return code;
    }
}
