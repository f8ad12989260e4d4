package app.player;

public final class UpdateUrlProvider extends ib.i_2 implements hb.a_2 {
    public static final UpdateUrlProvider INSTANCE = new UpdateUrlProvider();

    public UpdateUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always returns the same fixed JSON address.
        return "https://updates.example/app_update.json";
    }
}
