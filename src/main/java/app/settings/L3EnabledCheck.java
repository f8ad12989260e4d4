package app.settings;

/**
 * Reads START_ON_BOOT, the run-at-boot entry's key, to check the wait-for-network entry.
 */
public final class L3EnabledCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final L3EnabledCheck INSTANCE = new L3EnabledCheck();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079555400134972L);
        return AppSettings2.START_ON_BOOT.getBoolean(false);
    }

    public L3EnabledCheck() {
        super(1);
    }
}
