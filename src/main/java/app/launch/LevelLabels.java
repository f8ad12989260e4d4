/*
 * Builds the table behind Lookups.levelNames, giving a label for each level from 1 to 5.
 */
package app.launch;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

import java.util.Map;

    public final class LevelLabels extends Lambda<Map<Integer, String>> implements Function0<Map<Integer, String>> {

        public static final LevelLabels INSTANCE = new LevelLabels();

        public LevelLabels() {
            super(0);
        }

        @Override
        public final Map<Integer, String> invoke() {
            // The keys are exactly 1 to 5; get with any other number, such as 0 or 6, returns
            // null, so callers need their own default.
            return MapsKt.mapOf(new Pair(1, StringDecoder.decode(-3003154481104613692L)), new Pair(2, StringDecoder.decode(-3003154506874417468L)), new Pair(3, StringDecoder.decode(-3003154536939188540L)), new Pair(4, StringDecoder.decode(-3003154567003959612L)), new Pair(5, StringDecoder.decode(-3003154592773763388L)));
        }
    }
