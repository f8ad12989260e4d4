package app.settings;

public final class DefaultStateGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final DefaultStateGetter INSTANCE = new DefaultStateGetter();
    public DefaultStateGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Ignores its argument. The contact row's visibility follows
        // SettingsMenu.MenuDefaults.sideLoaded (no premium) at the time of each call.
        return SettingsMenu.MenuDefaults.sideLoaded;
    }

}
