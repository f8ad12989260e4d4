package app.settings;

public final class DefaultStateGetter extends ib.i_2 implements hb.l_2 {

    public static final DefaultStateGetter INSTANCE = new DefaultStateGetter();
    public DefaultStateGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Ignores its argument. The contact row's visibility follows
        // SettingsMenu.Config.showContactDev at the time of each call.
        return SettingsMenu.Config.showContactDev;
    }

}
