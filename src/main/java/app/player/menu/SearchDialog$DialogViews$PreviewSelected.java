/*
 * Callback that DialogViews gives to the results MenuPanel. For the item passed in, it schedules a
 * video preview in the dialog's description view. When the layout has no such view it does
 * nothing, and it returns Unit either way.
 */
package app.player.menu;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchDialog$DialogViews$PreviewSelected extends Lambda implements Function1 {
    public final SearchDialog searchDialog;

    @Override
    public Object invoke(Object o) {
        ShowDescriptionView descriptionView = searchDialog.views.descriptionView;
        if (descriptionView != null) {
            ShowDescriptionView.scheduleVideoPreview$default(descriptionView, o, false, false, 6, null);
        }
        return Unit.INSTANCE;
    }

    public SearchDialog$DialogViews$PreviewSelected(SearchDialog searchDialog) {
        super(1);
        this.searchDialog = searchDialog;
    }
}
