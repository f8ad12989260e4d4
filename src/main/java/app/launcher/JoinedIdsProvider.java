package app.launcher;

import java.util.List;
import l3.a_2;
import r1.c_2;
import r1.g_2;
import ya.l_2;

public final class JoinedIdsProvider extends a_2 {
    public final List<Integer> ids;

    public JoinedIdsProvider(List<Integer> list) {
        this.ids = list;
    }


    @Override
    public c_2 c() {
        // The ids are passed to l_2.r0 with "," as separator, and the result is wrapped in a g_2.
        String joined = l_2.r0(this.ids, ",", null, null, 0, null, null, 62);
        return new g_2(joined);
    }
}
