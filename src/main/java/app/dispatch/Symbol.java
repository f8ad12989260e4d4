/*
 * Named marker object. QueueSegment uses one as removedSentinel, and it is compared by identity
 * since equals is not overridden.
 */
package app.dispatch;

public final class Symbol {
    public final String name;

    public Symbol(String string) {
        this.name = string;
    }

    @Override
    public String toString() {
        return ab.c_2.f(b5.d_2.e('<'), this.name, '>');
    }
}
