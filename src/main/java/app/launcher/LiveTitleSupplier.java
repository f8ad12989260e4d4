/*
 * Title supplier for the Live entry, evaluated each time populate builds its view.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import strings.StringDecoder;

import wl.ukrainske.tv.R;

/**
 * Live title. A value found in AppBase.sharedValues takes precedence.
 */
public final class LiveTitleSupplier extends Lambda implements Function0 {
    public static final LiveTitleSupplier INSTANCE = new LiveTitleSupplier();

    @Override
    public String invoke() {
        // The override from sharedValues is returned as is whenever it is non-null. Only a null
        // lookup falls back to menu_live through c_2.a.
        String title = AppBase.sharedValues.get(StringDecoder.decode(-3003227508433547580L));
        return title == null ? android.support.v4.media.c_2.a(R.string.menu_live, -3003227534203351356L) : title;
    }

    public LiveTitleSupplier() {
        super(0);
    }
}
