/*
 * Decides whether a category title reads as adult content. It checks four Latin substrings every
 * time, and three Cyrillic word stems only when LocaleHelper reports a Cyrillic locale.
 * ChannelGenre.ADULT uses the shared instance as its extra matcher.
 */
package app.channels;

import app.core.LocaleHelper;

public final class AdultTitleMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AdultTitleMatcher instance = new AdultTitleMatcher();

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        // Matching is case-sensitive, so the caller must pass a lower-cased title. Any title
        // containing "18", such as "top 180", also matches.
        return kotlin.text.StringsKt.contains(it, "adult", false) || kotlin.text.StringsKt.contains(it, "xxx", false)
                || kotlin.text.StringsKt.contains(it, "private", false)
                || kotlin.text.StringsKt.contains(it, "18", false) || LocaleHelper.instance.isCyrillicLocale() && (kotlin.text.StringsKt.contains(it, "клубни", false) || kotlin.text.StringsKt.contains(it, "взросл", false) || kotlin.text.StringsKt.contains(it, "эроти", false));
    }

    public AdultTitleMatcher() {
        super(1);
    }
}
