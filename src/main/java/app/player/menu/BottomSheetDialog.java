/*
 * Bottom sheet built on BaseDialog that chooses a vertical layout when isTablet is set and
 * otherwise a large or normal grid by isLarge. After the base setup it runs onShown and then shows
 * the dialog.
 */
package app.player.menu;

import android.app.Activity;

import wl.ukrainske.tv.R;

public class BottomSheetDialog extends BaseDialog {
    public final boolean isLarge;
    public final kotlin.jvm.functions.Function0 onShown;

    public BottomSheetDialog(boolean z, kotlin.jvm.functions.Function0 function0) {
        super(8);
        this.isLarge = z;
        this.onShown = function0;
    }

    @Override
    public int getLayoutId() {
        return this.isTablet ? R.layout.bottom_sheet_vertical : this.isLarge ? R.layout.bottom_sheet_grid_l : R.layout.bottom_sheet_grid;
    }

    @Override
    public void show2(Activity activity) {
        super.show2(activity);
        this.onShown.invoke();
        getDialog().show();
    }
}
