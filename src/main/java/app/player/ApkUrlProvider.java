/*
 * Maps an AppUpdater.VersionInfo to one fixed APK download address, whatever the version.
 * ProviderSettings installs it as AppUpdater.apkUrl.
 */
package app.player;

import app.launch.AppUpdater;

public final class ApkUrlProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ApkUrlProvider INSTANCE = new ApkUrlProvider();

    public ApkUrlProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast throws ClassCastException for any argument that is not a VersionInfo.
        AppUpdater.VersionInfo info = (AppUpdater.VersionInfo) arg;
        return "https://updates.example/app.apk";
    }
}
