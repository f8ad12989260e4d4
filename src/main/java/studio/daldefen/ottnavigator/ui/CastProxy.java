package studio.daldefen.ottnavigator.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The place of the cast button on the player: it holds the button that the cast setup wires to
 * the cast devices, and shows or hides with the cast state.
 */
public final class CastProxy extends FrameLayout {
    public final MaterialIconView button;

    public CastProxy(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new MaterialIconView(context);
        button.setIcon(MaterialDrawableBuilder.IconValue.CAST);
        button.setFocusable(true);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final View getButton() {
        return button;
    }
}
