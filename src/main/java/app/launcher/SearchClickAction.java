/*
 * Click action for the Search entry. It does not use the activity; it calls
 * HomeFragment.openSettingsSearch$default with the handler and a null argument, then returns Unit.
 */
package app.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;

public final class SearchClickAction extends Lambda implements Function2 {
    public static final SearchClickAction INSTANCE = new SearchClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        HomeFragment.openSettingsSearch$default(handler, null, 1);
        return Unit.INSTANCE;
    }

    public SearchClickAction() {
        super(2);
    }
}
