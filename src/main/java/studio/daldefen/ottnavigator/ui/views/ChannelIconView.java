package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import app.channels.Channel;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The square picture of a list row: a channel's logo (the local logo file found for it, else its
 * logo URL), the first letters of its name when it has no logo, or a material icon.
 */
public class ChannelIconView extends FrameLayout {
    public final MaterialIconView iconView;
    public final TextView letterView;
    public SimpleDraweeView logoView;

    public ChannelIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new MaterialIconView(context);
        addView(iconView, new LayoutParams(-1, -1));
        letterView = new TextView(context);
        letterView.setGravity(Gravity.CENTER);
        letterView.setMaxLines(1);
        addView(letterView, new LayoutParams(-1, -1));
        letterView.setVisibility(View.GONE);
    }

    public final void setIcon(MaterialDrawableBuilder.IconValue icon) {
        iconView.setIcon(icon);
        show(iconView);
    }

    public final void setChannel(Channel channel) {
        String file = channel.extras.get("if");
        Uri logo = file != null ? Uri.fromFile(new File(file))
                : channel.icon != null && !channel.icon.trim().isEmpty() ? Uri.parse(channel.icon.trim()) : null;
        // Fresco draws the logo; without it (not initialised) the letters stand in.
        if (logo != null && Fresco.hasBeenInitialized()) {
            if (logoView == null) {
                logoView = new SimpleDraweeView(getContext());
                addView(logoView, new LayoutParams(-1, -1));
            }
            logoView.setImageURI(logo);
            show(logoView);
            return;
        }
        letterView.setText(initials(channel.getDisplayName()));
        show(letterView);
    }

    /** "First Channel HD" gives "FC"; a single word gives its first two letters. */
    public static String initials(String name) {
        String[] words = name == null ? new String[0] : name.trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) {
            return "";
        }
        if (words.length == 1) {
            return words[0].substring(0, Math.min(2, words[0].length())).toUpperCase();
        }
        return (words[0].substring(0, 1) + words[1].substring(0, 1)).toUpperCase();
    }

    public final void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
