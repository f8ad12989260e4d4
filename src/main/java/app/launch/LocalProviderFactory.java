/*
 * Factory behind createLocal, and so behind buildAll slot 26 and buildExtra's third entry; each
 * call first writes a fixed attribute into the playlist, then returns a new VodSource wired to
 * DefaultProviderList and StreamUrlRewriter.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class LocalProviderFactory extends Lambda implements Function1 {
    public static final LocalProviderFactory INSTANCE = new LocalProviderFactory();

    public LocalProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162890650579260L);
        // The caller's playlist is modified in place, so the attribute remains after the source is
        // built and is overwritten on every call.
        playlist.attrs.put(StringDecoder.decode(-3003162903535481148L),
                StringDecoder.decode(-3003162937895219516L));
        return new app.catalog.VodSource(StringDecoder.decode(-3003162946485154108L), DefaultProviderList.INSTANCE,
                StreamUrlRewriter.INSTANCE, null, false, null, 40);
    }
}
