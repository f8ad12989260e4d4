/*
 * Shows a new CategoryManager built from the given manager's callback on the stored activity. The
 * other two constructor arguments are null and the int is 6. The given manager itself is not
 * shown.
 */
package app.channels3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryManagerLauncher extends Lambda implements Function0 {
    public CategoryManagerLauncher(CategoryManager cat, Activity activity) {
        super(0);
        this.manager = cat;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        new CategoryManager(this.manager.callback, null, null, 6).show(this.activity);
        return Unit.INSTANCE;
    }

    public final CategoryManager manager;
    public final Activity activity;
}
