/*
 * Returns ProfileSettings' icon for ProfileSettings.current. ExternalPlayerItem passes this
 * supplier as the icon of the entry.
 */
package app.launcher;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExternalPlayerState extends Lambda implements Function0 {
    public static final ExternalPlayerState INSTANCE = new ExternalPlayerState();

    @Override
    public Object invoke() {
        return ProfileSettings.INSTANCE.getIcon(ProfileSettings.current);
    }

    public ExternalPlayerState() {
        super(0);
    }
}
