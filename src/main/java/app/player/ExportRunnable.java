/*
 * Hands the playing item's title and URL to ExternalAppLauncher and then finishes the player
 * activity. If building or launching the request throws, the error is logged and the activity
 * stays open, since finish comes last.
 */
package app.player;

import app.common.AppGlobals;
import app.launch.ExternalAppLauncher;

import java.lang.ref.WeakReference;

public final class ExportRunnable implements Runnable {
    public final PlayerMenuBuilder menuBuilder;

    public ExportRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, PlayerMenuBuilder playerMenuBuilder) {
        this.menuBuilder = playerMenuBuilder;
    }

    @Override
    public final void run() {
        try {
            ExternalAppLauncher.Request request = new ExternalAppLauncher.Request(this.menuBuilder.activity, false);
            request.title = this.menuBuilder.playerState.getIntentData().title;
            request.withUri(this.menuBuilder.playerState.getIntentData().url);
            ExternalAppLauncher.launch(request, 2);
            this.menuBuilder.activity.finish();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
