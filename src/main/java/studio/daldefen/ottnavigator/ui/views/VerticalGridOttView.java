package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/** A leanback vertical grid made from code, one column of the player's menu panels. */
public final class VerticalGridOttView extends VerticalGridView {
    /** Bit 2 of mask leaves attrs out and bit 4 defStyle (0). */
    public VerticalGridOttView(Context context, AttributeSet attrs, int defStyle, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
}
