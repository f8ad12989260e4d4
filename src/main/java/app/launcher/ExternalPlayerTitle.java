/*
 * Returns ProfileSettings.enabled, read on each call. ExternalPlayerItem passes this supplier as
 * the entry's visible supplier.
 */
package app.launcher;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExternalPlayerTitle extends Lambda implements Function0 {
    public static final ExternalPlayerTitle INSTANCE = new ExternalPlayerTitle();

    @Override
    public Object invoke() {
        return ProfileSettings.enabled;
    }

    public ExternalPlayerTitle() {
        super(0);
    }
}
