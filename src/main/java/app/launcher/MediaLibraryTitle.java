/*
 * Title supplier for the media library entry. It is read on each call with no caching, so a change
 * in sharedValues shows the next time the launcher is populated.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;
import strings.StringDecoder;

import wl.ukrainske.tv.R;

/**
 * Media library title. A value in AppBase.sharedValues takes precedence over the
 * R.string.settings_media_library fallback.
 */
public final class MediaLibraryTitle extends Lambda implements Function0 {
    public static final MediaLibraryTitle INSTANCE = new MediaLibraryTitle();

    @Override
    public String invoke() {
        // Only a null lookup falls back to settings_media_library through c_2.a.
        String title = AppBase.sharedValues.get(StringDecoder.decode(-3003230605104967996L));
        return title == null
                ? android.support.v4.media.c_2.a(R.string.settings_media_library, -3003230626579804476L)
                : title;
    }

    public MediaLibraryTitle() {
        super(0);
    }
}
