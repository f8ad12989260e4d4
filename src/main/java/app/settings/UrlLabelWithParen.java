/*
 * Builds the URL group's title from four parts: the c_2.c result for one key, a decoded string,
 * the provider_field_url text from AppBase, and a closing parenthesis.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class UrlLabelWithParen extends Lambda implements Function1 {
    public static final UrlLabelWithParen INSTANCE = new UrlLabelWithParen();

    public UrlLabelWithParen() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003069187349082428L).append(StringDecoder.decode(-3003069200233984316L));
        AppBase appBaseCompanion = AppBase.EMPTY;
        String string = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.provider_field_url);
        StringDecoder.decode(-3003069230298755388L);
        // (char) 41 is ')', so a field text of "U" makes the title end in "U)".
        return sb.append(string).append((char) 41).toString();
    }
}
