/*
 * Returns the level times 15 divided by 100 as a double; level 40 gives 6.0.
 */
package app.launcher;

public final class StepSizeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int level;

    public StepSizeLambda(int i) {
        super(0);
        this.level = i;
    }

    @Override
    public Object invoke() {
        return (((double) this.level) * 15.0d) / ((double) 100);
    }
}
