package app.settings;

import app.player.AppBase;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * The gate of a premium entry, run after the session was refreshed. With premium the section
 * reopens with its premium entries usable; without it the unlock dialog shows that the entry needs
 * premium, with a row that starts the licence service's unlock flow. Closing the dialog reopens
 * the section.
 */
public final class PremiumGateTask extends Lambda implements Function0 {
    public final GuideState state;
    public final SettingsItem parent;
    public final SettingsItem item;

    public PremiumGateTask(GuideState state, SettingsItem parent, SettingsItem item) {
        super(0);
        this.state = state;
        this.parent = parent;
        this.item = item;
    }

    @Override
    public Object invoke() {
        if (AppBase.getInstance().isPremium()) {
            state.compactMode = true;
            SettingsMenu.instance.addItems(state, parent, item);
            return Unit.INSTANCE;
        }
        Function1<GuideState, String> titleProvider = item.titleProvider;
        ActionSheet sheet = new ActionSheet(titleProvider != null ? titleProvider.invoke(state) : null,
                new ApplyStateAction(state, parent, item), false, 4);
        ActionSheet.setMessage(sheet, null, R.string.feature_requires_premium, 1);
        ActionSheet.addItem(sheet, UnlockPremiumLabel.INSTANCE.invoke(state).toString(), 0, null, 0, null, false, false, 21,
                null, null, null, null, false, null, null, null, null, null, () -> {
                    state.onDismiss = new ApplyStateAction(state, parent, item);
                    PremiumDialogAction.INSTANCE.invoke(state);
                    return Unit.INSTANCE;
                }, 0);
        sheet.show(state.activity);
        return Unit.INSTANCE;
    }
}
