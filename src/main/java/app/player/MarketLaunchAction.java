package app.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class MarketLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final HomeFragment host;
    public final String storeId;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, before
        // any intent is built.
        Activity activity = this.host.requireActivity();
        String packageName = AppBase.getInstance().getPackageName();
        boolean googlePlay = kotlin.jvm.internal.Intrinsics.areEqual(this.storeId, "pm");
        boolean huawei = kotlin.jvm.internal.Intrinsics.areEqual(this.storeId, "hwi");
        // Store links in order of preference; null entries are dropped.
        List<String> links = kotlin.collections.ArraysKt.filterNotNull(new String[]{googlePlay ? app.text.StringConcat.concat("market://details?id=", packageName) : null,
                huawei ? app.text.StringConcat.concat("appmarket://details?id=", packageName) : null,
                googlePlay ? app.text.StringConcat.concat("http://play.google.com/store/apps/details?id=", packageName) : null});
        List<Intent> intents = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(links, 10));
        for (String link : links) {
            intents.add(new Intent("android.intent.action.VIEW", Uri.parse(link)));
        }
        // Opens the first link that an installed app can handle.
        for (Intent intent : intents) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                // A missing handler moves on to the next link, and if every link fails the action
                // ends quietly. Example: "pm" with no market app falls through to the http link,
                // which a browser can open.
                continue;
            }
            break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public MarketLaunchAction(HomeFragment homeFragment, String str) {
        super(0);
        this.host = homeFragment;
        this.storeId = str;
    }
}
