/*
 * Forwards a MediaPlayer completion event to CodecHelper.onEnded for the SystemCodec it was built
 * for.
 */
package app.player2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SystemCodec owner;

    public PlaybackCompletionListener(SystemCodec owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CodecHelper.onEnded(owner);
    }
}
