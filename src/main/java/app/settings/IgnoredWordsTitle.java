/*
 * Returns the localized ignored_words string, read through the AppBase instance on every call;
 * ChannelSettings passes it to the ignored-words item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class IgnoredWordsTitle extends Lambda implements Function1 {
    public static final IgnoredWordsTitle INSTANCE = new IgnoredWordsTitle();

    public IgnoredWordsTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.ignored_words);
    }
}
