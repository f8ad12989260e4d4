/*
 * Runs a libVLC MediaPlayer through the VideoRenderer lifecycle. init builds one LibVLC instance
 * with a network cache option and one player on it. open attaches the surface once and plays a
 * Media made from the URL. dispose frees the player before the library it came from. VLC's Playing
 * event counts as ready, and EncounteredError becomes a failure carrying the URL. Volume goes
 * through libVLC's integer scale rather than a float.
 */
package app.renderer;

import android.content.Context;
import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;

import app.channels.Channel;

/** The libVLC renderer (codec type 3) on the surface. */
public final class MediaPlayerRenderer extends VideoRenderer {
    public LibVLC libVLC;
    public MediaPlayer mediaPlayer;
    /**
     * A single listener instance is kept so that dispose can unset it.
     */
    public final MediaPlayer.EventListener events = new MediaPlayer.EventListener() {
        @Override
        public void onEvent(MediaPlayer.Event event) {
            if (event.type == MediaPlayer.Event.Playing) {
                MediaPlayerRenderer.this.ready();
            } else if (event.type == MediaPlayer.Event.EncounteredError) {
                MediaPlayerRenderer.this.failed(new IllegalStateException("VLC: " + MediaPlayerRenderer.this.url));
            }
        }
    };

    public MediaPlayerRenderer(Context context) {
        super(context, false);
    }

    @Override
    public void init() {
        // The null check makes a repeated init reuse the existing library and player.
        if (this.mediaPlayer == null) {
            ArrayList<String> options = new ArrayList<>();
            options.add("--network-caching=1500");
            this.libVLC = new LibVLC(this.context, options);
            this.mediaPlayer = new MediaPlayer(this.libVLC);
            this.mediaPlayer.setEventListener(this.events);
        }
    }

    @Override
    protected void open(String url, Channel channel) {
        if (this.mediaPlayer == null) {
            return;
        }
        // areViewsAttached prevents attaching the surface again on each new stream. The views stay
        // attached until dispose detaches them.
        if (this.surfaceView != null && !this.mediaPlayer.getVLCVout().areViewsAttached()) {
            this.mediaPlayer.getVLCVout().setVideoView(this.surfaceView);
            this.mediaPlayer.getVLCVout().attachViews();
        }
        Media media = new Media(this.libVLC, Uri.parse(url));
        this.mediaPlayer.setMedia(media);
        media.release();
        this.mediaPlayer.play();
    }

    @Override
    protected void close() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
    }

    @Override
    protected void dispose() {
        if (this.mediaPlayer != null) {
            // The views are detached and the listener cleared before release, so no further events
            // reach this renderer.
            this.mediaPlayer.getVLCVout().detachViews();
            this.mediaPlayer.setEventListener(null);
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // The library is released only after the player that was created from it.
        if (this.libVLC != null) {
            this.libVLC.release();
            this.libVLC = null;
        }
    }

    @Override
    protected void pauseEngine() {
        // pause is sent only while playing, and play in resumeEngine only while not playing, so
        // repeated calls change nothing.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    @Override
    protected void resumeEngine() {
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.play();
        }
    }

    @Override
    protected void setEngineVolume(float volume) {
        if (this.mediaPlayer != null) {
            // The 0..1 volume maps to libVLC's percent: 0.5 gives 50, 1 gives 100, and muted sends
            // 0.
            this.mediaPlayer.setVolume(Math.round(volume * 100));
        }
    }
}
