package app.catalog;

import strings.StringDecoder;

/**
 * Counts remainingToParse down for paths that fail the test and reports whether it did; the
 * counter never drops below zero.
 */
public final class RemainingCountDecrement extends ib.i_2 implements hb.l_2 {
    public final ib.n_2 remainingToParse;

    public RemainingCountDecrement(ib.n_2 remainingToParse) {
        super(1);
        this.remainingToParse = remainingToParse;
    }

    @Override
    public Object invoke(Object obj) {
        String currentPath = (String) obj;
        StringDecoder.decode(-3003188432821088572L);
        int remaining = this.remainingToParse.e;
        boolean decremented = false;
        if (remaining > 0 && !pb.m_2.V(currentPath, StringDecoder.decode(-3003188441411023164L), false, 2)) {
            this.remainingToParse.e--;
            decremented = true;
        }
        return decremented;
    }
}
