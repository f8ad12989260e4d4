/*
 * Supplies the fixed list of external-player targets that ExternalAppLauncher.handlers builds
 * lazily on first use. Each Target pairs a key, which launch compares with the stored preference,
 * with a package name and the handler that shapes the intent. The order matters: launch falls back
 * to the first entry when no preferred target opens the URI.
 */
package app.launch;

import app.launch.ExternalAppLauncher.ChooserHandler;
import app.launch.ExternalAppLauncher.ComponentHandler;
import app.launch.ExternalAppLauncher.ExtrasHandler;
import app.launch.ExternalAppLauncher.Handler2;
import app.launch.ExternalAppLauncher.Target;
import app.launch.ExternalAppLauncher.TextHandler;
import app.launch.ExternalAppLauncher.ViewHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

import java.util.Arrays;
import java.util.List;

    public final class DefaultHandlers extends Lambda<List<Target>> implements Function0<List<Target>> {

        public static final DefaultHandlers INSTANCE = new DefaultHandlers();

        public DefaultHandlers() {
            // Arity 0 marks this as a no-argument Kotlin function, matching Function0, so
            // LazyKt.lazy can take it as an initializer.
            super(0);
        }

        @Override
        public final List<Target> invoke() {
            // Seven entries in a fixed-size Arrays.asList list. The casts only upcast to Handler2,
            // and the fifth entry uses plain Handler2, which only limits the intent to its
            // package. Each call makes new handler objects, but the Lazy in ExternalAppLauncher
            // calls this once.
            return Arrays.asList(
                    new Target(
                            StringDecoder.decode(-3003156955005776188L),
                            StringDecoder.decode(-3003156989365514556L),
                            new ExtrasHandler()),
                    new Target(
                            StringDecoder.decode(-3003157101034664252L),
                            StringDecoder.decode(-3003157118214533436L),
                            (Handler2) new ComponentHandler()),
                    new Target(
                            StringDecoder.decode(-3003157191228977468L),
                            StringDecoder.decode(-3003157221293748540L),
                            new ExtrasHandler()),
                    new Target(
                            StringDecoder.decode(-3003157337257865532L),
                            StringDecoder.decode(-3003157358732702012L),
                            (Handler2) new TextHandler()),
                    new Target(
                            StringDecoder.decode(-3003157457516949820L),
                            StringDecoder.decode(-3003157478991786300L),
                            new Handler2()),
                    new Target(
                            StringDecoder.decode(-3003157586365968700L),
                            StringDecoder.decode(-3003157620725707068L),
                            (Handler2) new ChooserHandler()),
                    new Target(
                            StringDecoder.decode(-3003157625020674364L),
                            StringDecoder.decode(-3003157646495510844L),
                            (Handler2) new ViewHandler()));
        }
    }
