package app.catalog;

import strings.StringDecoder;

public final class SkipCounterFilter extends ib.i_2 implements hb.l_2 {
    public final ib.n_2 remaining;

    public SkipCounterFilter(ib.n_2 intRef) {
        super(1);
        this.remaining = intRef;
    }

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        StringDecoder.decode(-3003188531605336380L);
        // While the shared counter is positive, each text failing the fragment test returns true
        // and uses up one count. At zero, every text returns false.
        if (this.remaining.e > 0) {
            String fragment = StringDecoder.decode(-3003188540195270972L);
            if (!pb.m_2.V(text, fragment, false, 2)) {
                ib.n_2 intRef = this.remaining;
                intRef.e--;
                return true;
            }
        }
        return false;
    }
}
