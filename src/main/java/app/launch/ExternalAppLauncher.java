/*
 * Opens a media URI outside the app, either in an external player or, in one settings mode, by
 * copying it to the clipboard. A caller fills a Request with the activity, the URI and an optional
 * title, then calls launch. launch picks a Target from the lazy handlers list built by
 * DefaultHandlers, and the Target's handler creates the intent, adds extras and starts it.
 * Handler2 holds the shared open sequence; its subclasses override single steps (createIntent,
 * applyExtras) or all of open. Every open path catches its own failures and reports success as a
 * boolean.
 */
package app.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import app.core.DeviceUtils;
import app.player.CacheHolder;
import app.player.Helpers;
import app.settings.AppSettings2;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import app.common.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import kotlin.LazyKt;

import wl.ukrainske.tv.R;

import java.util.List;
import java.util.NoSuchElementException;

public final class ExternalAppLauncher {

    /**
     * Built on the first getValue from DefaultHandlers.INSTANCE; launch reads it on every call and
     * relies on its order for the fallback.
     */
    public static final Lazy<List<Target>> handlers;

    public static final ExternalAppLauncher INSTANCE;

    public static class Handler2 {

        /**
         * The base version adds no extras, and the subclasses that override it never call super.
         */
        public void applyExtras(Intent intent, Target target, Request request) {
            Helpers.validateLongs(-3003156173321728316L, -3003156203386499388L, -3003156233451270460L);
        }

        public Intent createIntent(Target target) {
            StringDecoder.decode(-3003156027292840252L);

            Intent intent = new Intent(StringDecoder.decode(-3003156057357611324L));
            // When trimToNull yields null the intent gets no package, so Android may resolve it to
            // any matching app.
            if (AppUtils.trimToNull(target.packageName) != null)
                intent.setPackage(target.packageName);

            return intent;
        }

        /**
         * Shared sequence: build the intent, attach the URI with a fixed MIME type, add the
         * handler's extras and the read grant, then start it through startWithFallback. It returns
         * true only when an activity start did not throw.
         */
        public boolean open(Target target, Request pkg) {
            StringDecoder.decode(-3003155503306830140L);
            StringDecoder.decode(-3003155533371601212L);

            try {
                Intent intent = createIntent(target);
                StringDecoder.decode(-3003155718055194940L);
                StringDecoder.decode(-3003155748119966012L);

                // setDataAndTypeAndNormalize lower-cases the URI scheme and the MIME type before
                // setting them.
                intent.setDataAndTypeAndNormalize(pkg.uri, StringDecoder.decode(-3003155773889769788L));
                StringDecoder.decode(-3003155808249508156L);

                applyExtras(intent, target, pkg);
                // The receiving app may read the URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return startWithFallback(target, pkg, intent);

            } catch (ActivityNotFoundException error) {
                // ActivityNotFoundException means no app matched the intent; the
                // not_supported_by_device string goes with the activity to n_2.c, and open returns
                // false.
                androidx.fragment.app.n_2.c(R.string.not_supported_by_device, -3003155563436372284L,
                        DeviceUtils.INSTANCE, pkg.activity, null);
            } catch (Exception error) {
                // Any other failure, including one from createIntent or applyExtras, is logged and
                // open returns false.
                AppGlobals.INSTANCE.logError(error, null);
            }

            return false;
        }

        // Retries without the explicit component when the target refuses the intent
        public final boolean startWithFallback(Target target, Request request, Intent intent) {
            try {
                // Request code 1004 lets the activity tell this result apart in onActivityResult.
                // Exceptions other than SecurityException, such as ActivityNotFoundException,
                // propagate to the calling open.
                request.activity.startActivityForResult(intent, 1004);
                return true;
            } catch (SecurityException error) {
                // The retry runs at most once: after the component is cleared, a second
                // SecurityException finds it null and the method returns false.
                if (intent.getComponent() != null) {
                    intent.setComponent(null);
                    return startWithFallback(target, request, intent);
                }
            }

            return false;
        }
    }

    public static final class ComponentHandler extends Handler2 {

        @Override
        public Intent createIntent(Target target) {
            StringDecoder.decode(-3003156482559373628L);

            // Keeps the base action and package, then pins an explicit activity class inside
            // target.packageName; startWithFallback may clear this component again.
            Intent intent = super.createIntent(target);
            intent.setComponent(new ComponentName(
                    target.packageName,
                    StringDecoder.decode(-3003156512624144700L)));

            return intent;
        }

        @Override
        public void applyExtras(Intent intent, Target target, Request request) {
            Helpers.validateLongs(-3003156714487607612L, -3003156744552378684L, -3003156774617149756L);

            // Only the title is added, and a null title adds nothing.
            if (request.title != null)
                intent.putExtra(
                        StringDecoder.decode(-3003156800386953532L),
                        request.title);
        }
    }

    public static final class ExtrasHandler extends Handler2 {

        @Override
        public void applyExtras(Intent intent, Target target, Request request) {
            Helpers.validateLongs(-3003156259221074236L, -3003156289285845308L, -3003156319350616380L);

            // Besides the optional title, a boolean true and the int 6 are always added under
            // fixed keys.
            if (request.title != null)
                intent.putExtra(
                        StringDecoder.decode(-3003156345120420156L),
                        request.title);

            intent.putExtra(
                    StringDecoder.decode(-3003156370890223932L),
                    true);
            intent.putExtra(
                    StringDecoder.decode(-3003156431019766076L),
                    6);
        }
    }

    /**
     * Immutable link between a preference key, the package the intent is bound to, and the handler
     * that builds and starts the intent.
     */
    public static final class Target {

        /**
         * launch matches this against the stored preference and against the fixed key of the
         * explicit path.
         */
        public final String key;

        /**
         * Passed to setPackage only when it is non-blank after trimming; ComponentHandler also
         * uses it as the component's package.
         */
        public final String packageName;

        public final Handler2 handler;

        public Target(String pkg, String packageId, Handler2 handler) {
            Helpers.validateLongs(-3003157650790478140L, -3003157663675380028L, -3003157710920020284L);

            key = pkg;
            packageName = packageId;
            this.handler = handler;
        }
    }

    public static final class ChooserHandler extends Handler2 {

        @Override
        public boolean open(Target target, Request pkg) {
            StringDecoder.decode(-3003155090989969724L);
            StringDecoder.decode(-3003155121054740796L);

            try {
                // Skips createIntent and applyExtras, so the target's package and the title are
                // both ignored, and the system chooser leaves the choice of app to the user.
                final Intent intent = new Intent(StringDecoder.decode(-3003155146824544572L));

                intent.setDataAndTypeAndNormalize(pkg.uri, StringDecoder.decode(-3003155262788661564L));
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, the same grant the base open
                // adds.
                intent.addFlags(1);

                // Uses startActivity, not startActivityForResult, with no SecurityException retry;
                // any failure is logged and gives false.
                pkg.activity.startActivity(Intent.createChooser(intent, null));
                return true;
            } catch (Exception error) {
                AppGlobals.INSTANCE.logError(error, null);
            }

            return false;
        }
    }

    /**
     * Mutable carrier for one launch call: the activity and the mode are fixed at construction,
     * and uri and title are set afterwards.
     */
    public static final class Request {

        /**
         * Stays null until withUri receives a non-blank value; launch returns false while it is
         * null.
         */
        public Uri uri;

        public String title;

        public final Activity activity;

        /**
         * When true, launch ignores the stored preference and opens one fixed target.
         */
        public final boolean explicitHandler;

        public Request(Activity activity, boolean explicitHandler) {
            StringDecoder.decode(-3003157749574725948L);

            this.activity = activity;
            this.explicitHandler = explicitHandler;
        }

        /**
         * Chainable. A null or blank input keeps the previous uri, so a reused Request can carry
         * an earlier URI forward.
         */
        public final Request withUri(String inputValue) {
            String value = AppUtils.trimToNull(inputValue);
            if (value != null)
                uri = Uri.parse(value);

            return this;
        }
    }

    public static final class TextHandler extends Handler2 {

        @Override
        public void applyExtras(Intent intent, Target target, Request request) {
            Helpers.validateLongs(-3003156826156757308L, -3003156856221528380L, -3003156886286299452L);

            if (request.title != null) {
                intent.putExtra(
                        StringDecoder.decode(-3003156912056103228L),
                        request.title);
            }
        }
    }

    public static final class ViewHandler extends Handler2 {

        @Override
        public boolean open(Target target, Request pkg) {
            StringDecoder.decode(-3003155297148399932L);
            StringDecoder.decode(-3003155327213171004L);

            try {
                // Like ChooserHandler but starts the intent directly, so Android resolves it with
                // no package restriction and no extras.
                Intent intent = new Intent(StringDecoder.decode(-3003155352982974780L));

                intent.setDataAndTypeAndNormalize(pkg.uri, StringDecoder.decode(-3003155468947091772L));
                intent.addFlags(1);

                pkg.activity.startActivity(intent);
                return true;
            } catch (Exception error) {
                AppGlobals.INSTANCE.logError(error, null);
            }

            return false;
        }
    }

    static {
        INSTANCE = null;
        // Only the Lazy wrapper is created here; the list itself is built on first access.
        handlers = LazyKt.lazy(DefaultHandlers.INSTANCE);
    }

    /**
     * Returns the result of the handler it picks, so true means an activity was started. A missing
     * URI and clipboard mode both return false. inputMode only selects the mode name that is
     * logged: 0, 1 and any other value each select their own constant.
     */
    public static final boolean launch(Request pkg, int inputMode) {
        StringDecoder.decode(-3003157788229431612L);
        if (pkg.uri == null)
            return false;
        // The explicit path looks for one fixed key. If no Target has that key, a
        // NoSuchElementException escapes to the caller instead of falling back.
        if (pkg.explicitHandler) {
            for (Target target : handlers.getValue()) {
                boolean matches = Intrinsics.areEqual(target.key, StringDecoder.decode(-3003157813999235388L));
                if (matches)
                    return target.handler.open(target, pkg);
            }
            throw new NoSuchElementException(StringDecoder.decode(-3003157848358973756L));
        }

        // A null preference fails both the clipboard check and the key search, so it goes straight
        // to the first target.
        String handlerKey = AppSettings2.PREFERRED_HANDLER_KEY.getString(false);
        // Clipboard mode copies the link instead of opening another app
        if (Intrinsics.areEqual(handlerKey, StringDecoder.decode(-3003158084582175036L))) {

            // When CacheHolder.premium is set, clipboard mode copies nothing and returns false.
            if (CacheHolder.premium)
                return false;

            ClipboardManager func = (ClipboardManager)
                    pkg.activity.getSystemService(StringDecoder.decode(-3003158106057011516L));

            // getSystemService can return null; then nothing is copied and nothing is shown, and
            // the result is still false.
            if (func != null) {
                // The title, or a fixed label when the title is null, becomes the clip label, and
                // newRawUri stores the URI without resolving it.
                ClipData data = ClipData.newRawUri(
                        (pkg.title != null) ? pkg.title : StringDecoder.decode(-3003158149006684476L),
                        pkg.uri);

                func.setPrimaryClip(data);
                androidx.fragment.app.n_2.c(R.string.copied_clipboard, -3003158183366422844L,
                        DeviceUtils.INSTANCE, pkg.activity, null);
            }

            return false;
        }

        if (handlerKey != null) {
            for (Target value : handlers.getValue()) {
                if (Intrinsics.areEqual(handlerKey, value.key)) {
                    // A false result keeps the loop going. If no entry with the key opens the URI,
                    // the first target is tried, even when it was the preferred one that just
                    // failed.
                    if (value.handler.open(value, pkg)) {
                        String key = value.key;
                        String modeName;
                        if (inputMode != 0) {
                            if (inputMode != 1)
                                modeName = StringDecoder.decode(-3003297593709883708L);
                            else
                                modeName = StringDecoder.decode(-3003297559350145340L);
                        } else {
                            modeName = StringDecoder.decode(-3003297537875308860L);
                        }

                        // Success sends two events: one that carries the target key and the mode
                        // name among fixed strings, and one whose name is a fixed prefix joined
                        // with the mode name.
                        AnalyticsLog.logEvent(
                                StringDecoder.decode(-3003297619479687484L),
                                StringDecoder.decode(-3003297692494131516L), key,
                                StringDecoder.decode(-3003297722558902588L),
                                StringDecoder.decode(-3003297765508575548L),
                                StringDecoder.decode(-3003297795573346620L), modeName);

                        AnalyticsLog.logEvent(StringDecoder.decode(-3003297817048183100L) + modeName);

                        return true;
                    }
                }
            }
        }

        // Example: a preference naming a key that no Target has ends here and opens the first
        // entry, which uses ExtrasHandler. first would throw on an empty list, but DefaultHandlers
        // always supplies seven entries.
        Target defaultHandler = CollectionsKt.first(handlers.getValue());
        return defaultHandler.handler.open(defaultHandler, pkg);
    }
}
