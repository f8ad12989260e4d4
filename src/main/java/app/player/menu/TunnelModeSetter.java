/*
 * Stores the tunneling choice of the captured PlaybackCodec as the "tun" extra of the ChannelMeta
 * passed in. The codec is read again on each invoke, so a later change to tunneling affects later
 * calls.
 */
package app.player.menu;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.events.ChannelMeta;
import app.launch.PlaybackCodec;
import app.player2.ExoCodec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TunnelModeSetter extends Lambda<Unit> implements Function1<ChannelMeta, Unit> {
    public final PlaybackCodec $settings;

    public TunnelModeSetter(PlaybackCodec playbackCodec) {
        super(1);
        this.$settings = playbackCodec;
    }

    @Override
    public Unit invoke(ChannelMeta channelMeta) {
        // Only Boolean.TRUE stores -1 under "tun". False or null store 1. The cast requires the
        // codec to be an ExoCodec.
        int i = Intrinsics.areEqual(((ExoCodec) this.$settings).tunneling, Boolean.TRUE) ? -1 : 1;
        // A null channelMeta throws NullPointerException here, before any extra is written.
        Objects.requireNonNull(channelMeta);
        Number number = i;
        // The int is boxed as an Integer and passed to setExtra under the key "tun".
        channelMeta.setExtra("tun", number.intValue() != 0 ? number : null);
        return Unit.INSTANCE;
    }
}
