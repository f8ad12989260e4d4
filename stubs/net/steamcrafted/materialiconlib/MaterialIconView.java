package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for MaterialIconView of the material icon library (net.steamcrafted:materialiconlib),
 * which Maven Central does not serve. An ImageView that shows an IconValue through the
 * MaterialDrawableBuilder stand-in (the icon's text label), with only the members the app calls.
 */
public class MaterialIconView extends ImageView {
    private MaterialDrawableBuilder.IconValue icon;

    public MaterialIconView(Context context) {
        super(context);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        this.icon = icon;
        update();
    }

    private void update() {
        if (icon != null) {
            // The icon takes the theme's primary text colour, so it shows on the theme's background.
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            int color = a.getColor(0, 0xff000000);
            a.recycle();
            setImageDrawable(MaterialDrawableBuilder.with(getContext()).setIcon(icon).setColor(color).build());
        }
    }
}
