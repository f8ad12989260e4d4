/*
 * Returns the localized settings_codec string, looked up through the AppBase instance on every
 * call; PlayerSettings passes it to the codec item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CodecTitle extends Lambda implements Function1 {
    public static final CodecTitle INSTANCE = new CodecTitle();

    public CodecTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.settings_codec);
    }
}
