/*
 * Deferred action that first calls applyTz on the channel repository's loader for one channel,
 * then opens that channel's menu through ChannelMenu. The close callback, channel callback and
 * sheet callback are forwarded to ChannelMenu unchanged.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;

import java.util.Collections;

/**
 * idx goes unchanged to applyTz, and the channel is wrapped in a one-element list.
 */
public final class AddAndOpenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int idx;
    public final Channel channel;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClose;
    public final kotlin.jvm.functions.Function1<Channel, kotlin.Unit> cb;
    public final kotlin.jvm.functions.Function1<ActionSheet, kotlin.Unit> onSheet;

    public AddAndOpenAction(int idx, Channel channel, Activity activity,
                            kotlin.jvm.functions.Function0<kotlin.Unit> onClose, kotlin.jvm.functions.Function1<? super Channel, kotlin.Unit> cb,
                            kotlin.jvm.functions.Function1<? super ActionSheet, kotlin.Unit> onSheet) {
        super(0);
        this.idx = idx;
        this.channel = channel;
        this.activity = activity;
        this.onClose = onClose;
        // Unchecked casts narrow the wildcard parameter types so the callbacks can be stored with
        // exact types; nothing is checked at run time.
        this.cb = (kotlin.jvm.functions.Function1<Channel, kotlin.Unit>) cb;
        this.onSheet = (kotlin.jvm.functions.Function1<ActionSheet, kotlin.Unit>) onSheet;
    }

    @Override
    public Object invoke() {
        // This runs before show, so the menu only opens after applyTz has returned for this
        // channel; idx is whatever index the creator passed.
        ChannelRepository.loader.applyTz(this.idx,
                Collections.singletonList(this.channel));
        // ChannelMenu decides when, or whether, each of the three stored callbacks runs.
        ChannelMenu.INSTANCE.show(this.channel, this.activity, this.onClose, this.cb, this.onSheet);
        return kotlin.Unit.INSTANCE;
    }
}
