/*
 * Builds and shows an action sheet that suggests switching the detail form to another provider.
 * run first checks the weakly held anchor view, then looks up the provider's display title, builds
 * a two-item sheet and shows it on the fragment's activity. Choosing apply runs ResolveTypeAction,
 * which updates the fragment's provider fields and then passes the stored value to frag.
 */
package app.channels3;

import android.view.View;

import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import strings.StringDecoder;
import app.common.AppGlobals;
import app.util.Duration;
import app.util.RandomUtils;
import unnamed.NameStrings;
import wl.ukrainske.tv.R;

import java.lang.ref.WeakReference;
import java.util.Map;

// Offers to switch to a better provider, unless the anchor view has gone away.
public final class ProviderSuggestRunnable implements Runnable {

    public final WeakReference viewRef;
    public final String providerKey;
    public final DetailFragment res;
    public final kotlin.jvm.functions.Function1 frag;
    public final String progressValue;

    public ProviderSuggestRunnable(WeakReference callback, WeakReference viewRef, WeakReference spareRef,
                                   String providerKey, DetailFragment res, kotlin.jvm.functions.Function1 frag, String progressValue) {

        super();
        this.viewRef = viewRef;
        this.providerKey = providerKey;
        this.res = res;
        this.frag = frag;
        this.progressValue = progressValue;
    }

    /** Apply: the form switches to the suggested provider, and the value goes on to frag. */
    public static final class ResolveTypeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final DetailFragment fragment;
        public final String providerKey;
        public final kotlin.jvm.functions.Function1 frag;
        public final String value;

        public ResolveTypeAction(DetailFragment fragment, String providerKey, kotlin.jvm.functions.Function1 frag, String value) {
            super(0);
            this.fragment = fragment;
            this.providerKey = providerKey;
            this.frag = frag;
            this.value = value;
        }

        @Override
        public Object invoke() {
            // If findProvider returns null, the fragment's provider fields stay as they were, but
            // frag is still invoked with value.
            ProviderInfo info = PlaylistRepository.INSTANCE.findProvider(providerKey, app.launch.SharedOptionsProvider.INSTANCE);
            if (info != null) {
                // Both fields receive the same ProviderInfo instance.
                fragment.providerInfo = info;
                fragment.selectedProvider = info;
            }
            frag.invoke(value);
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        try {
            WeakReference viewRef = this.viewRef;
            // A null viewRef skips the anchor check; with a reference, a cleared view or a false
            // androidx.core.view.ViewCompat.isAttachedToWindow ends the run.
            if (viewRef != null) {
                View view = (View) viewRef.get();
                if (view == null) {
                    return;
                }
                if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }

            String providerKey = this.providerKey;
            ProviderInfo info;
            if (providerKey == null) {
                info = null;
            } else {
                // The key is normalized before the lookup, so both maps are searched by the
                // normalized form.
                String key = NameStrings.INSTANCE.normalize(providerKey);
                // The repository's lazily built provider map is searched first, and ProviderInfo's
                // own provider map only when that finds nothing. A null key skips both and leaves
                // info null.
                info = (ProviderInfo) ((Map) ((kotlin.Lazy) PlaylistRepository.providers).getValue()).get(key);
                if (info == null) {
                    info = (ProviderInfo) ProviderInfo.Companion.getProviderMap().get(key);
                }
            }

            // When no provider was found, the label falls back to the string from StringDecoder.
            String label = info != null ? info.getTitle() : StringDecoder.decode(-3003251457171190076L);

            String template = AppBase.getInstance().getString(R.string.suggest_better_prov_tpl);
            StringDecoder.decode(-3003251478646026556L);
            // The title is the template text, a decoded separator, the label and a closing
            // parenthesis.
            String title = template + StringDecoder.decode(-3003251633264849212L) + label + ")";
            ActionSheet sheet = new ActionSheet(title, null, false, 6);
            String applyText = AppBase.getInstance().getString(R.string.settings_provider_select_apply);
            StringDecoder.decode(-3003251650444718396L);
            // The apply item carries a Duration built from RandomUtils.seconds(30).
            long timeout = RandomUtils.seconds(30);
            Duration duration = new Duration(timeout);
            ActionSheet.addItem(sheet, applyText, 0, label, 0, null,
                    false, false, null,
                    null, null,
                    null, null, false,
                    null, null, null,
                    null, duration, new ResolveTypeAction(this.res, this.providerKey, this.frag,
                            this.progressValue),
                    131066);
            // The second item takes its text from a resource id instead of a string and runs
            // NoOpAction when chosen.
            ActionSheet.addItem(sheet, null,
                    R.string.settings_provider_select_return, null, 0, null,
                    false, false, null,
                    null, null,
                    null, null, false,
                    null, null, null,
                    null, null, NoOpAction.INSTANCE,
                    262141);
            androidx.fragment.app.FragmentActivity activity = this.res.requireActivity();
            StringDecoder.decode(-3003251805063541052L);
            sheet.show(activity);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
