package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A long press on the home screen (a long click, or a held select key): opens the settings, once
 * the parental code check has let it through.
 */
public final class LongClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;

    public LongClickAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (fragment.getActivity() != null) {
            fragment.openSettings(fragment.requireActivity());
        }
        return Unit.INSTANCE;
    }
}
