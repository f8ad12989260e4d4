package app.settings;

/**
 * Title for the entry storing TRUST_ALL_CERTIFICATES, from R.string.allow_bad_ssl, rebuilt on every call.
 */
public final class AllowBadSslTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AllowBadSslTitle INSTANCE = new AllowBadSslTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078391463997756L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.allow_bad_ssl, -3003078408643866940L);
    }

    public AllowBadSslTitle() {
        super(1);
    }
}
