/*
 * Switches a PlayerController to a new catalog item when run. It overwrites the intent data with
 * the item's title, description and URL and a zero start offset, rebinds the view texts, starts
 * playback and shows the HUD. Any exception is logged instead of thrown.
 */
package app.player;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.vod.parse.CatalogItem;

public final class UpdateInfoRunnable implements Runnable {

    public final PlayerController player;

    public final CatalogItem item;

    public final String url;

    public final boolean premium;


    public UpdateInfoRunnable(
            WeakReference weakReference,
            WeakReference weakReference2,
            WeakReference weakReference3,
            PlayerController player,
            CatalogItem item,
            String url,
            boolean premium) {
        this.player = player;
        this.item = item;
        this.url = url;
        this.premium = premium;
    }

    @Override
    public final void run() {
        try {
            PlayerController.VodIntentData intentData =
                    this.player.getIntentData();
            CatalogItem it = this.item;
            String url = this.url;

            // A null intent data throws here, before any field is written, so that case leaves the
            // previous data untouched.
            Objects.requireNonNull(intentData);
            intentData.title = it.record.getDisplayName();
            intentData.description = it.record.getDescription();
            intentData.url = url;
            // Playback of the new item starts at offset 0, whatever offset the previous item had.
            intentData.startOffset = 0L;
            intentData.item = it;
            this.player.getViews()
                    .bindTexts();
            // The premium flag given at construction is passed unchanged to startPlayback.
            this.player.startPlayback(this.premium);
            PlayerController.showHudDefault(this.player, false, 1);
        } catch (Exception e) {
            AppGlobals l_2 = AppGlobals.INSTANCE;
            l_2.logError(e, null);
        }
    }
}
