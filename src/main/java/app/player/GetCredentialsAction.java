package app.player;

public final class GetCredentialsAction extends ib.i_2 implements hb.a_2 {
    public final PlayerMenuBuilder owner;

    public GetCredentialsAction(PlayerMenuBuilder playerMenuBuilder) {
        super(0);
        this.owner = playerMenuBuilder;
    }

    @Override
    public Object invoke() {
        return this.owner.playerState.current().credentials;
    }
}
