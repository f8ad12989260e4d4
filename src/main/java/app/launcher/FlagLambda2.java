/*
 * Reports whether bit 128 of the shared AppFlags.flags is set, as a boxed Boolean, reading the
 * flags afresh on each call.
 */
package app.launcher;

import app.player.AppFlags;

public final class FlagLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FlagLambda2 INSTANCE = new FlagLambda2();

    public FlagLambda2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AppFlags.flags & 128) == 128;
    }
}
