/*
 * Text provider for the run-at-boot item, whose action ShowPipAction requests the boot permission
 * and whose condition is NotGNotHNotPFlag; the state is only cast.
 */
package app.settings;

/**
 * Title for the entry storing AppSettings2.START_ON_BOOT, from R.string.settings_run_at_boot.
 */
public final class RunAtBootTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final RunAtBootTitle INSTANCE = new RunAtBootTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076128016232764L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.settings_run_at_boot, -3003076145196101948L);
    }

    public RunAtBootTitle() {
        super(1);
    }
}
