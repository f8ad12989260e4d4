/*
 * Returns one fixed update-info address on every call. ProviderSettings installs it as
 * AppUpdater.updateUrl.
 */
package app.player;

public final class UpdateUrlProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UpdateUrlProvider INSTANCE = new UpdateUrlProvider();

    public UpdateUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "https://updates.example/app_update.json";
    }
}
