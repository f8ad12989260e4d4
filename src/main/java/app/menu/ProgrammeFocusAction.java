/*
 * A no-argument callback bound to one programme: invoking it passes that programme to the
 * presenter's focus, which calls onFocus only when one is set.
 */
package app.menu;

import app.channels.Programme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A programme row got the focus: the browser shows more about it. */
public final class ProgrammeFocusAction extends Lambda implements Function0 {
    public final ChannelMenuPresenter presenter;
    public final Programme programme;

    public ProgrammeFocusAction(ChannelMenuPresenter presenter, Programme programme) {
        super(0);
        this.presenter = presenter;
        this.programme = programme;
    }

    @Override
    public Object invoke() {
        presenter.focus(programme);
        return Unit.INSTANCE;
    }
}
