package app.channels3;

import android.os.Handler;
import android.view.View;

import app.launch.ProviderInfo;
import strings.StringDecoder;
import app.util.AppGlobals;

import java.lang.ref.WeakReference;

public final class ProviderSelectAction extends ib.i_2 implements hb.a_2 {

    public final hb.l_2<String, Boolean> predicate;
    public final String candidate;
    public final String progressDuration;
    public final DetailFragment res;
    public final hb.l_2<String, xa.h_2> frag;

    public ProviderSelectAction(hb.l_2<? super String, Boolean> predicate, String candidate, String progressDuration,
                                DetailFragment res, hb.l_2<? super String, xa.h_2> frag) {
        super(0);
        this.predicate = (hb.l_2<String, Boolean>) predicate;
        this.candidate = candidate;
        this.progressDuration = progressDuration;
        this.res = res;
        this.frag = (hb.l_2<String, xa.h_2>) frag;
    }

    @Override
    public Object invoke() {
        // Nothing happens unless the predicate accepts candidate.
        if (this.predicate.invoke(this.candidate).booleanValue()) {
            // The field named progressDuration holds the provider key compared below; candidate is
            // passed to the runnable as its progress value.
            String key = this.progressDuration;
            ProviderInfo selected = this.res.selectedProvider;
            View view = null;
            if (selected == null) {
                StringDecoder.decode(-3003251882372952380L);
                selected = null;
            }

            // Only suggest a switch when the key differs from the selected provider.
            if (!v.d_2.b(key, selected.key)) {
                View anchor = this.res.anchorView;
                if (anchor == null) {
                    StringDecoder.decode(-3003251899552821564L);
                } else {
                    view = anchor;
                }

                // A null anchor still gives a reference to null, so the runnable returns early and
                // shows no sheet.
                WeakReference reference = new WeakReference<>(view);
                Runnable runnable = new ProviderSuggestRunnable(null, reference,
                        null, this.progressDuration,
                        this.res, this.frag,
                        this.candidate);
                // With -1 the runnable is posted to the main handler without delay.
                long delayMillis = (long) (-1);

                if (delayMillis <= 0L) {
                    ((Handler) ((xa.e_2) AppGlobals.mainHandler).getValue()).post(runnable);
                } else {
                    ((Handler) ((xa.e_2) AppGlobals.mainHandler).getValue()).postDelayed(runnable, delayMillis);
                }
            }
        }

        return xa.h_2.a;
    }
}
