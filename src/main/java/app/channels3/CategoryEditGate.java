/*
 * Opens the category picker for one item, with a code step first when editing is restricted.
 * invoke builds a CategoryPickerAction from the four stored values. It either runs the picker at
 * once or passes it, wrapped in ThunkInvoker, to RestrictedCode.showCodePrompt. The code path is
 * taken only when three checks all hold: KEY_RESTRICT_EDIT is on, the app reports premium, and
 * RestrictedCode reports locked.
 */
package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;
import app.core.DeviceUtils;
import app.events.RestrictedCode;
import app.player.AppBase;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CategoryEditGate extends Lambda implements Function0 {
    public CategoryEditGate(Activity activity, CategoryItem channel, Function0<Unit> onSubmit, Function1<? super CategoryItem, Unit> onClose) {
        super(0);
        this.activity = activity;
        this.channel = channel;
        this.onDone = onSubmit;
        this.onSelected = (Function1<CategoryItem, Unit>) onClose;
    }

    @Override
    public Object invoke() {
        // The picker is built before the checks, so the same instance serves both the code-prompt
        // path and the direct path.
        CategoryPickerAction categoryPickerAction = new CategoryPickerAction(this.activity, this.channel, this.onDone, this.onSelected);
        if (AppSettings2.KEY_RESTRICT_EDIT.getBoolean(false)) {
            AppBase appBase = AppBase.EMPTY;
            if (AppBase.getInstance().isPremium()) {
                RestrictedCode restrictedCode = RestrictedCode.INSTANCE;
                if (restrictedCode.isLocked()) {
                    // ask for the code first, then open the picker
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    Activity activity2 = this.activity;
                    deviceUtils.showToast(activity2, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                    // The picker is wrapped in ThunkInvoker so it opens only after the code step. The
                    // early return keeps it from also opening below.
                    RestrictedCode.showCodePrompt(restrictedCode, this.activity, false, new ThunkInvoker(categoryPickerAction), 2);
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached when any of the three checks fails. For example, with the setting on and premium
        // but not locked, the picker opens with no prompt.
        categoryPickerAction.invoke();
        return Unit.INSTANCE;
    }

    public final Activity activity;
    public final CategoryItem channel;
    public final Function0<Unit> onDone;
    public final Function1<CategoryItem, Unit> onSelected;
}
