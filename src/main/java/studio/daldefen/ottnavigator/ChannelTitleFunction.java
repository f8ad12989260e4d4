/*
 * Maps a Channel to its display name. showRestoreMenu passes the shared INSTANCE to joinToString
 * to title each saved slot.
 */
package studio.daldefen.ottnavigator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.channels.Channel;

public final class ChannelTitleFunction extends Lambda<CharSequence> implements Function1<Channel, CharSequence> {
    public static final ChannelTitleFunction INSTANCE = new ChannelTitleFunction();

    public ChannelTitleFunction() {
        // Arity 1 matches the single Channel argument of invoke.
        super(1);
    }

    @Override
    public final CharSequence invoke(Channel channel) {
        final Channel channel2 = channel;
        return channel2.getDisplayName();
    }
}
