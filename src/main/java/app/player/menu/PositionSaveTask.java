package app.player.menu;

import android.app.Activity;

import app.channels.Programme;
import app.epg.EventRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The guide search of the programme menu: finds the other airings of the record's title and lists
 * them; a pick plays it. Runs off the main thread; the sheet is shown on it.
 */
public final class PositionSaveTask extends Lambda implements Function0 {
    public final Activity activity;
    public final EventRecord record;

    public PositionSaveTask(Activity activity, EventRecord record) {
        super(0);
        this.activity = activity;
        this.record = record;
    }

    @Override
    public Object invoke() {
        TreeNode.showSearchResults(this.activity, this.record, NoAction.INSTANCE, new PlayChannelAction2(new TreeNode(new Programme(this.record), this.activity, null, 4)));
        return Unit.INSTANCE;
    }

    /** Nothing more to do when nothing was found: the toast has told the user. */
    public static final class NoAction extends Lambda implements Function0 {
        public static final NoAction INSTANCE = new NoAction();

        public NoAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
