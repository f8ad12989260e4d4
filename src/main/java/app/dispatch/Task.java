/*
 * Abstract unit of work that takes and returns an arbitrary object. toString gives the simple
 * class name, "@" and the instance's hex address for debugging.
 */
package app.dispatch;

public abstract class Task {
    public abstract Object run(Object argument);

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.getClass().getSimpleName());
        stringBuilder.append("@");
        stringBuilder.append(kotlinx.coroutines.DebugStringsKt.getHexAddress(this));
        return stringBuilder.toString();
    }
}
