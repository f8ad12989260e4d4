/*
 * Shows the list of ready-made providers that buildProviderMenu filtered by language, one item per
 * provider, in the order of the list it was given. Picking an item runs GenericProviderAction,
 * which goes through ProvidersScreen.openProvider. There the provider's flag bits decide whether
 * it is applied at once, asks about a PIN, or opens the editor. Leaving the sheet runs
 * GenericListBackAction, which rebuilds the add-provider menu with no message, so the user returns
 * one level up.
 */
package app.channels3;

import android.app.Activity;

import java.util.List;

import app.launch.ProviderInfo;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import wl.ukrainske.tv.R;

public final class GenericListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<ProviderInfo> providers;
    public final Activity activity;
    public final ProvidersScreen screen;

    @Override
    public Object invoke() {
        // The title reuses the description text that buildProviderMenu shows under the entry that
        // leads here.
        String title = AppBase.getInstance().getString(R.string.provider_generic_list_desc);
        ActionSheet sheet = new ActionSheet(title, new GenericListBackAction(screen, activity), false, 4);
        // An empty list would give a sheet with a title and no items. buildProviderMenu does not
        // pass one, because it drops the entry when nothing passes its filter.
        for (ProviderInfo providerInfo : providers) {
            ActionSheet.addItem(sheet, providerInfo.getTitle(), 0, null, 0, null, false, false, null, null, null, null, null, false,
                    null, null, null, null, null, new GenericProviderAction(screen, activity, providerInfo), 262142);
        }
        sheet.show(activity);
        return kotlin.Unit.INSTANCE;
    }

    /** Leaving the list goes back to the add-provider menu. */
    public static final class GenericListBackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ProvidersScreen screen;
        public final Activity activity;

        public GenericListBackAction(ProvidersScreen screen, Activity activity) {
            super(0);
            this.screen = screen;
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            screen.buildProviderMenu(activity, null);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A chosen provider is opened as from the add-provider menu. */
    public static final class GenericProviderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ProvidersScreen screen;
        public final Activity activity;
        public final ProviderInfo provider;

        public GenericProviderAction(ProvidersScreen screen, Activity activity, ProviderInfo provider) {
            super(0);
            this.screen = screen;
            this.activity = activity;
            this.provider = provider;
        }

        @Override
        public Object invoke() {
            ProvidersScreen.openProvider(screen, activity, provider);
            return kotlin.Unit.INSTANCE;
        }
    }

    public GenericListAction(List<ProviderInfo> providers, Activity activity, ProvidersScreen providersScreen) {
        super(0);
        this.providers = providers;
        this.activity = activity;
        this.screen = providersScreen;
    }
}
