package app.player;

import app.settings.GuideState;

/**
 * Opens the provider dialog for the captured item's activity, never for the GuideState passed to
 * invoke.
 */
public final class ItemActionHandler extends ib.i_2 implements hb.l_2 {

    public final ProviderSettings callback;
    public final GuideState item;

    @Override
    public Object invoke(Object obj) {

        GuideState state = (GuideState) obj;
        callback.showProviderDialog(item.activity, null);
        return xa.h_2.a;
    }

    public ItemActionHandler(ProviderSettings callback, GuideState item) {
        super(1);
        this.callback = callback;
        this.item = item;
    }
}
