/*
 * Row action that builds a UriBuilder from Prefs.defaultUrl, adds Prefs.fallbackUrl as a parameter
 * and opens the resulting URL through DeviceUtils in the GuideState's activity.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import app.core.Prefs;
import app.common.UriBuilder;

public final class PurchaseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PurchaseAction INSTANCE = new PurchaseAction();

    public PurchaseAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = it.activity;
        UriBuilder url = UriBuilder.Companion.build$default(UriBuilder.Companion, (String) Prefs.defaultUrl.getValue(), true, null, 4);
        UriBuilder.addParam$default(url, (String) Prefs.fallbackUrl.getValue(), false, 2);
        // toUrlString runs after addParam, so the opened link includes the added parameter.
        deviceUtils.openLink(activity, url.toUrlString());
        return kotlin.Unit.INSTANCE;
    }

}
