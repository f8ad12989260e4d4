/*
 * Returns the title from the intent data of the owning PlayerMenuBuilder's player state. The value
 * is read at each invocation, not at construction.
 */
package app.player;

public final class GetCredentialsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PlayerMenuBuilder owner;

    public GetCredentialsAction(PlayerMenuBuilder playerMenuBuilder) {
        super(0);
        this.owner = playerMenuBuilder;
    }

    @Override
    public Object invoke() {
        return this.owner.playerState.getIntentData().title;
    }
}
