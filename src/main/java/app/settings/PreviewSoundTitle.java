/*
 * Returns the localized cfg_video_preview_sound string on each call; PlayerSettings passes it to
 * the child item bound to previewSoundSetting.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PreviewSoundTitle extends Lambda implements Function1 {
    public static final PreviewSoundTitle INSTANCE = new PreviewSoundTitle();

    public PreviewSoundTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.cfg_video_preview_sound);
    }
}
