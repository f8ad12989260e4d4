package app.settings;

import hb.Function1;
import ib.Lambda;

/**
 * Returns hasUpperBound unchanged, with no setting read.
 */
public final class ReturnEFlag extends Lambda implements Function1 {
    public static final ReturnEFlag INSTANCE = new ReturnEFlag();

    @Override
    public Object invoke(Object obj) {
        return ((GuideState) obj).hasUpperBound;
    }

    public ReturnEFlag() {
        super(1);
    }
}
