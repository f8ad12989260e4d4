package app.player.menu;

import android.app.Activity;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.core.DetailsRouter;

public final class ResumeOrShowAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Activity activity;

    public ResumeOrShowAction(Activity activity2) {
        super(2);
        this.activity = activity2;
    }

    /**
     * The programme plays only when the programme starts after the channel's remainingMillis and has
     * already ended by the offset-adjusted clock. Every other case shows the programme sheet.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Channel channel = (Channel) obj;
        Programme programme = (Programme) obj2;
        if (programme.getStartMillis() > channel.remainingMillis()) {
            if (programme.getEndMillis() < System.currentTimeMillis() + AppGlobals.timeOffset) {
                DetailsRouter.INSTANCE.playProgramme(this.activity, channel, programme, null);
                return kotlin.Unit.INSTANCE;
            }
        }
        new TreeNode(programme, this.activity, null, 4).showSheet();
        return kotlin.Unit.INSTANCE;
    }
}
