/*
 * Maps a key to a Pair of the key and the string that Analytics.INSTANCE.get returns for it. When
 * that lookup gives null, the result is null rather than a Pair with a null second element.
 */
package app.events;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics.Analytics;

public final class ResolvedPairMapper extends Lambda implements Function1 {
    public static final ResolvedPairMapper INSTANCE = new ResolvedPairMapper();

    public ResolvedPairMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        String resolvedString = Analytics.INSTANCE.get(str);
        return resolvedString != null ? new Pair<>(str, resolvedString) : null;
    }
}
