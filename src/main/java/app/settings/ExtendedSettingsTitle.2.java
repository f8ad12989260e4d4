package app.settings;

/**
 * Title of the extended SettingsGroup. It uses the same resource as ExtendedSettingsTitle2, which
 * titles the screen.
 */
public final class ExtendedSettingsTitle extends lambdas.LambdaBase implements functions.Function1 {

    public static final ExtendedSettingsTitle INSTANCE = new ExtendedSettingsTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075299087544636L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.settings_extended, -3003075316267413820L);
    }

    public ExtendedSettingsTitle() {
        super(1);
    }
}
