/*
 * Action for the menu settings item: starts an activity from state.activity with an Intent whose
 * action is a decoded string; when no activity matches, startActivity throws
 * ActivityNotFoundException to the caller.
 */
package app.settings;

import android.content.Intent;
import kotlin.Unit;

public final class StartActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final StartActivityAction INSTANCE = new StartActivityAction();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003072404279587132L);
        Intent playerIntent = new Intent(strings.StringDecoder.decode(-3003072417164489020L));
        state.activity.startActivity(playerIntent);
        return Unit.INSTANCE;
    }

    public StartActivityAction() {
        super(1);
    }
}
