package app.settings;

/**
 * Screen title, from R.string.settings_extended. It uses the same resource as
 * ExtendedSettingsTitle, which titles the extended group.
 */
public final class ExtendedSettingsTitle2 extends lambdas.LambdaBase implements functions.Function1 {

    public static final ExtendedSettingsTitle2 INSTANCE = new ExtendedSettingsTitle2();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003071132969267516L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.settings_extended, -3003071150149136700L);
    }

    public ExtendedSettingsTitle2() {
        super(1);
    }
}
