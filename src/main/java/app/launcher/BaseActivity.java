/*
 * Abstract activity base that applies the saved locale, theme and font weight, keeps the system
 * bars hidden, and relays lifecycle and activity-result events to registered callbacks. onCreate
 * stacks styles in a fixed order: the base style, then the theme with its row and column overlays,
 * then the font weight. onPause, onResume and onStop notify pauseResumeListeners. onResume sets
 * the session manager's weak activity reference and onPause clears it. onActivityResult exports
 * settings for code 1012 and imports them for 1013, then hands results to one-shot callbacks in
 * activityResultCallbacks before falling back to the framework.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.backup.SettingsCodec;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.display.DisplayModeSelector;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.ListenerCall;
import app.launch.AnalyticsLog;
import session.PlaybackState;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.settings.ItemSpec;
import app.settings.ThemeEntry;
import strings.StringDecoder;
import app.util.RandomUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import studio.daldefen.ottnavigator.PlayerActivity;

import wl.ukrainske.tv.R;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Label for this screen, sent with every pause_act and resume_act analytics event.
     */
    public abstract String screenName();

    /**
     * Player detection is by class: only PlayerActivity instances and their subclasses count, and
     * this decides the keep-screen-on flag in onCreate.
     */
    public boolean isPlayerScreen() {
        return this instanceof PlayerActivity;
    }

    public void onReady() {
    }

    public final ConcurrentSkipListSet<Integer> requestCodes = new ConcurrentSkipListSet();
    /**
     * Each entry pairs a string with a callback that receives ActivityState 1 on resume, 2 on
     * pause and 3 on stop. The copy-on-write list iterates over a snapshot, so a listener may add
     * or remove entries without breaking those loops.
     */
    public final CopyOnWriteArrayList<Pair<String, Function1<ActivityState, Unit>>> pauseResumeListeners = new CopyOnWriteArrayList();
    /**
     * One-shot callbacks keyed by request code: onActivityResult removes the entry on the first
     * result for that code, and calls it only for RESULT_OK with non-null data. Storing the same
     * code again replaces the earlier callback.
     */
    public final ConcurrentHashMap<Integer, Function1<Intent, Unit>> activityResultCallbacks = new ConcurrentHashMap();

    /**
     * Resolves the style for the saved theme setting and applies it, then layers optional row and
     * column styles from entriesByKey on top. Every applyStyle here forces, so later styles
     * override attributes set by earlier ones.
     */
    public static void applyThemeStyles(Resources.Theme theme) {
        String selectedTheme = AppSettings2.THEME_MODE_KEY.getString(false);
        Integer styleTheme;
        resolve:
        {
            // Four theme values are matched first by hash and then by equals, because distinct
            // strings may share a hash. A match builds its style through createEntry with
            // MIN_VALUE, 0, -1 or 1 and leaves the labelled block. A hash hit without an equal
            // string breaks only the switch and falls through to the list search.
            if (selectedTheme != null) {
                switch (selectedTheme.hashCode()) {
                    case 113064:
                        if (selectedTheme.equals(StringDecoder.decode(-3003118905890500924L))) {
                            styleTheme = AppSettings2.options.createEntry(Integer.MIN_VALUE, false).styleRes;
                            break resolve;
                        }
                        break;
                    case 3505087:
                        if (selectedTheme.equals(StringDecoder.decode(-3003118944545206588L))) {
                            styleTheme = AppSettings2.options.createEntry(0, false).styleRes;
                            break resolve;
                        }
                        break;
                    case 3505099:
                        if (selectedTheme.equals(StringDecoder.decode(-3003118966020043068L))) {
                            styleTheme = AppSettings2.options.createEntry(-1, false).styleRes;
                            break resolve;
                        }
                        break;
                    case 3505100:
                        if (selectedTheme.equals(StringDecoder.decode(-3003118923070370108L))) {
                            styleTheme = AppSettings2.options.createEntry(1, false).styleRes;
                            break resolve;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Linear search for the first ThemeEntry whose key equals the setting. areEqual
            // tolerates null, so a null setting can only match an entry whose key is null.
            Object obj = null;
            Iterator iterator = ((Iterable) ThemeEntry.entries.getValue()).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (Intrinsics.areEqual(((ThemeEntry) next).key, selectedTheme)) {
                    obj = next;
                    break;
                }
            }
            ThemeEntry themeRegistry = (ThemeEntry) obj;
            if (themeRegistry != null) {
                styleTheme = themeRegistry.styleRes;
            } else {
                styleTheme = null;
            }
        }

        // When there is no createEntry match and no entry is found, styleTheme stays null and the
        // second value of defaultTheme becomes the style.
        int styleRes = styleTheme != null ? styleTheme :
                ((Number) ((Pair) ThemeEntry.defaultTheme.getValue()).getSecond()).intValue();
        theme.applyStyle(styleRes, true);

        // A missing key, or a key absent from entriesByKey, leaves the theme as it is. The same
        // map supplies the rows style for NORMAL_MODE_KEY and the cols style for
        // HIGHLIGHT_MODE_KEY.
        String rowsKey = AppSettings2.NORMAL_MODE_KEY.getString(false);
        if (rowsKey != null) {
            ItemSpec rateTheme = (ItemSpec) ((Map) ThemeEntry.entriesByKey.getValue()).get(rowsKey);
            if (rateTheme != null) {
                theme.applyStyle(rateTheme.rows, true);
            }
        }
        String colsKey = AppSettings2.HIGHLIGHT_MODE_KEY.getString(false);
        if (colsKey != null) {
            ItemSpec nameTheme = (ItemSpec) ((Map) ThemeEntry.entriesByKey.getValue()).get(colsKey);
            if (nameTheme != null) {
                theme.applyStyle(nameTheme.cols, true);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale-wrapped context is what gets passed to super, so resources loaded by this
        // activity resolve in the language returned by getLanguage2.
        LocaleHelper lang = LocaleHelper.instance;
        Context baseContext = lang.setLocale(newBase, lang.getLanguage2(newBase), false);

        super.attachBaseContext(baseContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Codes 51 and 1015 do nothing here and go straight to the callback lookup below; any
            // code other than 1012 and 1013 takes the same path.
            if (requestCode == 51 || requestCode == 1015) {
            } else if (requestCode == 1012) {
                // Export serializes settings with SettingsCodec and writes them as UTF-8 to the
                // document URI returned in data. A null export shows a toast and returns, so
                // neither a callback nor super runs.
                if (resultCode == Activity.RESULT_OK) {
                    String content = new SettingsCodec().exportSettings(true, false, null);
                    if (content == null) {
                        DeviceUtils.INSTANCE.showToast(this, AppBase.getInstance().getString(R.string.nothing_to_backup), null);
                        return;
                    }
                    // When openOutputStream returns null, nothing is written and no message is
                    // shown.
                    OutputStream outputStream = getContentResolver().openOutputStream(data != null ? data.getData() : null);
                    if (outputStream != null) {
                        // On failure the stream is closed with the original throwable attached,
                        // and that throwable is rethrown into the outer catch, which logs it. On
                        // success the stream is closed normally.
                        try {
                            byte[] bytes = content.getBytes(Charsets.UTF_8);
                            outputStream.write(bytes);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(outputStream, th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    }
                }
            } else if (requestCode != 1013) {
            } else if (resultCode == Activity.RESULT_OK) {
                // Import reads the whole document as UTF-8 and passes it to importSettings. A
                // return of 0 shows the restart-needed toast; any other value shows the error
                // toast.
                InputStream openInputStream = getContentResolver().openInputStream(data != null ? data.getData() : null);
                if (openInputStream != null) {
                    try {
                        String content2 = new String(ByteStreamsKt.readBytes(openInputStream), Charsets.UTF_8);
                        if (new SettingsCodec().importSettings(content2, true, true, true, false, null) == 0) {
                            DeviceUtils.INSTANCE.showToast(this, AppBase.getInstance().getString(R.string.feature_requires_restart), null);
                        } else {
                            DeviceUtils.INSTANCE.showToast(this, AppBase.getInstance().getString(R.string.error_occurred), null);
                        }
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            CloseableKt.closeFinally(openInputStream, th3);
                            throw th4;
                        }
                    }
                    CloseableKt.closeFinally(openInputStream, null);
                }
            }
            // A registered callback consumes the result even when it is not RESULT_OK or data is
            // null, and the method then returns without calling super.
            Function1<Intent, Unit> callback = activityResultCallbacks.get(requestCode);
            if (callback != null) {
                activityResultCallbacks.remove(requestCode);
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        callback.invoke(data);
                    }
                }
                return;
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, "rc=" + requestCode);
            return;
        }
        // Reached only when no callback was registered for the code, so fragments and the
        // framework still see results that were not claimed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each forced applyStyle overrides attributes set by the ones before it, so the base style
        // goes first and the font weight last.
        getTheme().applyStyle(AppSettings2.BASE_STYLE.value(), true);
        applyThemeStyles(getTheme());
        applyFontWeight();
        hideSystemUi(getWindow());
        if (isPlayerScreen()) {
            // The screen stays on only on the player screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The saved display mode is applied here and again on every onResume.
        DisplayModeSelector.instance.applySavedMode(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners hear about the pause before the analytics event is logged and before the
        // session manager drops its activity reference.
        for (Pair listener : pauseResumeListeners) {
            ((Function1) listener.getSecond()).invoke(new ActivityState(2));
        }
        AnalyticsLog.logEvent("pause_act", screenName());
        PlaybackState playbackState = AppBase.getInstance().sessionManager;
        if (playbackState != null) {
            // Clearing the reference on pause means the session manager points at an activity only
            // between its onResume and onPause.
            playbackState.activityRef = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (Pair listener : pauseResumeListeners) {
            ((Function1) listener.getSecond()).invoke(new ActivityState(1));
        }
        DeviceUtils.INSTANCE.configureWindow(getWindow());
        PlaybackState playbackState = AppBase.getInstance().sessionManager;
        if (playbackState != null) {
            // The reference is weak, so the session manager does not keep a destroyed activity
            // alive.
            playbackState.activityRef = new WeakReference<>(this);
        }
        AnalyticsLog.logEvent("resume_act", screenName());
        DeviceUtils.INSTANCE.applyDecorView(getWindow().getDecorView());
        // Each global EventDispatcher listener is scheduled through ChannelRepository with this
        // activity, once per resume, so a listener runs again every time an activity returns to
        // the foreground.
        for (EventDispatcher.Listener listener : EventDispatcher.listeners) {
            ChannelRepository.INSTANCE.schedule(10, new ListenerCall(listener, this));
        }
        DisplayModeSelector.instance.applySavedMode(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Pair listener : pauseResumeListeners) {
            ((Function1) listener.getSecond()).invoke(new ActivityState(3));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // System bars are hidden again after a delay whenever focus returns, for
            // example after a dialog closes.
            long delay = RandomUtils.seconds(2);
            // The runnable keeps a strong reference to this activity until it runs, and checks
            // isFinishing before touching the window.
            FullscreenRunnable fullscreenRunnable = new FullscreenRunnable(null, null, null, BaseActivity.this);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(fullscreenRunnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(fullscreenRunnable, delay);
            }
        }
    }

    public final void applyFontWeight() {
        // Font weight styles are applied only on API 28 and later; older versions keep whatever
        // weight the theme set.
        if ((Build.VERSION.SDK_INT >= 28 ? 1 : 0) != 0) {
            int weight = AppSettings2.FONT_WEIGHT.getInt(false);

            int fontWeight = R.style.FontWeight_Normal;
            // Setting values -1 to 2 map to Narrow, Normal, Bold and Heavy. Any other value, for
            // example 5, falls back to Normal.
            switch (weight) {
                case -1:
                    fontWeight = R.style.FontWeight_Narrow;
                    break;
                case 0:
                    fontWeight = R.style.FontWeight_Normal;
                    break;
                case 1:
                    fontWeight = R.style.FontWeight_Bold;
                    break;
                case 2:
                    fontWeight = R.style.FontWeight_Heavy;
                    break;
            }

            getTheme().applyStyle(fontWeight, true);
        }
    }

    /**
     * Sets immersive sticky system UI flags on the window's decor view; a null window is ignored.
     */
    public final void hideSystemUi(Window window) {
        if (window != null) {
            // The navigation bar is kept only when the setting is on and the device reports touch
            // input. A device without touch hides it whatever the setting says.
            boolean keepNavigation = AppSettings2.SHOW_NAVIGATION.getBoolean(false)
                    && DeviceUtils.INSTANCE.isTouchDevice();

            // 1798 also hides the navigation bar, 1284 leaves it visible
            int uiFlags = (keepNavigation ? 1284 : 1798) |
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            window.getDecorView().setSystemUiVisibility(uiFlags);
        }
    }
}
