/*
 * Builds the table behind Lookups.qualityNames, giving a label for each quality from 1 to 5.
 */
package app.launch;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

import java.util.Map;

    public final class QualityLabels extends Lambda<Map<Integer, String>> implements Function0<Map<Integer, String>> {

        public static final QualityLabels INSTANCE = new QualityLabels();

        public QualityLabels() {
            super(0);
        }

        @Override
        public final Map<Integer, String> invoke() {
            // The keys are exactly 1 to 5; get with any other number, such as 0 or 6, returns
            // null, so callers need their own default.
            return MapsKt.mapOf(new Pair(1, StringDecoder.decode(-3003154313600889148L)), new Pair(2, StringDecoder.decode(-3003154339370692924L)), new Pair(3, StringDecoder.decode(-3003154382320365884L)), new Pair(4, StringDecoder.decode(-3003154416680104252L)), new Pair(5, StringDecoder.decode(-3003154446744875324L)));
        }
    }
