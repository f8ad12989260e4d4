/*
 * Plays a channel through libVLC. start builds the library and the player and attaches them to the
 * codec's surface, openUrl loads a stream, and the player's events report readiness, video size,
 * errors and the end of the stream back through CodecHelper. The other methods read or drive the
 * MediaPlayer, and while it is null (before start and after destroy) they do nothing or return a
 * neutral value. The chosen speed is kept in a field so that each newly opened stream gets it. The
 * audio delay is converted between milliseconds here and libVLC's microseconds.
 */
package app.vlc;

import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

import app.data.EventPayload;
import app.display.PlaybackController;
import app.launch.PlaybackCodec;
import app.player2.CodecHelper;

/**
 * The libVLC codec (type 3, also the one for rtsp channels) on a surface of its own. It is the
 * codec with an audio delay; onStartPosition sets it in milliseconds.
 */
public final class VlcCodec extends PlaybackCodec {
    /**
     * Created in start and released and nulled in destroy; every method that uses mediaPlayer
     * checks it for null first.
     */
    public LibVLC libVLC;
    public MediaPlayer mediaPlayer;
    /**
     * The requested rate, kept even without a player so that openUrl can apply it to each new
     * stream.
     */
    public double speed = 1.0;
    /**
     * Set by openUrl and cleared on the first Playing event, so CodecHelper.onReady runs once per
     * opened stream and not again when playback resumes after a pause.
     */
    public boolean opening;
    public final MediaPlayer.EventListener events = new MediaPlayer.EventListener() {
        @Override
        public void onEvent(MediaPlayer.Event event) {
            VlcCodec codec = VlcCodec.this;
            switch (event.type) {
                case MediaPlayer.Event.Playing:
                    if (codec.opening) {
                        codec.opening = false;
                        CodecHelper.onReady(codec);
                    }
                    break;
                // Vout fires once the video output exists, so the current track's size is known.
                // The pixel aspect is sarNum/sarDen, for example 4/3 gives about 1.333, and it
                // falls back to 1 when either part is 0.
                case MediaPlayer.Event.Vout:
                    IMedia.VideoTrack track = codec.mediaPlayer != null ? codec.mediaPlayer.getCurrentVideoTrack() : null;
                    if (track != null) {
                        codec.setVideoSize(track.width, track.height,
                                track.sarNum > 0 && track.sarDen > 0 ? (float) track.sarNum / track.sarDen : 1f);
                    }
                    break;
                case MediaPlayer.Event.EncounteredError:
                    CodecHelper.onError(codec, "VLC: " + codec.playerState.channel.name);
                    break;
                case MediaPlayer.Event.EndReached:
                    CodecHelper.onEnded(codec);
                    break;
                default:
                    break;
            }
        }
    };

    public VlcCodec(PlaybackController playerState) {
        // Hands the base class the surface holder from the player's views and an extra surface
        // from CodecHelper; the libVLC objects are made later, in start.
        super(playerState, CodecHelper.views(playerState).surfaceHolder, CodecHelper.extraSurface(playerState, true));
    }

    @Override
    public void start() {
        ArrayList<String> options = new ArrayList<>();
        // A 1500 ms network cache for the whole library (openUrl repeats it per media), and HTTP
        // streams reconnect after a dropped connection.
        options.add("--network-caching=1500");
        options.add("--http-reconnect");
        this.libVLC = new LibVLC(this.playerState.activity, options);
        this.mediaPlayer = new MediaPlayer(this.libVLC);
        // The listener is attached before the views, so events raised from then on reach this
        // codec.
        this.mediaPlayer.setEventListener(this.events);
        this.mediaPlayer.getVLCVout().setVideoView(this.surfaceView);
        this.mediaPlayer.getVLCVout().attachViews();
        this.applyVolume();
    }

    @Override
    public boolean canPlay(PlaybackController playerState) {
        // True only between start and destroy, because only then does a player exist.
        return this.mediaPlayer != null;
    }

    @Override
    public void openUrl(String url) {
        if (this.mediaPlayer == null) {
            return;
        }
        this.opening = true;
        // setMedia takes its own hold on the media under libVLC's reference counting, so the local
        // reference is released right after it is handed over.
        Media media = new Media(this.libVLC, Uri.parse(url));
        media.addOption(":network-caching=1500");
        this.mediaPlayer.setMedia(media);
        media.release();
        this.mediaPlayer.play();
        // At 1.0 nothing is set; any other stored speed is reapplied to the stream that was just
        // opened.
        if (this.speed != 1.0) {
            this.mediaPlayer.setRate((float) this.speed);
        }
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
        if (this.mediaPlayer != null) {
            // Stops and detaches the surface but keeps the player and library; destroy is what
            // frees them.
            this.mediaPlayer.stop();
            this.mediaPlayer.getVLCVout().detachViews();
        }
    }

    @Override
    public void destroy() {
        if (this.mediaPlayer != null) {
            // The listener is removed before release, so no event reaches the codec while the
            // player is being torn down.
            this.mediaPlayer.setEventListener(null);
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.libVLC != null) {
            this.libVLC.release();
            this.libVLC = null;
        }
        CodecHelper.views(this.playerState).clearSurfaces();
    }

    @Override
    public int getState() {
        return this.mediaPlayer != null ? this.mediaPlayer.getPlayerState() : 0;
    }

    @Override
    public long getPosition() {
        // libVLC reports a negative time when none is known, which is clamped to 0 here.
        return this.mediaPlayer != null ? Math.max(0L, this.mediaPlayer.getTime()) : 0L;
    }

    @Override
    public double getPlaybackSpeed() {
        // With no player this reports the speed that will be applied once one is opened.
        return this.mediaPlayer != null ? this.mediaPlayer.getRate() : this.speed;
    }

    @Override
    public void setSpeed(double speed) {
        this.speed = speed;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setRate((float) speed);
        }
    }

    /** libVLC's player state in ExoPlayer's terms: 2 opening, 3 playing or paused, 4 ended, 1 otherwise. */
    @Override
    public int getPlayState() {
        // libVLC's state numbers (0 nothing, 1 opening, 2 buffering, 3 playing, 4 paused, 5
        // stopped, 6 ended, 7 error) are folded into four values. With no player getState gives 0,
        // which maps to 1.
        switch (this.getState()) {
            case 1:
            case 2:
                return 2;
            case 3:
            case 4:
                return 3;
            case 6:
                return 4;
            default:
                return 1;
        }
    }

    @Override
    public boolean isPlaying() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    /** libVLC's paused state. */
    @Override
    public boolean isPaused() {
        return this.getState() == 4;
    }

    @Override
    public boolean isPrepared() {
        int state = this.getState();
        return state == 3 || state == 4;
    }

    @Override
    public void pause() {
        if (this.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.play();
        }
    }

    @Override
    public void seek(long timestamp) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setTime(timestamp);
        }
    }

    /** The audio delay in milliseconds. */
    @Override
    public void onStartPosition(long startPosition) {
        if (this.mediaPlayer != null) {
            // libVLC takes the delay in microseconds, so 250 ms becomes 250000; getShift divides
            // by 1000 to convert back.
            this.mediaPlayer.setAudioDelay(startPosition * 1000L);
        }
    }

    @Override
    public long getShift() {
        return this.mediaPlayer != null ? this.mediaPlayer.getAudioDelay() / 1000L : 0L;
    }

    /** Track types 1 audio, 2 video, 3 subtitles, with libVLC's ids (-1 is "Disable"). */
    @Override
    public List<EventPayload> getTrackList(int trackType) {
        ArrayList<EventPayload> tracks = new ArrayList<>();
        if (this.mediaPlayer == null) {
            return tracks;
        }
        MediaPlayer.TrackDescription[] descriptions = trackType == 1 ? this.mediaPlayer.getAudioTracks()
                : trackType == 2 ? this.mediaPlayer.getVideoTracks() : this.mediaPlayer.getSpuTracks();
        if (descriptions == null) {
            return tracks;
        }
        for (MediaPlayer.TrackDescription description : descriptions) {
            // libVLC lists a "Disable" entry with id -1. It is dropped from the audio and video
            // lists but kept for subtitles, so subtitles can be switched off.
            if (trackType != 3 && description.id == -1) {
                continue;
            }
            EventPayload track = new EventPayload();
            track.id = description.id;
            track.name = description.name;
            track.label = description.name;
            // The language is the text between the last '[' and the ']' after it, for example
            // "Track 1 - [English]" gives "English". Names without such a pair leave language
            // unset.
            int open = description.name != null ? description.name.lastIndexOf('[') : -1;
            int close = description.name != null ? description.name.lastIndexOf(']') : -1;
            if (open >= 0 && close > open) {
                track.language = description.name.substring(open + 1, close);
            }
            tracks.add(track);
        }
        return tracks;
    }

    @Override
    public void selectTrack(int trackType, int trackId) {
        if (this.mediaPlayer == null) {
            return;
        }
        if (trackType == 1) {
            this.mediaPlayer.setAudioTrack(trackId);
        } else if (trackType == 2) {
            this.mediaPlayer.setVideoTrack(trackId);
        } else {
            this.mediaPlayer.setSpuTrack(trackId);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (this.mediaPlayer != null) {
            // libVLC's volume is a percentage, so 0.5 becomes 50.
            this.mediaPlayer.setVolume(Math.round(volume * 100));
        }
    }
}
