package app.hints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import wl.ukrainske.tv.R;

/**
 * The hints the description panel shows when it has nothing else: why no preview plays when
 * previews are blocked, else in turn the hints that fit the way the screen is used (touch or
 * remote).
 */
public final class TextSource {
    public int next;

    public final String pickHint(Context context, boolean touchMode, boolean previewBlocked) {
        if (previewBlocked) {
            return context.getString(R.string.premium_fea_pre_vid);
        }
        List<String> hints = new ArrayList<>();
        if (touchMode) {
            hints.add(context.getString(R.string.long_press));
        }
        hints.add(context.getString(R.string.cfg_double_back_exit));
        hints.add(context.getString(R.string.help_faq));
        String hint = hints.get(next % hints.size());
        next++;
        return hint;
    }
}
