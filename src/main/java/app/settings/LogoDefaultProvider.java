package app.settings;

import hb.l_2;
import ib.i_2;

public final class LogoDefaultProvider extends i_2 implements l_2 {
    public static final LogoDefaultProvider INSTANCE = new LogoDefaultProvider();

    public LogoDefaultProvider() {
        super(1);
    }

    /**
     * Reads ChannelIcons.LogoSource.defaultSource at call time, so later changes to that field are
     * returned.
     */
    @Override
    public Object invoke(Object o) {
        return ChannelIcons.LogoSource.defaultSource;
    }
}
