/*
 * Drives an ExoPlayer from PlayerFactory through the VideoRenderer lifecycle. init creates it once
 * and attaches the listener, open binds the surface and loads a source built by the app's
 * MediaSourceFactory, close stops it, and dispose detaches and releases it. READY and errors go to
 * the base class, which handles the onReady callback and the single retry. Every operation does
 * nothing while player is null: before init, after dispose, or when the factory returned no
 * player.
 */
package app.renderer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import app.channels.Channel;
import app.player2.MediaSourceFactory;
import app.player2.PlayerFactory;
import app.player2.StreamPlayer;

/** The ExoPlayer renderer (codec type 1), with the main player's media sources. */
public final class ExoRenderer extends VideoRenderer {
    public ExoPlayer player;
    /**
     * A single listener instance is kept in a field so that dispose can remove exactly this one.
     */
    public final Player.Listener events = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Only READY is passed on, and ready() ignores repeats once waitingForReady has been
            // cleared.
            if (state == Player.STATE_READY) {
                ExoRenderer.this.ready();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            ExoRenderer.this.failed(error);
        }
    };

    public ExoRenderer(Context context, boolean sound) {
        super(context, sound);
    }

    @Override
    public void init() {
        if (this.player == null) {
            // The factory's result may carry no player. In that case no listener is added and all
            // later calls are skipped.
            this.player = PlayerFactory.INSTANCE.create(this.context, null, false, false).player;
            if (this.player != null) {
                this.player.addListener(this.events);
            }
        }
    }

    @Override
    protected void open(String url, Channel channel) {
        if (this.player == null) {
            return;
        }
        // The surface is bound on every open because the views may be given after init.
        if (this.surfaceView != null) {
            this.player.setVideoSurfaceView(this.surfaceView);
        }
        this.player.setMediaSource(MediaSourceFactory.createMediaSource(MediaSourceFactory.INSTANCE, this.context, url,
                StreamPlayer.SourceType.AUTO, channel, null, null, null, 112));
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
            // Clearing the field lets a later init build a fresh player.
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
