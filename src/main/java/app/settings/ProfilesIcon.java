/*
 * Ignores its argument and always returns the ACCOUNT_MULTIPLE icon value, which ProfilesSettings
 * passes to its constructor.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfilesIcon extends Lambda implements Function1 {
    public static final ProfilesIcon INSTANCE = new ProfilesIcon();

    public ProfilesIcon() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ACCOUNT_MULTIPLE;
    }
}
