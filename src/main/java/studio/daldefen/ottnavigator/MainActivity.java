/*
 * Hosts the home screen. onCreate builds one HomeFragment, hands it any auto-open channel id,
 * playback times and VOD id from the intent, and keeps it through a weak reference that
 * currentFragment rechecks before each use. A back press goes first to a visible pending fragment.
 * A setting can then block it for premium users; otherwise a second press within two seconds is
 * needed to leave. The search key opens a SearchDialog for premium users when speech is available.
 * While the auto-rotate flag is on, the static portrait field follows the reported orientation.
 */
package studio.daldefen.ottnavigator;

import kotlin.LazyKt;

import app.player.menu.SearchDialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.player.AppBase;
import app.player.AppFlags;
import app.events.ChannelRepository;
import app.player.HomeFragment;
import app.player.LayoutRetryRunnable;

import app.settings.AppSettings2;
import app.settings.SettingsMenu;

import app.core.DeviceUtils;
import app.core.Prefs;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

import app.launcher.BaseActivity;
import app.launcher.BaseFragment;

import wl.ukrainske.tv.R;

import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Pair;

public final class MainActivity extends BaseActivity {
    public static final MainActivity companion = null;
    /**
     * Static, so every instance shares it; in this class it changes only while isFeatureEnabled()
     * is true.
     */
    public static boolean portrait = false;
    /**
     * Lazy, so the setting is read once on first use, and later changes are not seen through this
     * field.
     */
    public static final Lazy<Boolean> featureFlag = LazyKt.lazy(FeatureFlagSupplier.INSTANCE);
    public WeakReference<HomeFragment> fragmentRef;
    /**
     * Clock reading of the last press that showed the exit toast, including AppGlobals.timeOffset.
     * It starts at zero, so while the offset clock reads above 2000 ms, the first press shows the
     * toast.
     */
    public long lastBackPressTime;

    public static final boolean isFeatureEnabled() {
        return (Boolean) ((Lazy) featureFlag).getValue();
    }

    @Override
    public void onBackPressed() {
        HomeFragment fragment = currentFragment();
        WeakReference<Fragment> weakReference;
        Fragment pending;
        // If a BaseFragment pending over home is added, not hidden, attached to a window and
        // visible, it gets the press first. When shouldHideStatus() returns true, back stops
        // there.
        if (fragment != null && (weakReference = fragment.pendingFragment) != null) {
            pending = weakReference.get();
        } else {
            pending = null;
        }
        if (pending instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) pending;
            View view;
            // A fragment that is hidden, not attached to a window or not VISIBLE does not get the
            // press, even when it is added.
            boolean visible = baseFragment.isAdded() && !baseFragment.isHidden() && (view = baseFragment.getView()) != null && view.getWindowToken() != null && baseFragment.getView().getVisibility() == View.VISIBLE;
            if (visible && baseFragment.shouldHideStatus()) {
                return;
            }
        }
        // Looked up again and checked the same way, so it can be null here. ensureHomeVisible runs
        // on every press that gets this far, including the one that leaves.
        HomeFragment currentFragment = currentFragment();
        if (currentFragment != null) {
            currentFragment.ensureHomeVisible();
        }
        SettingsMenu.MenuDefaults menuDefaults = SettingsMenu.MenuDefaults.INSTANCE;
        // With blockBackExit on for a premium user, back never leaves this screen and no toast is
        // shown.
        if (AppSettings2.blockBackExit.getBoolean(false) && AppBase.EMPTY.getInstance().isPremium()) {
            return;
        }
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // A second back press within two seconds leaves the screen
        if (this.lastBackPressTime + 2000 >= System.currentTimeMillis() + AppGlobals.timeOffset) {
            // Example: a toast shown at t=10000 gives a window up to 12000. A press at t=11500
            // reaches here, while one at t=12500 shows the toast again and starts a new window.
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        DeviceUtils navigator = DeviceUtils.INSTANCE;
        navigator.showToast(this, AppBase.EMPTY.getInstance().getString(R.string.press_back_once_more_to_exit), null);
        // Read from the same offset clock as the check above, so both sides of the comparison
        // agree.
        this.lastBackPressTime = System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (isFeatureEnabled()) {
            int i = configuration.orientation;
            // Any other value leaves the flag unchanged.
            if (i != Configuration.ORIENTATION_PORTRAIT) {
                if (i == Configuration.ORIENTATION_LANDSCAPE) {
                    portrait = false;
                }
            } else {
                portrait = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        long vidFrom;
        String string;
        long vidPos;
        super.onCreate(bundle);
        if (isFeatureEnabled()) {
            // portrait starts true until a configuration change reports landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            portrait = true;
        }
        HomeFragment homeFragment = new HomeFragment();
        // True only on a fresh start, not when the activity is rebuilt from saved state.
        homeFragment.restoreMenu = bundle != null ? false : true;
        Intent intent = getIntent();
        if (intent == null) {
            string = null;
        } else {
            Bundle extras = intent.getExtras();
            string = extras == null ? null : extras.getString("_auto_open_ch_id");
        }
        // The playback times are read only when a channel id was passed.
        if (string != null) {
            homeFragment.title = string;
            Intent intent2 = getIntent();
            if (intent2 == null) {
                vidFrom = 0;
            } else {
                Bundle extras2 = intent2.getExtras();
                vidFrom = extras2 == null ? 0 : extras2.getLong("_auto_open_vid_from");
            }
            Intent intent3 = getIntent();
            if (intent3 == null) {
                vidPos = 0;
            } else {
                Bundle extras3 = intent3.getExtras();
                vidPos = extras3 == null ? 0 : extras3.getLong("_auto_open_vid_pos");
            }
            // Both must be positive: from 0 with pos 5000 leaves cachedTimes unset.
            if (vidFrom > 0 && vidPos > 0) {
                homeFragment.cachedTimes = new Pair<>(Long.valueOf(vidFrom), Long.valueOf(vidPos));
            }
        }
        Intent intent4 = getIntent();
        if (intent4 != null) {
            Bundle extras4 = intent4.getExtras();
            if (extras4 != null) {
                // The VOD id is read whether or not a channel id was given.
                String string2 = extras4.getString("_auto_open_vod_id");
                if (string2 != null) {
                    homeFragment.statusMessage = string2;
                }
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(android.R.id.content, homeFragment);
        beginTransaction.commit();
        // Held weakly so the activity does not keep the fragment alive; currentFragment() rechecks
        // its state on each use.
        this.fragmentRef = new WeakReference<>(homeFragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Every key but search goes to the default handling.
        if (i != KeyEvent.KEYCODE_SEARCH) {
            return super.onKeyDown(i, keyEvent);
        }
        DeviceUtils navigator = DeviceUtils.INSTANCE;
        if (!((Boolean) ((Lazy) DeviceUtils.speechAvailable).getValue()).booleanValue()) {
            return super.onKeyDown(i, keyEvent);
        }
        // Search is consumed, returning true, whether the dialog opens or the premium toast is
        // shown.
        if (AppBase.EMPTY.getInstance().isPremium()) {
            new SearchDialog(this, null, false, false, true, null, null, 110);
        } else {
            navigator.showToast(this, AppBase.EMPTY.getInstance().getString(R.string.feature_requires_premium), null);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the session manager only when the bit with value 8 is set in AppFlags.flags and
        // channels are not disabled.
        if (!ChannelRepository.disabled && (AppFlags.flags & 8) == 8) {
            AppBase.EMPTY.requireSessionManager();
        }
    }

    @Override
    public String screenName() {
        Prefs prefs = Prefs.INSTANCE;
        return (String) ((Lazy) Prefs.mainScreen).getValue();
    }

    @Override
    public void onReady() {
        HomeFragment currentFragment = currentFragment();
        if (currentFragment != null) {
            AppBase.EMPTY.requireSessionManager();
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            long delay = -1L;
            // Runs only while home passes the currentFragment() checks. With delay at -1 the first
            // branch is taken, so the runnable is posted to the main handler at once.
            LayoutRetryRunnable runnable = new LayoutRetryRunnable(null, new WeakReference<>(currentFragment.launcherView), null, currentFragment);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
            }
        }
    }

    /**
     * Returns home only while it is added, not hidden, resumed and not detached.
     * Otherwise returns null, so callers must handle null.
     */
    public final HomeFragment currentFragment() {
        HomeFragment homeFragment;
        WeakReference<HomeFragment> weakReference = this.fragmentRef;
        if (weakReference == null) {
            homeFragment = null;
        } else {
            homeFragment = weakReference.get();
        }
        if (homeFragment != null && homeFragment.isAdded() && !homeFragment.isHidden() && homeFragment.isResumed() && !homeFragment.isDetached()) {
            return homeFragment;
        }
        return null;
    }
}
