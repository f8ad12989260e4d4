/*
 * Returns the localized EPG reload label from the app's string resources, ignoring its argument.
 * It serves as the title of a ProviderSettings menu item.
 */
package app.player;

public final class EpgReloadLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EpgReloadLabel INSTANCE = new EpgReloadLabel();

    public EpgReloadLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        AppBase instance = AppBase.getInstance();
        return instance.getString(wl.ukrainske.tv.R.string.settings_schedule_epg_reload);
    }
}
