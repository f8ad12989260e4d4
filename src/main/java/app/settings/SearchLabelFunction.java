/*
 * Shared function that ignores its GuideState and returns the search button text from the app's
 * string resources, looked up through AppBase.getInstance() anew on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SearchLabelFunction extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final SearchLabelFunction INSTANCE = new SearchLabelFunction();
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState state = guideState;
        AppBase appBase = AppBase.EMPTY;
        return AppBase.getInstance().getString(R.string.btn_search);
    }

    public SearchLabelFunction() {
        super(1);
    }
}
