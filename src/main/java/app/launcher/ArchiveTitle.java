/*
 * Title supplier for the archive launcher entry. It is resolved on every call, with nothing cached
 * between calls.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import strings.StringDecoder;

import wl.ukrainske.tv.R;

/**
 * Archive title. A value in AppBase.sharedValues takes precedence over the R.string.menu_archive
 * fallback.
 */
public final class ArchiveTitle extends Lambda implements Function0 {
    public static final ArchiveTitle INSTANCE = new ArchiveTitle();

    @Override
    public String invoke() {
        // The sharedValues lookup runs first. Only a null result falls through to the menu_archive
        // resource read through c_2.a; a non-null override is returned as is.
        String title = AppBase.sharedValues.get(StringDecoder.decode(-3003229905025298748L));
        return title == null ? android.support.v4.media.c_2.a(R.string.menu_archive, -3003229943680004412L)
                : title;
    }

    public ArchiveTitle() {
        super(0);
    }
}
