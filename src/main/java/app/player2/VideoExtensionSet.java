package app.player2;

import java.util.ArrayList;
import java.util.HashSet;

import hb.Function0;
import ib.Lambda;

import org.videolan.libvlc.util.Extensions;

// Video file extensions without the leading dot.
public final class VideoExtensionSet extends Lambda implements Function0 {
    public static final VideoExtensionSet INSTANCE = new VideoExtensionSet();

    public VideoExtensionSet() {
        super(0);
    }

    @Override
    public Object invoke() {
        HashSet set = new HashSet<>();
        Iterable extensions = Extensions.VIDEO;
        ArrayList list = new ArrayList<>(ya.g_2.Z(extensions, 10));
        for (String extension : (Iterable<String>) extensions) {
            list.add(pb.m_2.v0(extension, '.', null, 2));
        }
        set.addAll(list);
        return set;
    }
}
