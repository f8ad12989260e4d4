package app.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import wl.ukrainske.tv.R;

/**
 * One colour theme of the app: the key it is listed and stored under, its style (the background
 * and text colours of the theme attributes) and its tone (-1 dark, 0 middle, 1 light), which the
 * random choices of AppSettings2.options.createEntry pick by. Also holds the text colours that
 * the rows (normal text) and highlight settings choose from.
 */
public final class ThemeEntry {
    public static final ThemeEntry DEFAULT = new ThemeEntry("dark", R.style.Theme_Dark, -1);

    /** Every theme, in the order they are listed. */
    public static final Lazy<List<ThemeEntry>> entries = LazyKt.lazy(() -> Collections.unmodifiableList(Arrays.asList(
            DEFAULT,
            new ThemeEntry("black", R.style.Theme_Black, -1),
            new ThemeEntry("grey", R.style.Theme_Grey, 0),
            new ThemeEntry("blue", R.style.Theme_Blue, 0),
            new ThemeEntry("light", R.style.Theme_Light, 1),
            new ThemeEntry("sepia", R.style.Theme_Sepia, 1))));

    /** The theme used when the stored key names none: its key and style. */
    public static final Lazy<Pair<String, Integer>> defaultTheme = LazyKt.lazy(() -> new Pair<>(DEFAULT.key, DEFAULT.styleRes));

    /**
     * The text colours by key: the style giving fg_normal (rows), the style giving fg_highlight
     * (cols) and the colour itself as RGB (span).
     */
    public static final Lazy<Map<String, ItemSpec>> entriesByKey = LazyKt.lazy(() -> {
        Map<String, ItemSpec> colors = new LinkedHashMap<>();
        colors.put("white", new ItemSpec("white", R.style.TextNormal_White, R.style.TextHighlight_White, 0xF0F0F0));
        colors.put("black", new ItemSpec("black", R.style.TextNormal_Black, R.style.TextHighlight_Black, 0x202020));
        colors.put("yellow", new ItemSpec("yellow", R.style.TextNormal_Yellow, R.style.TextHighlight_Yellow, 0xFFC107));
        colors.put("green", new ItemSpec("green", R.style.TextNormal_Green, R.style.TextHighlight_Green, 0x8BC34A));
        colors.put("cyan", new ItemSpec("cyan", R.style.TextNormal_Cyan, R.style.TextHighlight_Cyan, 0x4DD0E1));
        return Collections.unmodifiableMap(colors);
    });

    public final String key;
    public final int styleRes;
    public final int tone;

    public ThemeEntry(String key, int styleRes, int tone) {
        this.key = key;
        this.styleRes = styleRes;
        this.tone = tone;
    }
}
