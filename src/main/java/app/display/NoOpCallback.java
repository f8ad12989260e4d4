/*
 * A two-argument callback that casts its arguments to CategoryItem and Channel and does nothing
 * else. The shared INSTANCE sits in a holder until a real handler replaces it.
 */
package app.display;

import app.channels.CategoryItem;
import app.channels.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        CategoryItem categoryItem = (CategoryItem) o;
        Channel channel = (Channel) o1;
        return Unit.INSTANCE;
    }
}
