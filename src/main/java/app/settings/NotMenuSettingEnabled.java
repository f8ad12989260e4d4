/*
 * Condition for the enter-child-mode item: true when child mode is off and pipStartSetting's
 * stored string differs from its default; areEqual treats two nulls as equal.
 */
package app.settings;

public final class NotMenuSettingEnabled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotMenuSettingEnabled INSTANCE = new NotMenuSettingEnabled();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074504518594876L);
        return !AppSettings2.childModeEnabled.getBoolean(false)
            && !kotlin.jvm.internal.Intrinsics.areEqual(AppSettings2.pipStartSetting.getString(false),
                AppSettings2.pipStartSetting.getDefault());
    }

    public NotMenuSettingEnabled() {
        super(1);
    }
}
