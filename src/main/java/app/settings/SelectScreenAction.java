package app.settings;

import app.channels3.NoOpStringConsumer;
import app.player.AppBase;
import app.player.menu.TextInputDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SelectScreenAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final SelectScreenAction INSTANCE = new SelectScreenAction();

    public SelectScreenAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        // Does nothing unless hasUpperBound is set. The dialog reuses the
        // player_select_screen_main text. DismissCallback receives this state, and NoOpStringConsumer
        // takes the other outcome.
        if (settingsState.hasUpperBound) {
            String string = AppBase.getInstance().getString(R.string.player_select_screen_main);
            new TextInputDialog(string, true, false).show(settingsState.activity, new DismissCallback(settingsState), NoOpStringConsumer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
