/*
 * Same lifecycle as ExoRenderer, except the player comes straight from ExoPlayer.Builder and open
 * hands it a MediaItem parsed from the URL. The app's MediaSourceFactory and the channel data play
 * no part here. The listener passes READY and errors to the base class. Every call is skipped
 * while player is null, which is before init and after dispose.
 */
package app.renderer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import app.channels.Channel;

/**
 * The older ExoPlayer path's renderer (codec type 6): a plain ExoPlayer on the surface, opening
 * the URL with ExoPlayer's own media source factory.
 */
public final class SurfaceRenderer extends VideoRenderer {
    public ExoPlayer player;
    /**
     * A single listener instance is kept so that dispose can remove this exact one.
     */
    public final Player.Listener events = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY) {
                SurfaceRenderer.this.ready();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            SurfaceRenderer.this.failed(error);
        }
    };

    public SurfaceRenderer(Context context) {
        super(context, false);
    }

    @Override
    public void init() {
        if (this.player == null) {
            // The builder always returns a player, so unlike ExoRenderer the listener is added
            // without a null check.
            this.player = new ExoPlayer.Builder(this.context).build();
            this.player.addListener(this.events);
        }
    }

    @Override
    protected void open(String url, Channel channel) {
        if (this.player == null) {
            return;
        }
        // The surface is rebound on each open because views may be given after init.
        if (this.surfaceView != null) {
            this.player.setVideoSurfaceView(this.surfaceView);
        }
        this.player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        // prepare followed by playWhenReady starts playback as soon as enough is buffered, and
        // READY then reaches ready().
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    @Override
    protected void close() {
        if (this.player != null) {
            // stop keeps the player reusable for the next open; only dispose releases it.
            this.player.stop();
        }
    }

    @Override
    protected void dispose() {
        if (this.player != null) {
            this.player.removeListener(this.events);
            this.player.release();
            // Clearing the field lets a later init build a new player.
            this.player = null;
        }
    }

    @Override
    protected void pauseEngine() {
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void resumeEngine() {
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void setEngineVolume(float volume) {
        if (this.player != null) {
            this.player.setVolume(volume);
        }
    }
}
