/*
 * Predicate that syncVisibility uses to filter a container's children. It returns true only when
 * the view's visibility is exactly VISIBLE, so INVISIBLE and GONE views both fail.
 */
package app.launcher;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewVisibleCheck extends Lambda implements Function1 {
    public static final ViewVisibleCheck INSTANCE = new ViewVisibleCheck();

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        return view.getVisibility() == View.VISIBLE;
    }

    public ViewVisibleCheck() {
        super(1);
    }
}
