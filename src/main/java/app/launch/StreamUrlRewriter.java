package app.launch;

import app.channels.Channel;
import app.channels.Programme;
import strings.StringDecoder;
import app.common.AppGlobals;
import hb.q_2;
import ib.i_2;
import pb.m_2;

public final class StreamUrlRewriter extends i_2 implements q_2 {
    public static final StreamUrlRewriter INSTANCE = new StreamUrlRewriter();

    public StreamUrlRewriter() {
        super(3);
    }

    @Override
    public Object a(Object o, Object o1, Object o2) {
        Channel channel = (Channel) o;
        Programme programme = (Programme) o1;
        String url = (String) o2;
        StringDecoder.decode(-3003162611477705020L);
        if (programme != null) {
            long startMillis = programme.getStartMillis();
            long endMillis = programme.getEndMillis();
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            long now = System.currentTimeMillis() + AppGlobals.timeOffsetMs;
            // Rewrites matching URLs only while the programme is running
            if (startMillis <= now && now <= endMillis && url != null && (m_2.V(url, StringDecoder.decode(-3003162714556920124L), false, 2) || m_2.V(url, StringDecoder.decode(-3003162757506593084L), false, 2))) {
                String base = m_2.C0(url, '/', null, 2);
                String tail = m_2.A0(m_2.z0(url, '/', null, 2), '?', null, 2);
                String query = m_2.v0(url, '?', null, 2);
                StringBuilder builder = android.support.v4.media.c_2.d(base);
                builder.append(StringDecoder.decode(-3003162791866331452L));
                builder.append(m_2.A0(m_2.A0(m_2.v0(tail, '-', null, 2), '-', null, 2), '.', null, 2));
                builder.append(StringDecoder.decode(-3003162860585808188L));
                builder.append(query);
                url = builder.toString();
            }
        }
        return url;
    }
}
