/*
 * Shared Function1 that answers Boolean.FALSE for any argument. DialogViews hands INSTANCE to the
 * results MenuPanel as one of its constructor arguments.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchDialog$DialogViews$NeverFilter extends Lambda implements Function1 {
    public static final SearchDialog$DialogViews$NeverFilter INSTANCE = new SearchDialog$DialogViews$NeverFilter();

    @Override
    public Object invoke(Object o) {
        return Boolean.FALSE;
    }

    public SearchDialog$DialogViews$NeverFilter() {
        super(1);
    }
}
