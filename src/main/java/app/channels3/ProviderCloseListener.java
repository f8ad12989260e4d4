package app.channels3;

import android.view.View;

import app.player.menu.ProviderApplyWidget;

/**
 * The close button of the provider apply dialog, shown once the apply has finished: closes the
 * dialog and runs its completion callback, when there is one. mask is Kotlin's default-argument
 * mask and selects nothing here.
 */
public final class ProviderCloseListener implements View.OnClickListener {
    public final ProviderApplyWidget widget;

    public ProviderCloseListener(ProviderApplyWidget widget, int mask) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        this.widget.dismissDialog();
        if (this.widget.onComplete != null) {
            this.widget.onComplete.invoke();
        }
    }
}
