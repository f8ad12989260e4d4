/*
 * On invoke, shows the captured TreeNode's sheet; each call builds and shows a new sheet.
 */
package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowSheetAction extends Lambda implements Function0
{
    public final TreeNode sheet;

    public ShowSheetAction(TreeNode treeNode)
    {
        super(0);
        this.sheet = treeNode;
    }

    public final Object invoke()
    {
        this.sheet.showSheet();
        return Unit.INSTANCE;
    }
}
