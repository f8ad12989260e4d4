/*
 * Holds the conditions that the guide settings lambdas read, mostly captured once when the object
 * is built from an Activity. The flags copy setting and device values at construction, so later
 * setting changes show up only in a new GuideState. onDismiss, pendingRefresh and currentItem are
 * left for other code to assign.
 */
package app.settings;

import app.core.DeviceUtils;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.CacheHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class GuideState {
    /**
     * ActionInvoker reads this and invokes it only when it is non-null.
     */
    public Function0<Unit> onDismiss;
    public boolean pendingRefresh;
    public final List<SettingsItem> items;
    public final Activity activity;
    public boolean compactMode;
    public boolean hasLowerBound;
    public boolean hasUpperBound;
    public boolean isLocked;
    public boolean isDefault;
    public final boolean isHidden;
    public final boolean isCompact;
    public final ConcurrentHashMap<String, Object> extras;
    public SettingsItem currentItem;

    public GuideState(Activity activity) {
        this.activity = activity;
        // Starts empty for each new state.
        this.items = new ArrayList<>();
        this.compactMode = AppBase.getInstance().isPremium();
        // The range setting is read twice: a negative value such as -2 sets only hasLowerBound, a
        // positive one only hasUpperBound, and 0 leaves both false.
        this.hasLowerBound = AppSettings2.rangeSetting.getInt(false) < 0;
        this.hasUpperBound = AppSettings2.rangeSetting.getInt(false) > 0;
        // IsNotCompact reads this flag, so on a touch device the auto-unfold row is hidden.
        this.isLocked = DeviceUtils.INSTANCE.isTouchDevice(null);
        this.isDefault = AppSettings2.providerDetailsSetting.getBoolean(false);
        // IsNotHidden returns the negation of this, so the position row depends on
        // CacheHolder.premium as it was at construction.
        this.isHidden = CacheHolder.premium;
        this.isCompact = PlaylistRepository.INSTANCE.hasActivePlaylists();
        // ConcurrentHashMap rejects null keys and values, so extras can't hold a null entry.
        this.extras = new ConcurrentHashMap<String, Object>();
    }
}
