package app.catalog;

import strings.StringDecoder;

public final class CounterFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.IntRef counter;

    public CounterFilter(kotlin.jvm.internal.Ref.IntRef counter) {
        super(1);
        this.counter = counter;
    }

    @Override
    public Object invoke(Object obj) {
        String value = (String) obj;
        StringDecoder.decode(-3003188480065728828L);
        kotlin.jvm.internal.Ref.IntRef counterRef = this.counter;
        // While counter.element is positive, a value rejected by the check below is accepted and uses up
        // one count. At zero every value is refused.
        if (counterRef.element > 0) {
            if (!kotlin.text.StringsKt.contains(value, StringDecoder.decode(-3003188488655663420L), false)) {
                this.counter.element--;
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
