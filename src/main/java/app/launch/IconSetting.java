package app.launch;

import strings.StringDecoder;
import app.settings.GuideState;
import hb.l_2;
import ib.i_2;

public final class IconSetting extends i_2 implements l_2<GuideState, Object> {
    public static final IconSetting INSTANCE = new IconSetting();

    public IconSetting() {
        super(1);
    }

    @Override
    public final Object invoke(GuideState s) {
        StringDecoder.decode(-3003153239859065148L);
        return net.steamcrafted.materialiconlib.a_2.b_2.L0;
    }
}
