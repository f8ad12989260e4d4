/*
 * Wraps an ExoPlayer in the PlaybackCodec interface. start builds the player, binds it to the
 * surface holder and attaches the events listener; until then, and again after destroy, every
 * control call does nothing and the getters report an idle player at position 0. openUrl raises
 * the opening flag, and the listener lowers it on the next ready state, so CodecHelper.onReady is
 * told once per URL while errors and the end of playback are passed on as they come. release stops
 * playback but keeps the player; destroy frees it.
 */
package app.exo1;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import app.data.EventPayload;
import app.display.PlaybackController;
import app.launch.PlaybackCodec;
import app.player2.CodecHelper;
import app.player2.TrackHelper;

/**
 * The older ExoPlayer path (type 6): a plain player on its own surface that opens the URL with
 * ExoPlayer's own media source factory (no per-source headers, DRM or stream type detection),
 * uses the platform decoders only and plays at normal speed.
 */
public final class Exo1Codec extends PlaybackCodec {
    public ExoPlayer player;
    public boolean opening;
    /**
     * Registered in start and removed in destroy; every callback reports to CodecHelper with this
     * codec.
     */
    public final Player.Listener events = new Player.Listener() {
        @Override
        public void onPlayerError(PlaybackException error) {
            CodecHelper.onError(Exo1Codec.this, error.getMessage());
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Buffering later on also ends in STATE_READY, so the opening flag stops readiness
            // from being reported again after each rebuffer.
            if (state == Player.STATE_READY && Exo1Codec.this.opening) {
                Exo1Codec.this.opening = false;
                CodecHelper.onReady(Exo1Codec.this);
            } else if (state == Player.STATE_ENDED) {
                CodecHelper.onEnded(Exo1Codec.this);
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // The pixel ratio is passed along so that non-square pixels can be corrected when the
            // picture is sized.
            Exo1Codec.this.setVideoSize(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
        }
    };

    public Exo1Codec(PlaybackController playerState) {
        super(playerState, CodecHelper.views(playerState).surfaceHolder, CodecHelper.extraSurface(playerState, false));
    }

    @Override
    public void start() {
        // Lets the source follow a redirect from http to https or back, which the default factory
        // refuses.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // With decoder fallback off, a decoder that fails to start is not replaced by another and
        // the failure comes back as a player error.
        this.player = new ExoPlayer.Builder(this.playerState.activity,
                new DefaultRenderersFactory(this.playerState.activity).setEnableDecoderFallback(false))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(http))
                .build();
        this.player.setVideoSurfaceHolder(this.surfaceHolder);
        this.player.addListener(this.events);
        // setVolume does nothing while the player is null, so the volume set before start is
        // applied here.
        this.applyVolume();
    }

    @Override
    public boolean canPlay(PlaybackController playerState) {
        // The argument is ignored; this is true only between start and destroy.
        return this.player != null;
    }

    @Override
    public void openUrl(String url) {
        if (this.player == null) {
            return;
        }
        // Raised before prepare so that the first ready state after this call is the one that is
        // caught.
        this.opening = true;
        this.player.setMediaItem(MediaItem.fromUri(url));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    /** Opens url; false when there is none. */
    @Override
    public boolean supportsUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        this.openUrl(url);
        return true;
    }

    @Override
    public void release() {
        if (this.player != null) {
            // The player object and its listener stay, and only destroy frees them.
            this.player.stop();
            this.player.clearVideoSurface();
        }
    }

    @Override
    public void destroy() {
        if (this.player != null) {
            // The listener is taken off first, so nothing is reported from a player that is being
            // released.
            this.player.removeListener(this.events);
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public int getState() {
        return this.getPlayState();
    }

    @Override
    public long getPosition() {
        return this.player != null ? this.player.getCurrentPosition() : 0L;
    }

    @Override
    public long getBufferedPosition() {
        return this.player != null ? this.player.getBufferedPosition() : 0L;
    }

    /** This path always plays at normal speed. */
    @Override
    public double getPlaybackSpeed() {
        return 1.0;
    }

    @Override
    public int getPlayState() {
        // The values are ExoPlayer's STATE_ constants, and STATE_IDLE is given when there is no
        // player.
        return this.player != null ? this.player.getPlaybackState() : Player.STATE_IDLE;
    }

    @Override
    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    /** Held with play-when-ready off. */
    @Override
    public boolean isPaused() {
        // This is also true while buffering or ended if play-when-ready is off.
        return this.player != null && !this.player.getPlayWhenReady();
    }

    @Override
    public boolean isPrepared() {
        // Prepared covers buffering, ready and ended, meaning any state after prepare except idle.
        return this.player != null && this.player.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public void pause() {
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void resume() {
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void seek(long timestamp) {
        if (this.player != null) {
            this.player.seekTo(timestamp);
        }
    }

    @Override
    public List<EventPayload> getTrackList(int trackType) {
        // After destroy both arguments are null, and TrackHelper gets them as they are.
        return TrackHelper.INSTANCE.getTracks(this.player, this.player != null ? this.player.getTrackSelector() : null, trackType);
    }

    @Override
    public void selectTrack(int trackType, int trackId) {
        if (this.player != null) {
            TrackHelper.select(this.player.getTrackSelector(), trackType, trackId);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (this.player != null) {
            this.player.setVolume(volume);
        }
    }
}
