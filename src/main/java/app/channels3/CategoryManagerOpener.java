/*
 * Shows the same stored CategoryManager instance again on the stored activity. CategoryListDialog
 * passes it to its ActionSheet.
 */
package app.channels3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryManagerOpener extends Lambda implements Function0 {
    public CategoryManagerOpener(CategoryManager cat, Activity activity) {
        super(0);
        this.manager = cat;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.manager.show(this.activity);
        return Unit.INSTANCE;
    }

    public final CategoryManager manager;
    public final Activity activity;
}
