package app.player2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NativePlayer owner;

    public PlaybackCompletionListener(NativePlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        owner.callbacks.listener.onCompleted(null, true);
    }
}
