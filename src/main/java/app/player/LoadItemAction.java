/*
 * Function1 that ignores its argument and opens the ProviderSettings provider dialog on the
 * GuideState's activity, passing null as the second argument.
 */
package app.player;

import app.settings.GuideState;

public final class LoadItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ProviderSettings loader;
    public final GuideState item;

    @Override
    public Object invoke(Object obj) {
        this.loader.showProviderDialog(this.item.activity, null);
        return kotlin.Unit.INSTANCE;
    }

    public LoadItemAction(ProviderSettings loader, GuideState item) {
        super(1);
        this.loader = loader;
        this.item = item;
    }

}
