package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;

import java.util.Collections;

/**
 * idx goes unchanged to placeAt, and the channel is wrapped in a one-element list.
 */
public final class AddAndOpenAction extends ib.i_2 implements hb.a_2 {

    public final int idx;
    public final Channel channel;
    public final Activity activity;
    public final hb.a_2<xa.h_2> onClose;
    public final hb.l_2<Channel, xa.h_2> cb;
    public final hb.l_2<ActionSheet, xa.h_2> onSheet;

    public AddAndOpenAction(int idx, Channel channel, Activity activity,
                            hb.a_2<xa.h_2> onClose, hb.l_2<? super Channel, xa.h_2> cb,
                            hb.l_2<? super ActionSheet, xa.h_2> onSheet) {
        super(0);
        this.idx = idx;
        this.channel = channel;
        this.activity = activity;
        this.onClose = onClose;
        this.cb = (hb.l_2<Channel, xa.h_2>) cb;
        this.onSheet = (hb.l_2<ActionSheet, xa.h_2>) onSheet;
    }

    @Override
    public Object invoke() {
        // Placement runs first, then the channel menu opens with all three callbacks passed
        // through.
        ChannelRepository.placement.placeAt(this.idx,
                Collections.singletonList(this.channel));
        ChannelMenu.INSTANCE.show(this.channel, this.activity, this.onClose, this.cb, this.onSheet);
        return xa.h_2.a;
    }
}
