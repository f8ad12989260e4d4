package app.catalog;

import strings.StringDecoder;

public final class CounterFilter extends ib.i_2 implements hb.l_2 {
    public final ib.n_2 counter;

    public CounterFilter(ib.n_2 counter) {
        super(1);
        this.counter = counter;
    }

    @Override
    public Object invoke(Object obj) {
        String value = (String) obj;
        StringDecoder.decode(-3003188480065728828L);
        ib.n_2 counterRef = this.counter;
        // While counter.e is positive, a value rejected by the check below is accepted and uses up
        // one count. At zero every value is refused.
        if (counterRef.e > 0) {
            if (!pb.m_2.V(value, StringDecoder.decode(-3003188488655663420L), false, 2)) {
                this.counter.e--;
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
