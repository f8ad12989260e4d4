/*
 * Wraps a LazyValue entry to mark it as removed. toString shows the entry followed by a closing
 * bracket.
 */
package app.dispatch;

public final class Removed {
    public final LazyValue entry;

    public Removed(LazyValue lazyValue) {
        this.entry = lazyValue;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = android.support.v4.media.c_2.d("Removed[");
        stringBuilder.append(this.entry);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
