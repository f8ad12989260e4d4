/*
 * Updater for the external player entry. The entry shows only while more than one profile exists:
 * two profiles show it, one or none hide it.
 */
package app.launcher;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExternalPlayerVisibility extends Lambda implements Function1 {
    public static final ExternalPlayerVisibility INSTANCE = new ExternalPlayerVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        return ProfileSettings.profiles.size() > 1;
    }

    public ExternalPlayerVisibility() {
        super(1);
    }
}
