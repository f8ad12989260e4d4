package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Searches the guide for the other airings of the sheet's programme and lists them; with none, the
 * programme sheet opens again.
 */
public final class ShowSearchResultsAction extends Lambda implements Function0 {
    public final TreeNode node;

    public ShowSearchResultsAction(TreeNode node) {
        super(0);
        this.node = node;
    }

    @Override
    public Object invoke() {
        final TreeNode node = this.node;
        Function0<Unit> reopen = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                app.common.AppGlobals.mainHandler.getValue().post(node::showSheet);
                return Unit.INSTANCE;
            }
        };
        TreeNode.showSearchResults(node.activity, node.programme.toEntry(), reopen, new FoundShowsSheet(node.activity));
        return Unit.INSTANCE;
    }
}
