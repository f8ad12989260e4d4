package app.player;

import app.dialogs.DialogLauncher;
import strings.StringDecoder;

public final class ShowDialogAction extends ib.i_2 implements hb.a_2 {

    /**
     * Stateless, so one shared instance serves every caller. The dialog text comes from
     * StringDecoder.
     */
    public static final ShowDialogAction INSTANCE = new ShowDialogAction();

    @Override
    public Object invoke() {
        new DialogLauncher().show(StringDecoder.decode(-3003219090297647420L),
                ya.p_2.e, null);
        return xa.h_2.a;
    }

    public ShowDialogAction() {
        super(0);
    }

}
