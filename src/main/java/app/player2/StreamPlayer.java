package app.player2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * What the ExoPlayer-based players share: the kinds of stream a media source is built for, and a
 * player listener that hands an error on with the failing part's own exception unwrapped.
 */
public final class StreamPlayer {
    private StreamPlayer() {
    }

    /**
     * The kind of stream; the order is the one MediaSourceFactory switches on. AUTO detects the
     * kind from the channel, the URL and the source.
     */
    public enum SourceType {
        AUTO, FILE, HLS, DASH, SMOOTHSTREAM, RTSP, UDP, RTP
    }

    public abstract static class Listener implements Player.Listener {
        /**
         * error is the exception of the part that failed (the source's IOException, the
         * renderer's exception), cause the player's own error.
         */
        public abstract void onError(Exception error, Throwable cause);

        @Override
        public void onPlayerError(PlaybackException error) {
            Exception failed = error;
            if (error instanceof ExoPlaybackException) {
                ExoPlaybackException playbackError = (ExoPlaybackException) error;
                if (playbackError.type == ExoPlaybackException.TYPE_SOURCE) {
                    failed = playbackError.getSourceException();
                } else if (playbackError.type == ExoPlaybackException.TYPE_RENDERER) {
                    failed = playbackError.getRendererException();
                } else if (playbackError.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                    failed = playbackError.getUnexpectedException();
                }
            }
            onError(failed, error);
        }
    }
}
