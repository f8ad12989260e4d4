/*
 * Checks a candidate string with the predicate. When the check passes and the stored key differs
 * from the detail fragment's selected provider id, it posts a ProviderSuggestRunnable to the main
 * handler to offer a provider switch.
 */
package app.channels3;

import android.view.View;

import app.launch.ProviderInfo;
import strings.StringDecoder;
import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class ProviderSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1<String, Boolean> predicate;
    public final String candidate;
    /**
     * Used as the provider key: it is compared with selected.id and handed to the runnable as
     * providerKey.
     */
    public final String progressDuration;
    public final DetailFragment res;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> frag;

    public ProviderSelectAction(kotlin.jvm.functions.Function1<? super String, Boolean> predicate, String candidate, String progressDuration,
                                DetailFragment res, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> frag) {
        super(0);
        this.predicate = (kotlin.jvm.functions.Function1<String, Boolean>) predicate;
        this.candidate = candidate;
        this.progressDuration = progressDuration;
        this.res = res;
        this.frag = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) frag;
    }

    @Override
    public Object invoke() {
        // A false predicate result ends the action with nothing posted.
        if (this.predicate.invoke(this.candidate).booleanValue()) {
            String key = this.progressDuration;
            ProviderInfo selected = this.res.selectedProvider;
            View view = null;
            if (selected == null) {
                StringDecoder.decode(-3003251882372952380L);
                selected = null;
            }

            // Only suggest a switch when the key differs from the selected provider.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(key, selected.id)) {
                View anchor = this.res.anchorView;
                if (anchor == null) {
                    StringDecoder.decode(-3003251899552821564L);
                } else {
                    view = anchor;
                }

                // Only a weak reference to the anchor is handed on, so the queued runnable does
                // not keep the view alive. A null anchor yields a reference whose get returns
                // null, and the runnable then returns without showing anything.
                WeakReference reference = new WeakReference<>(view);
                // The key goes in as providerKey and the candidate as progressValue, the value
                // later passed to frag.
                Runnable runnable = new ProviderSuggestRunnable(null, reference,
                        null, this.progressDuration,
                        this.res, this.frag,
                        this.candidate);
                long delayMillis = (long) (-1);

                if (delayMillis <= 0L) {
                    AppGlobals.mainHandler.getValue().post(runnable);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(runnable, delayMillis);
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
