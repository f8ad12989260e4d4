/*
 * Builds the lazily created shortNames list that ChannelNames.pickChannelName indexes. Each name
 * is humanized randomText(2) with one decoded substring replaced by another and its first
 * character titlecased.
 */
package app.player;

import java.util.ArrayList;
import java.util.Locale;

import util.WordGenerator;

public final class ShortNameGenerator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ShortNameGenerator INSTANCE = new ShortNameGenerator();

    public ShortNameGenerator() {
        super(0);
    }

    @Override
    public Object invoke() {
        String str;
        ArrayList arrayList = new ArrayList<>(1000);
        // i runs from 1 to 100, so the list holds 100 names and pickChannelName indexes modulo
        // 100.
        for (int i = 1; i < 101; i++) {
            WordGenerator generator = WordGenerator.INSTANCE;
            // With ignoreCase false, every occurrence of the first decoded string is replaced,
            // matching case exactly, before capitalisation.
            String name = kotlin.text.StringsKt.replace(generator.humanize(generator.randomText(2)),
                    strings.StringDecoder.decode(-3003056530080461116L), strings.StringDecoder.decode(-3003056538670395708L), false);
            // Empty results are added unchanged. Otherwise a lowercase first character becomes its
            // default-locale titlecase form.
            if (name.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char charAt = name.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    strings.StringDecoder.decode(-3003056542965363004L);
                    str = kotlin.text.CharsKt.titlecase(charAt, locale);
                } else {
                    str = String.valueOf(charAt);
                }
                sb.append(str);
                String substring = name.substring(1);
                strings.StringDecoder.decode(-3003056598799937852L);
                sb.append(substring);
                name = sb.toString();
            }
            arrayList.add(name);
        }
        return arrayList;
    }
}
