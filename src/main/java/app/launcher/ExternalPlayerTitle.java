package app.launcher;

import app.events.ProfileSettings;
import app.functions.Function0;
import app.internal.LambdaBase;

/**
 * ExternalPlayerItem passes this first, so ProfileSettings.enabled acts as its visible check.
 */
public final class ExternalPlayerTitle extends LambdaBase implements Function0 {
    public static final ExternalPlayerTitle INSTANCE = new ExternalPlayerTitle();

    @Override
    public Object invoke() {
        return ProfileSettings.enabled;
    }

    public ExternalPlayerTitle() {
        super(0);
    }
}
