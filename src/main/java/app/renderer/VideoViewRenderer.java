/*
 * Plays through a VideoView rather than a SurfaceView. open sets the URI on the view; the view's
 * prepared callback stores its MediaPlayer, applies volume, starts playback and reports ready,
 * while the error callback drops that handle and reports failure. The handle exists only between
 * prepare and close or error, so setEngineVolume does nothing outside that span. Without a
 * videoView, open, pause and resume do nothing.
 */
package app.renderer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.channels.Channel;

/** The system player's renderer (codec type 5 and the default): the platform player in a VideoView. */
public final class VideoViewRenderer extends VideoRenderer {
    /** The VideoView's player while a stream is prepared. */
    public MediaPlayer mediaPlayer;

    public VideoViewRenderer(Context context) {
        super(context, false);
    }

    /** Hooks the VideoView's player events, if the view is given yet (open does it otherwise). */
    @Override
    public void init() {
        if (this.videoView != null) {
            this.listen();
        }
    }

    @Override
    protected void open(String url, Channel channel) {
        if (this.videoView == null) {
            return;
        }
        // Listeners are set again on every open because init may have run before the view was
        // given.
        this.listen();
        this.videoView.setVideoURI(Uri.parse(url));
    }

    private void listen() {
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                VideoViewRenderer.this.mediaPlayer = player;
                // The applyVolume in play runs before this callback, while the handle is still
                // null, so the volume is applied again here.
                VideoViewRenderer.this.applyVolume();
                VideoViewRenderer.this.videoView.start();
                VideoViewRenderer.this.ready();
            }
        });
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // The handle is dropped before failed(), whose stop and possible retry must not
                // use a player in error.
                VideoViewRenderer.this.mediaPlayer = null;
                VideoViewRenderer.this.failed(new IllegalStateException("MediaPlayer error " + what + "/" + extra));
                // Returning true tells VideoView the error is handled, so it does not show its own
                // error dialog.
                return true;
            }
        });
    }

    @Override
    protected void close() {
        // The handle is cleared first, so volume changes after stop touch no player.
        this.mediaPlayer = null;
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }
    }

    @Override
    protected void dispose() {
        if (this.videoView != null) {
            // dispose only unhooks the listeners and leaves the view, which the renderer did not
            // create.
            this.videoView.setOnPreparedListener(null);
            this.videoView.setOnErrorListener(null);
        }
    }

    @Override
    protected void pauseEngine() {
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }

    @Override
    protected void resumeEngine() {
        if (this.videoView != null) {
            this.videoView.start();
        }
    }

    @Override
    protected void setEngineVolume(float volume) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volume, volume);
        }
    }
}
