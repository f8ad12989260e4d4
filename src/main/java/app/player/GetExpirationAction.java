/*
 * Returns the url from the intent data of the owning PlayerMenuBuilder's player state, read fresh
 * on every invocation.
 */
package app.player;

public final class GetExpirationAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PlayerMenuBuilder owner;

    public GetExpirationAction(PlayerMenuBuilder playerMenuBuilder) {
        super(0);
        this.owner = playerMenuBuilder;
    }

    @Override
    public Object invoke() {
        return this.owner.playerState.getIntentData().url;
    }
}
