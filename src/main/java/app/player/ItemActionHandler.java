/*
 * One-argument function that ignores the state passed to it. It opens the provider dialog on the
 * captured ProviderSettings for the activity of the GuideState captured at construction, with null
 * as the second argument. An argument that is not a GuideState still fails the cast.
 */
package app.player;

import app.settings.GuideState;

public final class ItemActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ProviderSettings callback;
    public final GuideState item;

    @Override
    public Object invoke(Object obj) {

        GuideState state = (GuideState) obj;
        callback.showProviderDialog(item.activity, null);
        return kotlin.Unit.INSTANCE;
    }

    public ItemActionHandler(ProviderSettings callback, GuideState item) {
        super(1);
        this.callback = callback;
        this.item = item;
    }
}
