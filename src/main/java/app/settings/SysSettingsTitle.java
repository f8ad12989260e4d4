/*
 * Title for the system settings group holding the cacheMinutes, timeShiftDisplayed, timeWarp and
 * later items; returns the helper's output for R.string.cfg_sys_settings and a fixed long.
 */
package app.settings;

public final class SysSettingsTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SysSettingsTitle INSTANCE = new SysSettingsTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079894702551356L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_sys_settings, -3003079911882420540L);
    }

    public SysSettingsTitle() {
        super(1);
    }
}
