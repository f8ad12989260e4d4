/*
 * Accepts strings while a shared counter is above zero and decrements it for each one accepted. A
 * string containing a fixed substring is rejected without using up the counter.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.text.StringsKt;

public final class CountdownFilter extends Lambda<Boolean> implements Function1<String, Boolean> {
    public final IntRef counter;

    @Override
    public Boolean invoke(String s) {
        boolean flag1 = false;
        // Once the counter reaches zero, every later string is rejected. The substring test is
        // case-sensitive.
        if (counter.element > 0 && !StringsKt.contains(s, StringDecoder.decode(-3003187934604882236L), false)) {
            counter.element = counter.element - 1;
            flag1 = true;
        }
        return flag1;
    }

    public CountdownFilter(IntRef counterRef) {
        super(1);
        counter = counterRef;
    }
}
