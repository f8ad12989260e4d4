/*
 * Reports whether bit 2 of the shared AppFlags.flags is set, as a boxed Boolean, reading the flags
 * afresh on each call.
 */
package app.launcher;

import app.player.AppFlags;

public final class FlagLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FlagLambda INSTANCE = new FlagLambda();

    public FlagLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AppFlags.flags & 2) == 2;
    }
}
