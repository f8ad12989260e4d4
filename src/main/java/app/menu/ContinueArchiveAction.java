package app.menu;

import app.analytics.Analytics2;
import app.player.CacheHolder;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.collections.EmptyList;

/**
 * Runs from the delete button of the type 27 sheet. It clears the cached items, clears the
 * saved catalogue and removes the arch/continue store entry.
 */
public final class ContinueArchiveAction extends Lambda implements Function0 {
    public static final ContinueArchiveAction INSTANCE = new ContinueArchiveAction();

    @Override
    public Object invoke() {
        AppUtils.cachedItems = EmptyList.INSTANCE;
        Analytics2.CATALOG.clear();
        CacheHolder.Store.INSTANCE.remove("arch/continue");
        return Unit.INSTANCE;
    }

    public ContinueArchiveAction() {
        super(0);
    }
}
