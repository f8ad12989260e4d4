/*
 * Reacts to StreamPlayer events for one PlayerController. On an error it stops the player and
 * posts an ErrorTask 500 ms later, which decides how to retry. On STATE_READY it records the
 * duration, sets the seek bar's end label and posts PlayTask. On STATE_ENDED it either replays the
 * current item or schedules LoadStreamsAction through ChannelRepository.
 */
package app.player;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.core.TextFormat;
import app.events.ChannelRepository;
import app.player.menu.ProgressDialogHolder;
import app.player2.StreamPlayer;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;

public final class PlayerListener extends StreamPlayer.Listener {

    public final PlayerController player;

    @Override
    public void onError(Exception exc, Throwable th) {
        PlayerController controller = this.player;
        com.google.android.exoplayer2.ExoPlayer exoPlayer = controller.player;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        AppGlobals globals = AppGlobals.INSTANCE;
        Integer num = 500;
        long llong = num.longValue();
        FrameLayout holder = controller.getViews().holder;
        // A null holder gives a null reference, which makes ErrorTask skip its attachment check.
        WeakReference weakRef = holder != null ? new WeakReference(holder) : null;
        Runnable task = new ErrorTask(null,
                weakRef, null, exc, controller);
        if (llong <= 0) {
            AppGlobals.mainHandler.getValue().post(task);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, llong);
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onPlayerStateChanged(boolean flag, int state) {
        // Only ExoPlayer's STATE_READY (3) and STATE_ENDED (4) are handled; every other state
        // returns here.
        if (state != 3) {
            if (state != 4) {
                return;
            }
            CatalogItem item = this.player.getIntentData().item;
            if (item != null) {
                AppGlobals globals = AppGlobals.INSTANCE;
                // expired becomes true once more than 10 000 ms have passed since lastPreloadTime,
                // measured on the timeOffset-adjusted clock. Example: a stamp of 50 000 and a
                // current time of 55 000 is not expired, so the item plays again.
                boolean expired = this.player.lastPreloadTime + 10000L < AppGlobals.timeOffset + System.currentTimeMillis();
                if (!expired) {
                    this.player.playItem(item, true, false);
                    return;
                }
            }
            // Reached when the item is null or the stamp has expired. With a null item,
            // LoadStreamsAction posts an empty list.
            ChannelRepository repository = ChannelRepository.INSTANCE;
            ProgressDialogHolder dialogHolder = new ProgressDialogHolder(this.player.activity, 0L, 2);
            LoadStreamsAction loadAction = new LoadStreamsAction(this.player, item, dialogHolder);
            repository.schedule(10, loadAction);
            return;
        }
        PlayerController.VodIntentData intentData = this.player.getIntentData();
        PlayerController controller = this.player;
        com.google.android.exoplayer2.ExoPlayer exoPlayer = controller.player;
        // startOffset receives the total duration, or 0 when there is no player, and the seek
        // bar's end label is formatted from it.
        intentData.startOffset = exoPlayer != null ? exoPlayer.getDuration() : 0L;
        this.player.getViews().seekBar.setEndText(TextFormat.formatDuration(this.player.getIntentData().startOffset));
        AppGlobals globals = AppGlobals.INSTANCE;
        long llong = Integer.valueOf(-1).longValue();
        Runnable task = new PlayTask(null,
                null, null, this.player);
        if (llong <= 0) {
            AppGlobals.mainHandler.getValue().post(task);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, llong);
        }
    }

    public PlayerListener(PlayerController controller) {
        super();
        this.player = controller;
    }

}
