/*
 * Returns the name of ProfileSettings.current. ExternalPlayerItem passes this supplier as the
 * entry's label, not as its icon.
 */
package app.launcher;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExternalPlayerIcon extends Lambda implements Function0 {
    public static final ExternalPlayerIcon INSTANCE = new ExternalPlayerIcon();

    @Override
    public Object invoke() {
        return ProfileSettings.current.name;
    }

    public ExternalPlayerIcon() {
        super(0);
    }
}
