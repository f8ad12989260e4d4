/*
 * This codec plays streams through ExoPlayer behind the shared PlaybackCodec calls. start builds
 * the player through PlayerFactory with the channel's software-audio and tunneling choices, binds
 * it to the shared surface holder and attaches the Events listener; openUrl then sets a media
 * source, prepares it and starts playback. Events passes ready, ended and errors on to
 * CodecHelper, and the opening flag lets only the first ready state after each openUrl reach
 * onReady. release stops playback and detaches the surface but keeps the player, while destroy
 * also removes the listener and frees the player.
 */
package app.player2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Collections;
import java.util.List;

import app.data.EventPayload;
import app.display.PlaybackController;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.launch.PlaybackCodec;
import app.settings.AppSettings2;

/**
 * The ExoPlayer codec (type 1, also the default). Each channel may ask for software audio
 * decoders (soundSoft) and tunneled playback (tunneling); a codec built with other settings than
 * the channel's is not reused for it.
 */
public final class ExoCodec extends PlaybackCodec {
    public ExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /** True while audio goes through the software decoders. */
    public boolean soundSoft;
    /** TRUE while tunneled playback is on. */
    public Boolean tunneling;
    public final SubtitleView subtitleView;
    public final Events events = new Events();
    /** Set by openUrl, cleared on the stream's first ready state. */
    public boolean opening;

    public ExoCodec(PlaybackController playerState) {
        // The main surface is taken for the super call, and taking it also clears the other
        // codecs' views from the holder, so this codec draws on the shared surface.
        super(playerState, CodecHelper.views(playerState).surfaceHolder, CodecHelper.mainSurface(playerState));
        this.subtitleView = CodecHelper.views(playerState).subtitleView;
    }

    /** The channel's software-audio choice, else the global default. */
    public static boolean wantsSoftAudio(PlaybackController state) {
        ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(state.channel);
        // For example, a channel with soundSoft unset follows the global default, while an
        // explicit FALSE wins even when the default is on.
        return meta.soundSoft != null ? meta.soundSoft.booleanValue() : AppSettings2.SOFTWARE_AUDIO_DEFAULT.getBoolean(false);
    }

    /** The channel's tunneling choice: its "tun" extra is 1 for on, -1 or none for off. */
    public static boolean wantsTunneling(PlaybackController state) {
        return ChannelRepository.cache.getOrCreateChannel(state.channel).getTuner() == 1;
    }

    public final class Events extends StreamPlayer.Listener {
        @Override
        public void onError(Exception error, Throwable cause) {
            // The error's own message is preferred, and the cause's message is used when error is
            // null. String.valueOf turns a null message into the text "null".
            CodecHelper.onError(ExoCodec.this, String.valueOf(error != null ? error.getMessage() : cause.getMessage()));
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // A stream can return to ready after each stall. The flag limits onReady to the first
            // ready state, so the retry reset and resumePlayback happen once per opened url.
            if (state == Player.STATE_READY && ExoCodec.this.opening) {
                ExoCodec.this.opening = false;
                CodecHelper.onReady(ExoCodec.this);
            } else if (state == Player.STATE_ENDED) {
                // Ended is passed on every time, and CodecHelper then moves a recording to the
                // next programme or reopens a live stream.
                CodecHelper.onEnded(ExoCodec.this);
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            ExoCodec.this.setVideoSize(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
        }

        @Override
        public void onCues(CueGroup cueGroup) {
            ExoCodec.this.subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public void start() {
        // The settings used to build the player are kept here, so canPlay can compare them with
        // the next channel's wishes.
        this.soundSoft = wantsSoftAudio(this.playerState);
        this.tunneling = wantsTunneling(this.playerState);
        PlayerFactory.Result result = PlayerFactory.INSTANCE.create(this.playerState.activity, null, this.soundSoft, this.tunneling);
        this.player = result.player;
        this.trackSelector = result.options;
        // The factory may give no player. In that case no surface or listener is attached, and
        // every later call that checks for a player does nothing.
        if (this.player != null) {
            this.player.setVideoSurfaceHolder(this.surfaceHolder);
            this.player.addListener(this.events);
            this.applyVolume();
        }
        // The value 0 is View.VISIBLE. The subtitle view is shown even when no player was built.
        this.subtitleView.setVisibility(0);
    }

    @Override
    public boolean canPlay(PlaybackController playerState) {
        // A codec built without soft audio cannot serve a channel that wants it, so a new one is
        // needed. The identity test against Boolean.TRUE holds because autoboxing true yields that
        // cached instance.
        return this.soundSoft == wantsSoftAudio(playerState)
                && (this.tunneling == Boolean.TRUE) == wantsTunneling(playerState);
    }

    @Override
    public void openUrl(String url) {
        if (this.player == null) {
            return;
        }
        // The flag is set before prepare, so the first ready state of this source counts as the
        // opening one.
        this.opening = true;
        this.player.setMediaSource(MediaSourceFactory.createMediaSource(MediaSourceFactory.INSTANCE, this.playerState.activity, url,
                StreamPlayer.SourceType.AUTO, this.playerState.channel, null, null, null, 112));
        this.player.prepare();
        // Play-when-ready is the same flag that pause, resume and isPaused use.
        this.player.setPlayWhenReady(true);
    }

    /** Opens url; false when there is none. */
    @Override
    public boolean supportsUrl(String url) {
        // A null or empty url is refused without touching the player. Any other url is opened at
        // once, so this check has a side effect.
        if (url == null || url.isEmpty()) {
            return false;
        }
        this.openUrl(url);
        return true;
    }

    @Override
    public void release() {
        if (this.player != null) {
            // The player object is kept for a later openUrl. The cues are emptied so old subtitles
            // do not stay on screen.
            this.player.stop();
            this.player.clearVideoSurface();
        }
        this.subtitleView.setCues(Collections.emptyList());
    }

    @Override
    public void destroy() {
        if (this.player != null) {
            // The listener is removed first, so a player being released sends nothing more to
            // CodecHelper. Nulling player then makes the null checks turn later calls into no-ops.
            this.player.removeListener(this.events);
            this.player.release();
            this.player = null;
        }
        this.trackSelector = null;
        this.subtitleView.setCues(Collections.emptyList());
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

    @Override
    public double getPlaybackSpeed() {
        return this.player != null ? this.player.getPlaybackParameters().speed : 1.0;
    }

    @Override
    public void setSpeed(double speed) {
        if (this.player != null) {
            this.player.setPlaybackSpeed((float) speed);
        }
    }

    @Override
    public double getAspectRatio() {
        // Without a player, the square-pixel ratio 1.0 is reported.
        return this.player != null ? this.player.getVideoSize().pixelWidthHeightRatio : 1.0;
    }

    /** ExoPlayer's state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    @Override
    public int getPlayState() {
        // Idle is reported with no player, which also makes isPrepared false.
        return this.player != null ? this.player.getPlaybackState() : Player.STATE_IDLE;
    }

    @Override
    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    /** Held with play-when-ready off. */
    @Override
    public boolean isPaused() {
        // Paused here means only that play-when-ready is off, so a player that is buffering or
        // ended but still has the flag on does not count as paused.
        return this.player != null && !this.player.getPlayWhenReady();
    }

    @Override
    public boolean isPrepared() {
        // Prepared covers every state but idle: buffering, ready and ended.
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
        // The player is passed as it stands, which may be null after destroy or a failed build.
        return TrackHelper.INSTANCE.getTracks(this.player, this.trackSelector, trackType);
    }

    @Override
    public void selectTrack(int trackType, int trackId) {
        TrackHelper.select(this.trackSelector, trackType, trackId);
    }

    @Override
    public void setVolume(float volume) {
        if (this.player != null) {
            this.player.setVolume(volume);
        }
    }
}
