package app.player.menu;

import app.core.LocaleHelper;
import app.display.PlaybackController;
import app.events.RestrictedCode;
import app.settings.AppSettings2;
import app.settings.OpenMainMenu;
import app.settings.SettingsMenu;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.PlayerActivity;
import kotlin.Unit;

public final class PipPermissionCheck extends Lambda implements Function2
{
    public static final PipPermissionCheck INSTANCE = new PipPermissionCheck();

    public PipPermissionCheck()
    {
        super(2);
    }

    /**
     * Unused casts of playback and settingsHelper aside, only the menu's activity is used. The
     * flag cached in LocaleHelper.cachedRtl decides whether the main-menu action runs.
     */
    public final Object invoke(Object obj, Object obj2)
    {
        PlaybackController playback = (PlaybackController) obj;
        ItemMenu menu = (ItemMenu) obj2;
        SettingsMenu settingsHelper = SettingsMenu.instance;
        PlayerActivity activity = menu.playerContext.activity;
        Boolean isRtl = LocaleHelper.cachedRtl;
        boolean isRtlLocale;
        // Once cached, this path never reads the LOCK_ENABLED setting again, so later changes to
        // it are not seen here.
        if (isRtl != null) {
            isRtlLocale = isRtl.booleanValue();
        } else {
            // Read the setting once and cache it
            isRtlLocale = AppSettings2.childModeEnabled.getBoolean(false);
            LocaleHelper.cachedRtl = isRtlLocale;
        }
        // The code check and the main-menu action run only when the flag is false.
        if (!isRtlLocale) {
            RestrictedCode.INSTANCE.checkCodeAndRun(activity, new OpenMainMenu(activity));
        }
        return Unit.INSTANCE;
    }
}
