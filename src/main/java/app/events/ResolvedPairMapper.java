package app.events;

import base.Pair;
import functions.Function1;
import lambdas.LambdaBase;
import services.Analytics;

/**
 * Stateless, so the shared INSTANCE can be reused.
 */
public final class ResolvedPairMapper extends LambdaBase implements Function1 {
    public static final ResolvedPairMapper INSTANCE = new ResolvedPairMapper();

    public ResolvedPairMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns a pair of the input and its lookup result, or null when the lookup yields null.
        String str = (String) obj;
        String resolvedString = Analytics.INSTANCE.lookup(str);
        return resolvedString != null ? new Pair<>(str, resolvedString) : null;
    }
}
