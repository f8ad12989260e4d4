/*
 * Supplies a settings icon as a constant: for any GuideState it returns the CLOCK_START icon
 * value. SettingsList uses this singleton as the icon of its check-for-updates item.
 */
package app.launch;

import strings.StringDecoder;
import app.settings.GuideState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IconSetting extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final IconSetting INSTANCE = new IconSetting();

    public IconSetting() {
        super(1);
    }

    @Override
    public final Object invoke(GuideState s) {
        StringDecoder.decode(-3003153239859065148L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CLOCK_START;
    }
}
