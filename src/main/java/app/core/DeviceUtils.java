package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.channels.Channel;
import app.launcher.RoundedBackgroundSpan;
import app.player.AppBase;
import app.settings.AppSettings2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Device checks (TV, phone, tablet, touch, low-memory), messages, links and sharing, theme colors
 * and sizes, the display, and the focus look of the app's buttons.
 */
public final class DeviceUtils {
    public static final DeviceUtils INSTANCE = new DeviceUtils();
    /** Theme colors resolved so far, by attribute. Emptied when the theme or palette changes. */
    public static final LruCache<Integer, Integer> cache = new LruCache<>(64);
    /** The digest behind AppUtils.checksum. */
    public static final Lazy<String> digestAlgorithm = LazyKt.lazy(() -> "MD5");
    /** Whether the device can turn speech into text. */
    public static final Lazy<Boolean> speechAvailable = LazyKt.lazy(() -> SpeechRecognizer.isRecognitionAvailable(AppBase.getInstance()));

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The value store key of the app shown on the home screen. */
    public static final String HOME_APP_KEY = "home_app";

    private DeviceUtils() {
    }

    /**
     * The key state of one dialog: a key released without having been pressed in the dialog (the
     * press that opened it) is swallowed, so it does not act on the dialog's first item.
     */
    public static final class Prefs {
        private final SparseBooleanArray pressed = new SparseBooleanArray();

        public boolean handleKey(int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                pressed.put(keyCode, true);
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean seen = pressed.get(keyCode);
                pressed.delete(keyCode);
                return !seen;
            }
            return false;
        }
    }

    /** The size of the screen in pixels. */
    public static final class DisplayInfo {
        public final Number width;
        public final Number height;

        public DisplayInfo(Number width, Number height) {
            this.width = width;
            this.height = height;
        }
    }

    // ----- device checks -----

    public boolean isTv() {
        Context context = AppBase.getInstance();
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** A device used by touch: it has a touch screen and is no TV. */
    public boolean isTouchDevice() {
        return !isTv() && AppBase.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    /** Whether the view is used by touch now; without a view, whether the device is a touch device. */
    public boolean isTouchDevice(View view) {
        return view != null ? view.isInTouchMode() : isTouchDevice();
    }

    public boolean isTablet() {
        return !isTv() && AppBase.getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isPhone() {
        return !isTv() && !isTablet();
    }

    /** Whether the activity is shown upright (portrait). */
    public boolean isVertical(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A device with little memory, where heavy features (logos, side-by-side lists) are off. */
    public boolean isRestricted() {
        ActivityManager manager = (ActivityManager) AppBase.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    public boolean isCapableDevice() {
        return !isRestricted();
    }

    // ----- messages -----

    /**
     * Shows a message at the bottom of the screen, on the main thread. Without a context the
     * application's is used; a duration over two seconds shows it longer.
     */
    public void showToast(Context context, String message, Number duration) {
        final Context owner = context != null ? context.getApplicationContext() : AppBase.getInstance();
        final int length = duration != null && duration.longValue() > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> Toast.makeText(owner, message, length).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    public void logError(Throwable error, String message, String tag) {
        Log.e(tag != null ? tag : "App", message, error);
    }

    // ----- screens, links, sharing -----

    public void closeScreen(Activity activity) {
        activity.finish();
    }

    public void openLink(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(activity, url, 5000);
        }
    }

    /** Opens the app's site, at the given page or at its start. */
    public void openHelpPage(Activity activity, String page) {
        String site = (String) app.core.Prefs.defaultUrl.getValue();
        openLink(activity, page != null ? site + page : site);
    }

    public void shareApp(Activity activity) {
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\n" + link);
        try {
            activity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            showToast(activity, link, 5000);
        }
    }

    /**
     * Lets the user pick the app shown on the home screen from the apps that can be launched; the
     * choice (or none) goes to the value store, then onDismiss runs.
     */
    public void openDialog(Activity activity, Function0 onDismiss) {
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> apps = new ArrayList<>();
        for (String category : new String[]{Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER}) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(category);
            for (ResolveInfo info : packageManager.queryIntentActivities(query, 0)) {
                boolean known = info.activityInfo.packageName.equals(activity.getPackageName());
                for (ResolveInfo other : apps) {
                    known |= other.activityInfo.packageName.equals(info.activityInfo.packageName);
                }
                if (!known) {
                    apps.add(info);
                }
            }
        }
        final List<String> packages = new ArrayList<>();
        CharSequence[] labels = new CharSequence[apps.size() + 1];
        labels[0] = "\u2014";
        packages.add(null);
        for (int i = 0; i < apps.size(); i++) {
            labels[i + 1] = apps.get(i).loadLabel(packageManager);
            packages.add(apps.get(i).activityInfo.packageName);
        }
        int checked = Math.max(0, packages.indexOf(Analytics.INSTANCE.get(HOME_APP_KEY)));
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    Analytics.INSTANCE.put(HOME_APP_KEY, packages.get(which));
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                })
                .show();
    }

    /**
     * A list of items to tick; OK hands the ticked ones to onPicked and then runs onDone.
     */
    public void showPicker(Activity activity, List<?> items, Function1 onPicked, String title, Function0 onDone) {
        CharSequence[] labels = new CharSequence[items.size()];
        final boolean[] ticked = new boolean[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof Channel ? ((Channel) item).getDisplayName() : String.valueOf(item);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMultiChoiceItems(labels, ticked, (dialog, which, isChecked) -> ticked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<Object> picked = new ArrayList<>();
                    for (int i = 0; i < ticked.length; i++) {
                        if (ticked[i]) {
                            picked.add(items.get(i));
                        }
                    }
                    onPicked.invoke(picked);
                    onDone.invoke();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // ----- theme, sizes, icons -----

    /**
     * The theme color of attr (for example R.attr.fg_normal) as the context's theme has it; the
     * application's theme without a context.
     */
    public int resolveColor(Context context, int attr) {
        if (context == null) {
            context = AppBase.getInstance();
        }
        boolean shared = context.getTheme() == AppBase.getInstance().getTheme();
        Integer cached = shared ? cache.get(attr) : null;
        if (cached != null) {
            return cached;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        int color = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : context.getResources().getColor(value.resourceId, context.getTheme());
        if (shared) {
            cache.put(attr, color);
        }
        return color;
    }

    /** The theme dimension of attr in pixels. */
    public float resolveDimension(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.getDimension(context.getResources().getDisplayMetrics());
    }

    public int dpToPx(int dp) {
        return Math.round(dp * AppBase.getInstance().getResources().getDisplayMetrics().density);
    }

    /** The icon with the digit index + 1 in a box; other numbers get the plain number icon. */
    public IconValue numberIcon(int index) {
        IconValue[] boxes = {IconValue.NUMERIC_1_BOX, IconValue.NUMERIC_2_BOX, IconValue.NUMERIC_3_BOX,
                IconValue.NUMERIC_4_BOX, IconValue.NUMERIC_5_BOX, IconValue.NUMERIC_6_BOX,
                IconValue.NUMERIC_7_BOX, IconValue.NUMERIC_8_BOX, IconValue.NUMERIC_9_BOX};
        return index >= 0 && index < boxes.length ? boxes[index] : IconValue.NUMERIC;
    }

    public IconValue iconFor(boolean on) {
        return on ? IconValue.TOGGLE_SWITCH : IconValue.TOGGLE_SWITCH_OFF;
    }

    /** The key code of the digit that picks item index of a list (1 to 9, then 0); null after that. */
    public Integer getDigitKeyCode(int index) {
        if (index >= 0 && index < 9) {
            return KeyEvent.KEYCODE_1 + index;
        }
        return index == 9 ? KeyEvent.KEYCODE_0 : null;
    }

    /** The count as text: empty for none, overflow once it passes max. */
    public String formatCount(Integer count, int max, String overflow, String empty) {
        if (count == null || count == 0) {
            return empty;
        }
        return count > max ? overflow : count.toString();
    }

    /**
     * The parts joined by separator (a space when null), each part whose index is in styled (all
     * when null) drawn as a badge: textColor on a rounded backgroundColor, with the given alphas
     * (1 when null).
     */
    public CharSequence styleText(List<String> parts, String separator, int textColor, int backgroundColor,
            Double backgroundAlpha, Double textAlpha, IntRange styled) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                text.append(separator != null ? separator : " ");
            }
            int start = text.length();
            text.append(parts.get(i));
            if (styled == null || styled.contains(i)) {
                text.setSpan(new RoundedBackgroundSpan(backgroundColor, textColor, dpToPx(4),
                        backgroundAlpha != null ? backgroundAlpha : 1.0, textAlpha != null ? textAlpha : 1.0, 0),
                        start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    // ----- display and windows -----

    public Display getDisplay(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay();
    }

    /** The whole display in pixels, width first. */
    public Pair<Integer, Integer> getScreenSize(Activity activity) {
        Point size = new Point();
        getDisplay(activity).getRealSize(size);
        return new Pair<>(size.x, size.y);
    }

    public DisplayInfo getDisplayInfo(Activity activity) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new DisplayInfo(metrics.widthPixels, metrics.heightPixels);
    }

    /** Applies the dimming setting: with DISABLE_DIM the window does not dim what is behind it. */
    public void configureWindow(Window window) {
        if (window != null && AppSettings2.DISABLE_DIM.getBoolean(false)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Lays the screen out left to right or right to left, as the app's language reads. */
    public void applyDecorView(View decorView) {
        decorView.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(
                decorView.getResources().getConfiguration().getLocales().get(0)));
    }

    /** Makes the view focusable by the remote, and slightly larger while it has the focus. */
    public void prepareFocus(View view) {
        view.setFocusable(true);
        View.OnFocusChangeListener previous = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener((v, hasFocus) -> {
            float scale = hasFocus ? 1.08f : 1.0f;
            v.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
            if (previous != null) {
                previous.onFocusChange(v, hasFocus);
            }
        });
    }

    /** Marks the view as the chosen one among its siblings. */
    public void markSelected(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setSelected(false);
            }
        }
        view.setSelected(true);
    }
}
