package app.player;

import app.settings.GuideState;

/**
 * One-argument callback that ignores its argument and opens the provider dialog on the item's
 * activity.
 */
public final class LoadItemAction extends ib.i_2 implements hb.l_2 {

    public final ProviderSettings loader;
    public final GuideState item;

    @Override
    public Object invoke(Object obj) {
        this.loader.showProviderDialog(this.item.activity, null);
        return xa.h_2.a;
    }

    public LoadItemAction(ProviderSettings loader, GuideState item) {
        super(1);
        this.loader = loader;
        this.item = item;
    }

}
