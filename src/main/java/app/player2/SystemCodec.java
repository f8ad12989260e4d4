/*
 * Plays a stream through the platform MediaPlayer that a VideoView hosts, behind the PlaybackCodec
 * calls. start wires the view's prepared, error and completion listeners, and openUrl then hands
 * the view a URI. The prepared callback stores the MediaPlayer, applies the stored volume and
 * speed, reports the video size and signals readiness through CodecHelper.onReady. The mediaPlayer
 * field doubles as the readiness flag: state, position, buffering, track and volume calls check it
 * and give idle answers while it is null. volume and speed live on the codec so that values set
 * while a stream opens take effect once the player exists.
 */
package app.player2;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import app.data.EventPayload;
import app.display.PlaybackController;
import app.launch.PlaybackCodec;

/**
 * The system player (type 5): the platform's MediaPlayer inside a VideoView. Timed text goes to
 * the views' plain subtitle TextView.
 */
public final class SystemCodec extends PlaybackCodec {
    public final VideoView videoView;
    public final TextView subtitleView;
    /** The VideoView's player once the stream is prepared; null before and after. */
    public MediaPlayer mediaPlayer;
    public float volume = 1f;
    public double speed = 1.0;

    public SystemCodec(PlaybackController playerState) {
        super(playerState, CodecHelper.views(playerState).surfaceHolder, CodecHelper.videoView(playerState));
        // The superclass keeps the view from CodecHelper.videoView as its surface view; the cast
        // relies on that view being a VideoView.
        this.videoView = (VideoView) this.surfaceView;
        this.subtitleView = CodecHelper.views(playerState).sysSubtitleView;
    }

    @Override
    public void start() {
        // 0 is View.VISIBLE.
        this.videoView.setVisibility(0);
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                SystemCodec.this.mediaPlayer = player;
                // Volume set before preparation was only stored; this is where it first reaches
                // the player.
                player.setVolume(SystemCodec.this.volume, SystemCodec.this.volume);
                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        SystemCodec.this.setVideoSize(width, height, 1f);
                    }
                });
                player.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                    @Override
                    public void onTimedText(MediaPlayer mp, android.media.TimedText text) {
                        if (SystemCodec.this.subtitleView != null) {
                            SystemCodec.this.subtitleView.setText(text != null ? text.getText() : "");
                        }
                    }
                });
                // Reports the size known at preparation; later changes arrive through the size
                // listener above.
                SystemCodec.this.setVideoSize(player.getVideoWidth(), player.getVideoHeight(), 1f);
                SystemCodec.this.videoView.start();
                // setSpeed only touches the player once mediaPlayer is set, so a speed chosen
                // while opening is applied here, after start, while the player is playing.
                if (SystemCodec.this.speed != 1.0) {
                    SystemCodec.this.setSpeed(SystemCodec.this.speed);
                }
                CodecHelper.onReady(SystemCodec.this);
            }
        });
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // Clearing the player makes the codec read as unprepared (state 1) after a
                // failure; returning true marks the error handled, so VideoView does not go on to
                // call the completion listener.
                SystemCodec.this.mediaPlayer = null;
                CodecHelper.onError(SystemCodec.this, "MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
        this.videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        this.applyVolume();
    }

    @Override
    public boolean canPlay(PlaybackController playerState) {
        // The codec can play only while its VideoView is attached to a parent layout.
        return this.videoView.getParent() != null;
    }

    @Override
    public void openUrl(String url) {
        // Dropping the old player first keeps state, position and track calls at their idle
        // answers until the new stream's prepared callback runs.
        this.mediaPlayer = null;
        if (this.subtitleView != null) {
            this.subtitleView.setText("");
        }
        // The view opens the URI in the background; the listeners set in start report the outcome,
        // so start must run before the first open.
        this.videoView.setVideoURI(Uri.parse(url));
    }

    /** Opens url; false when there is none. */
    @Override
    public boolean supportsUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // Any non-empty url returns true, and playback of it has already begun.
        this.openUrl(url);
        return true;
    }

    @Override
    public void release() {
        this.mediaPlayer = null;
        this.videoView.stopPlayback();
    }

    @Override
    public void destroy() {
        // Stopping playback comes first; the listeners are then cleared so no callback reaches the
        // codec after its view is removed.
        this.release();
        this.videoView.setOnPreparedListener(null);
        this.videoView.setOnErrorListener(null);
        this.videoView.setOnCompletionListener(null);
        CodecHelper.removeVideoView(CodecHelper.views(this.playerState));
    }

    @Override
    public int getState() {
        return this.getPlayState();
    }

    @Override
    public long getPosition() {
        return this.mediaPlayer != null ? this.videoView.getCurrentPosition() : 0L;
    }

    @Override
    public long getBufferedPosition() {
        // Example: a 120000 ms duration at 25 percent buffered gives 30000 ms; the cast to long
        // before multiplying keeps long durations from overflowing int.
        return this.mediaPlayer != null ? (long) this.videoView.getDuration() * this.videoView.getBufferPercentage() / 100 : 0L;
    }

    @Override
    public double getPlaybackSpeed() {
        return this.speed;
    }

    @Override
    public void setSpeed(double speed) {
        this.speed = speed;
        MediaPlayer player = this.mediaPlayer;
        // PlaybackParams needs API 23; on older devices the speed is only stored, and
        // getPlaybackSpeed still reports it.
        if (player != null && Build.VERSION.SDK_INT >= 23) {
            try {
                // The playing state is read first and restored after, because setting a non-zero
                // speed on a paused MediaPlayer starts it.
                boolean playing = player.isPlaying();
                player.setPlaybackParams(new PlaybackParams().setSpeed((float) speed));
                if (!playing) {
                    player.pause();
                }
            } catch (RuntimeException e) {
                app.common.AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }

    /** 1 while opening, 3 once prepared, as ExoPlayer counts: 1 idle, 3 ready. */
    @Override
    public int getPlayState() {
        return this.mediaPlayer != null ? 3 : 1;
    }

    @Override
    public boolean isPlaying() {
        return this.mediaPlayer != null && this.videoView.isPlaying();
    }

    /** Prepared but not playing. */
    @Override
    public boolean isPaused() {
        // False before preparation, so an opening stream is neither playing nor paused.
        return this.mediaPlayer != null && !this.videoView.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return this.mediaPlayer != null;
    }

    @Override
    public void pause() {
        this.videoView.pause();
    }

    @Override
    public void resume() {
        this.videoView.start();
    }

    @Override
    public void seek(long timestamp) {
        // VideoView takes int milliseconds, so the cast truncates timestamps beyond
        // Integer.MAX_VALUE.
        this.videoView.seekTo((int) timestamp);
    }

    /** Track types 1 audio, 2 video, 3 subtitles; a track's id is its index in the player's list. */
    @Override
    public List<EventPayload> getTrackList(int trackType) {
        ArrayList<EventPayload> tracks = new ArrayList<>();
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            return tracks;
        }
        MediaPlayer.TrackInfo[] infos;
        try {
            // A failing query gives an empty list rather than an error.
            infos = player.getTrackInfo();
        } catch (RuntimeException e) {
            return tracks;
        }
        for (int i = 0; i < infos.length; i++) {
            int type = infos[i].getTrackType();
            // Any trackType other than 1 or 2 counts as subtitles and matches both timed-text and
            // subtitle tracks.
            boolean matches = trackType == 1 ? type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                    : trackType == 2 ? type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO
                    : type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT || type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE;
            if (matches) {
                EventPayload track = new EventPayload();
                // The id is the index in the player's full track array, not in this filtered list,
                // which is the index MediaPlayer.selectTrack takes.
                track.id = i;
                track.language = infos[i].getLanguage();
                // Example: the second matching track with language "eng" is named "#2 eng"; with
                // "und" or no language it is just "#2".
                track.name = "#" + (tracks.size() + 1) + (track.language != null && !"und".equals(track.language) ? " " + track.language : "");
                tracks.add(track);
            }
        }
        return tracks;
    }

    @Override
    public void selectTrack(int trackType, int trackId) {
        MediaPlayer player = this.mediaPlayer;
        // A negative id or an unprepared player leaves the selection as it is; the index alone
        // picks the track, whatever trackType says.
        if (player == null || trackId < 0) {
            return;
        }
        try {
            player.selectTrack(trackId);
        } catch (RuntimeException e) {
            app.common.AppGlobals.INSTANCE.logError(e, null);
        }
    }

    @Override
    public void setVolume(float volume) {
        // Stored so the prepared callback can apply it to a player that does not exist yet.
        this.volume = volume;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volume, volume);
        }
    }
}
