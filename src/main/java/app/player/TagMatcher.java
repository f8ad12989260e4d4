/*
 * One-argument predicate that casts its argument to View and reports whether the view's tag equals
 * host.launcherTag. Two nulls count as equal.
 */
package app.player;

import android.view.View;

import java.util.Objects;

public final class TagMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final HomeFragment host;

    @Override
    public Object invoke(Object obj) {
        return Objects.equals(((View) obj).getTag(), host.launcherTag);
    }

    public TagMatcher(HomeFragment host) {
        super(1);
        this.host = host;
    }
}
