/*
 * Shared action that opens a new ProvidersScreen on the activity of the GuideState it receives and
 * returns Unit; each call creates a fresh screen.
 */
package app.settings;

import app.channels3.ProvidersScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowAction extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final ShowAction INSTANCE = new ShowAction();
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState state = guideState;
        new ProvidersScreen().show2(state.activity);
        return Unit.INSTANCE;
    }

    public ShowAction() {
        super(1);
    }
}
