/*
 * Action for the customUrl item: rebuilds UrlBuilder.customUrl from the stored string, or sets it
 * to null when nothing is stored.
 */
package app.settings;

import app.net.UrlBuilder;
import kotlin.Unit;

public final class ResetCachedSessionState extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ResetCachedSessionState INSTANCE = new ResetCachedSessionState();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079881817649468L);
        String customUrl = AppSettings2.customUrl.getString(false);
        // Only null clears it; an empty string still yields a new CustomUrl.
        if (customUrl != null) {
            UrlBuilder.customUrl = new CustomUrl(customUrl);
        } else {
            UrlBuilder.customUrl = null;
        }
        return Unit.INSTANCE;
    }

    public ResetCachedSessionState() {
        super(1);
    }
}
