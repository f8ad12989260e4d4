/*
 * Builds the lazily created list of archive names that ChannelNames.pickArchiveName indexes. Each
 * name is WordGenerator text, from a randomText length argument drawn between 2 and 5, humanized
 * and given a titlecased first character.
 */
package app.player;

import java.util.ArrayList;
import java.util.Locale;

import util.WordGenerator;

public final class ArchiveNameGenerator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ArchiveNameGenerator INSTANCE = new ArchiveNameGenerator();

    public ArchiveNameGenerator() {
        super(0);
    }

    @Override
    public Object invoke() {
        String str;
        ArrayList arrayList = new ArrayList<>(1000);
        // i runs from 1 to 1000, so exactly 1000 names are added, matching the reserved capacity.
        for (int i = 1; i < 1001; i++) {
            WordGenerator generator = WordGenerator.INSTANCE;
            String name = generator.humanize(generator.randomText(kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(2, 5), kotlin.random.Random.Default)));
            // An empty name is added unchanged. Otherwise a lowercase first character is
            // titlecased in the default locale and the rest from index 1 is appended, so "abc"
            // becomes "Abc".
            if (name.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char charAt = name.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    strings.StringDecoder.decode(-3003057139965817148L);
                    str = kotlin.text.CharsKt.titlecase(charAt, locale);
                } else {
                    str = String.valueOf(charAt);
                }
                sb.append(str);
                String substring = name.substring(1);
                strings.StringDecoder.decode(-3003057195800391996L);
                sb.append(substring);
                name = sb.toString();
            }
            arrayList.add(name);
        }
        return arrayList;
    }
}
