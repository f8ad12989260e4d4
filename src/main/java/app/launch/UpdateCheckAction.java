package app.launch;

import strings.StringDecoder;
import app.settings.GuideState;
import hb.l_2;
import ib.i_2;
import xa.h_2;

public final class UpdateCheckAction extends i_2 implements l_2<GuideState, h_2> {
    public static final UpdateCheckAction INSTANCE = new UpdateCheckAction();

    public UpdateCheckAction() {
        super(1);
    }

    @Override
    public final h_2 invoke(GuideState s) {
        StringDecoder.decode(-3003153252743967036L);
        new CategoryConstants(s.activity, 0, true, 2);
        return h_2.a;
    }
}
