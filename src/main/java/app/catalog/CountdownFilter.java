package app.catalog;

import functions.Function1;
import internal.CounterRef;
import internal.LambdaBase;
import strings.StringDecoder;
import text.StringExt2;

/**
 * Accepts a string only while the shared counter is above zero and the string lacks the decoded
 * text.
 */
public final class CountdownFilter extends LambdaBase implements Function1<String, Boolean> {
    public final CounterRef counter;

    @Override
    public Boolean invoke(String s) {
        boolean flag1 = false;
        if (counter.value > 0 && !StringExt2.contains(s, StringDecoder.decode(-3003187934604882236L), false, 2)) {
            // The counter is decremented only on acceptance, so at most its starting value of
            // strings pass.
            counter.value = counter.value - 1;
            flag1 = true;
        }
        return flag1;
    }

    public CountdownFilter(CounterRef counterRef) {
        super(1);
        counter = counterRef;
    }
}
