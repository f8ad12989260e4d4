/*
 * Label supplier for the TV guide entry. It returns menu_tv_guide through c_2.a on each call, with
 * no override lookup.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class TvGuideTitle extends Lambda implements Function0 {
    public static final TvGuideTitle INSTANCE = new TvGuideTitle();

    @Override
    public String invoke() {
        return android.support.v4.media.c_2.a(R.string.menu_tv_guide, -3003230227147845948L);
    }

    public TvGuideTitle() {
        super(0);
    }
}
