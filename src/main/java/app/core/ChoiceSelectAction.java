/*
 * Holds the extras, the screen and one menu entry. On click it runs a ResolveRunnable for the
 * entry's key directly on the calling thread, with null for its first three arguments. Only the
 * entry's key is passed on, not its value.
 */
package app.core;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Click action of one entry in showMenu: edits that entry's value (see ResolveRunnable). */
public final class ChoiceSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final Map<String, String> extras;
    public final ProviderSettingsScreen screen;
    public final Map.Entry<String, String> entry;

    public ChoiceSelectAction(Map<String, String> extras, ProviderSettingsScreen screen, Map.Entry<String, String> entry) {
        super(0);
        this.extras = extras;
        this.screen = screen;
        this.entry = entry;
    }

    @Override
    public Unit invoke() {
        new ResolveRunnable(null, null, null, this.entry.getKey(), this.screen, this.extras).run();
        return Unit.INSTANCE;
    }
}
