/*
 * Builds the table behind Lookups.formatRanks, mapping thirteen fixed string keys to ranks from 1
 * to 5, with several keys sharing a rank.
 */
package app.launch;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

import java.util.Map;

    public final class FormatRanks extends Lambda<Map<String, Integer>> implements Function0<Map<String, Integer>> {

        public static final FormatRanks INSTANCE = new FormatRanks();

        public FormatRanks() {
            super(0);
        }

        @Override
        public final Map<String, Integer> invoke() {
            // mapOf keeps insertion order, and a repeated key keeps only its last rank. A key not
            // in the table gives null from get, so callers need to handle an unknown format.
            return MapsKt.mapOf(new Pair(StringDecoder.decode(-3003154640018403644L), 1), new Pair(StringDecoder.decode(-3003154665788207420L), 1), new Pair(StringDecoder.decode(-3003154691558011196L), 2), new Pair(StringDecoder.decode(-3003154734507684156L), 2), new Pair(StringDecoder.decode(-3003154764572455228L), 2), new Pair(StringDecoder.decode(-3003154794637226300L), 3), new Pair(StringDecoder.decode(-3003154816112062780L), 3), new Pair(StringDecoder.decode(-3003154850471801148L), 3), new Pair(StringDecoder.decode(-3003154880536572220L), 4), new Pair(StringDecoder.decode(-3003154910601343292L), 4), new Pair(StringDecoder.decode(-3003154936371147068L), 5), new Pair(StringDecoder.decode(-3003154970730885436L), 5), new Pair(StringDecoder.decode(-3003155017975525692L), 5));
        }
    }
