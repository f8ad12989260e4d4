/*
 * Label supplier for Studio. It returns studio_mode_title through c_2.a on each call, with no
 * sharedValues override.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class StudioTitle extends Lambda implements Function0 {
    public static final StudioTitle INSTANCE = new StudioTitle();

    @Override
    public String invoke() {
        return android.support.v4.media.c_2.a(R.string.studio_mode_title, -3003229458348699964L);
    }

    public StudioTitle() {
        super(0);
    }
}
