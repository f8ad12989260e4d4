/*
 * Toggles a category item in the launcher menu by its key, checked against three favorites
 * preferences from AppSettings.
 */
package app.channels3;

import android.app.Activity;

import java.util.Arrays;

import app.channels.CategoryItem;
import app.prefs.BooleanPref;
import app.launcher.LauncherMenu;
import app.settings.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderShareAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final CategoryItem $channel;

    public ProviderShareAction(CategoryItem channel, Activity activity) {
        super(0);
        this.$channel = channel;
        this.$activity = activity;
    }

    @Override
    public Unit invoke() {
        LauncherMenu launcherMenu = LauncherMenu.NONE;
        String key = this.$channel.key;
        // The array is filled in a fixed order (first, second, then third favorites preference)
        // and wrapped by Arrays.asList in a fixed-size list backed by the array. It is then passed
        // with the key and activity to LauncherMenu.toggleItem.
        BooleanPref[] booleanPrefArr = new BooleanPref[3];
        AppSettings appSettings = AppSettings.INSTANCE;
        booleanPrefArr[0] = AppSettings.favoritesPref1;
        booleanPrefArr[1] = AppSettings.favoritesPref2;
        booleanPrefArr[2] = AppSettings.favoritesPref3;
        LauncherMenu.toggleItem(key, Arrays.asList(booleanPrefArr), this.$activity);
        return Unit.INSTANCE;
    }
}
