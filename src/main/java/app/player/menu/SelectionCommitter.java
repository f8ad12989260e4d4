/*
 * Commits the set of chosen codes from the quick settings menu. When the set is not empty, it
 * saves the codes, asks the guide to update, starts event loading and calls the menu's change
 * callback. When the set is empty, nothing is saved or called.
 */
package app.player.menu;

import java.util.HashSet;

import app.events.ChannelRepository;
import app.events.EventLoader;
import app.settings.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectionCommitter extends Lambda implements Function0 {
    public final QuickSettingsMenu callback;
    public final HashSet<Integer> selected;

    public SelectionCommitter(HashSet<Integer> hashSet, QuickSettingsMenu quickSettingsMenu) {
        super(0);
        this.selected = hashSet;
        this.callback = quickSettingsMenu;
    }

    @Override
    public Object invoke() {
        if (!this.selected.isEmpty()) {
            AppSettings instance = AppSettings.INSTANCE;
            // The codes are joined with commas, with no prefix, suffix or limit. For example, {3,
            // 7} is saved as "3,7" in the set's iteration order.
            AppSettings.selectedCodes.set(kotlin.collections.CollectionsKt.joinToString(this.selected, ",", "", "", -1, "...", null));
            ChannelRepository.guide.requestUpdate();
            EventLoader.startLoad$default(ChannelRepository.loader, false, 1);
            // onChanged may be null, and then no change callback runs.
            Function0<Unit> function0 = this.callback.onChanged;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
