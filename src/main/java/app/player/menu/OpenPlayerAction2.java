/*
 * A no-argument action bound to a TreeNode. It converts the node's programme into an EventRecord
 * and shows search results for it. ShowSheetAction and PlayChannelAction2, both built on the same
 * node, are the callbacks.
 */
package app.player.menu;

import android.app.Activity;

import app.epg.EventRecord;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenPlayerAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final TreeNode this$0;

    public OpenPlayerAction2(TreeNode showSheetBuilder) {
        super(0);
        this.this$0 = showSheetBuilder;
    }

    @Override
    public Unit invoke() {
        TreeNode showSheetBuilder = this.this$0;
        Activity activity = showSheetBuilder.activity;
        EventRecord eventRecord = showSheetBuilder.programme.toEntry();
        // A null record shows nothing. Unit is still returned.
        if (eventRecord != null) {
            TreeNode.showSearchResults(activity, eventRecord, new ShowSheetAction(showSheetBuilder), new PlayChannelAction2(this.this$0));
        }
        return Unit.INSTANCE;
    }
}
