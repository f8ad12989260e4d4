/*
 * Passes the captured value to the search dialog's description view for a scheduled video preview.
 * The view is read from holder.views when invoke runs, and when it is null nothing happens.
 */
package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import kotlin.Unit;

public final class ShowDescriptionAction2 extends Lambda implements Function0
{
    public final SearchDialog holder;

    public final Object value;

    public ShowDescriptionAction2(SearchDialog searchHolder, Object obj)
    {
        super(0);
        this.holder = searchHolder;
        this.value = obj;
    }

    public final Object invoke()
    {
        ShowDescriptionView showDescriptionView = this.holder.views.descriptionView;
        if (showDescriptionView != null) {
            // Mask 6 marks the two boolean parameters for their default values, so the false
            // literals passed here do not take effect.
            ShowDescriptionView.scheduleVideoPreview$default(showDescriptionView, this.value, false, false, 6, null);
        }
        return Unit.INSTANCE;
    }
}
