/*
 * Action for the unlock row: it reads the GuideState's activity and onDismiss, starts the session
 * manager that AppBase requires, then calls onDismiss when it is set and returns Unit.
 */
package app.settings;

import android.app.Activity;
import app.player.AppBase;
import app.player.CacheHolder;
import strings.StringDecoder;

public final class PremiumDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PremiumDialogAction INSTANCE = new PremiumDialogAction();
    public PremiumDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        StringDecoder.decode(-3003219382355423548L);
        Activity activity = it.activity;
        // onDismiss is read before the session manager starts, so the callback that is called is
        // the one present at the time of the tap.
        kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = it.onDismiss;
        AppBase.requireSessionManager().start();
        if (!CacheHolder.premium) {
            boolean enabled = CacheHolder.enabledA;
        }
        // A null onDismiss is skipped without error.
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
