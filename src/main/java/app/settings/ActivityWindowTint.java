/*
 * Action for the systemUiMode item: when the state's activity is a BaseActivity it calls
 * hideSystemUi with that activity's window, otherwise it does nothing, and it always returns Unit.
 */
package app.settings;

import android.app.Activity;
import android.view.Window;
import app.launcher.BaseActivity;
import kotlin.Unit;

public final class ActivityWindowTint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ActivityWindowTint INSTANCE = new ActivityWindowTint();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079684249153852L);
        Activity activity = state.activity;
        // instanceof is false for null, so a missing activity is skipped instead of failing the
        // cast.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            Window window = ((BaseActivity) activity).getWindow();
            baseActivity.hideSystemUi(window);
        }
        return Unit.INSTANCE;
    }

    public ActivityWindowTint() {
        super(1);
    }
}
