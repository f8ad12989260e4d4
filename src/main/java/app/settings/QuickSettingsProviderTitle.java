/*
 * Title for the quickSettingsProvider item, whose condition is NotHNotGFlag; returns the helper's
 * output for R.string.menu_qs_provider_cfg and a fixed long.
 */
package app.settings;

public final class QuickSettingsProviderTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final QuickSettingsProviderTitle INSTANCE = new QuickSettingsProviderTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075483771138364L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.menu_qs_provider_cfg, -3003075500951007548L);
    }

    public QuickSettingsProviderTitle() {
        super(1);
    }
}
