package org.videolan.libvlc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * Stand-in for libVLC's MediaPlayer (libvlc-all 3.6.0), whose native player does not load on this
 * host. Compiled from stubs/ into target/classes, it takes the place of the AAR's class of the
 * same name and keeps the part of its Java API that the app calls. The playing is done by the
 * platform's MediaPlayer on the SurfaceView given through getVLCVout(); events reach the listener
 * on the main thread with libVLC's event codes and player states. The platform player cannot shift
 * audio, so an audio delay is only kept and reported back.
 */
public class MediaPlayer {
    /** libVLC's player states, as getPlayerState() reports them. */
    public static final int STATE_IDLE = 0, STATE_OPENING = 1, STATE_PLAYING = 3, STATE_PAUSED = 4,
            STATE_STOPPED = 5, STATE_ENDED = 6, STATE_ERROR = 7;

    public static class Event extends AbstractVLCEvent {
        public static final int MediaChanged = 256;
        public static final int Opening = 258;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EndReached = 265;
        public static final int EncounteredError = 266;
        public static final int LengthChanged = 273;
        public static final int Vout = 274;

        protected Event(int type) {
            super(type);
        }

        protected Event(int type, long arg1) {
            super(type, arg1);
        }

        public long getLengthChanged() {
            return this.arg1;
        }

        public int getVoutCount() {
            return (int) this.arg1;
        }
    }

    public interface EventListener extends AbstractVLCEvent.Listener<Event> {
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** The video output: the SurfaceView the picture goes to. */
    public class VideoOutput {
        public void setVideoView(SurfaceView view) {
            MediaPlayer.this.surfaceView = view;
        }

        public void attachViews() {
            MediaPlayer.this.attached = true;
            android.media.MediaPlayer player = MediaPlayer.this.player;
            if (player != null && MediaPlayer.this.surfaceView != null) {
                player.setDisplay(MediaPlayer.this.surfaceView.getHolder());
            }
        }

        public void detachViews() {
            MediaPlayer.this.attached = false;
            android.media.MediaPlayer player = MediaPlayer.this.player;
            if (player != null) {
                player.setDisplay(null);
            }
        }

        public boolean areViewsAttached() {
            return MediaPlayer.this.attached;
        }

        public void setWindowSize(int width, int height) {
            MediaPlayer.this.windowWidth = width;
            MediaPlayer.this.windowHeight = height;
        }
    }

    private final ILibVLC libVLC;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoOutput videoOutput = new VideoOutput();
    private EventListener listener;
    private Media media;
    private android.media.MediaPlayer player;
    private boolean prepared;
    private boolean released;
    private int state = STATE_IDLE;
    private float rate = 1f;
    private int volume = 100;
    private long audioDelay;
    private int videoWidth;
    private int videoHeight;
    SurfaceView surfaceView;
    boolean attached;
    int windowWidth;
    int windowHeight;

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
        this.context = libVLC.getAppContext();
    }

    public VideoOutput getVLCVout() {
        return this.videoOutput;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public ILibVLC getLibVLC() {
        return this.libVLC;
    }

    private void post(final Event event) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventListener listener = MediaPlayer.this.listener;
                if (listener != null && !MediaPlayer.this.released) {
                    listener.onEvent(event);
                }
            }
        });
    }

    public void setMedia(Media media) {
        closePlayer();
        this.media = media;
        this.state = STATE_IDLE;
        post(new Event(Event.MediaChanged));
    }

    public synchronized boolean hasMedia() {
        return this.media != null;
    }

    /** Starts the media set last, or resumes it when paused. */
    public void play() {
        if (this.released || this.media == null) {
            return;
        }
        if (this.player != null && this.prepared) {
            this.player.start();
            this.state = STATE_PLAYING;
            post(new Event(Event.Playing));
            return;
        }
        if (this.player != null) {
            return;
        }
        final android.media.MediaPlayer player = new android.media.MediaPlayer();
        this.player = player;
        this.prepared = false;
        this.state = STATE_OPENING;
        post(new Event(Event.Opening));
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                if (mp != MediaPlayer.this.player) {
                    return;
                }
                MediaPlayer.this.prepared = true;
                mp.setVolume(MediaPlayer.this.volume / 100f, MediaPlayer.this.volume / 100f);
                applyRate();
                mp.start();
                MediaPlayer.this.state = STATE_PLAYING;
                post(new Event(Event.LengthChanged, Math.max(0, mp.getDuration())));
                post(new Event(Event.Playing));
            }
        });
        player.setOnVideoSizeChangedListener(new android.media.MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
                MediaPlayer.this.videoWidth = width;
                MediaPlayer.this.videoHeight = height;
                post(new Event(Event.Vout, width > 0 && height > 0 ? 1 : 0));
            }
        });
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                MediaPlayer.this.state = STATE_ENDED;
                post(new Event(Event.EndReached));
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                MediaPlayer.this.state = STATE_ERROR;
                post(new Event(Event.EncounteredError));
                return true;
            }
        });
        try {
            player.setDataSource(this.context, this.media.getUri(), this.media.headers());
            if (this.attached && this.surfaceView != null) {
                player.setDisplay(this.surfaceView.getHolder());
            }
            player.prepareAsync();
        } catch (Exception e) {
            this.state = STATE_ERROR;
            post(new Event(Event.EncounteredError));
        }
    }

    public void pause() {
        if (this.player != null && this.prepared && this.player.isPlaying()) {
            this.player.pause();
            this.state = STATE_PAUSED;
            post(new Event(Event.Paused));
        }
    }

    public void stop() {
        boolean had = this.player != null;
        closePlayer();
        if (had) {
            this.state = STATE_STOPPED;
            post(new Event(Event.Stopped));
        }
    }

    private void closePlayer() {
        android.media.MediaPlayer player = this.player;
        this.player = null;
        this.prepared = false;
        this.videoWidth = 0;
        this.videoHeight = 0;
        if (player != null) {
            player.release();
        }
    }

    public void release() {
        closePlayer();
        this.released = true;
        this.listener = null;
        this.media = null;
    }

    public boolean isReleased() {
        return this.released;
    }

    public boolean isPlaying() {
        return this.player != null && this.prepared && this.player.isPlaying();
    }

    public int getPlayerState() {
        return this.state;
    }

    public long getTime() {
        return this.player != null && this.prepared ? this.player.getCurrentPosition() : -1L;
    }

    public long getLength() {
        return this.player != null && this.prepared ? Math.max(0, this.player.getDuration()) : 0L;
    }

    public long setTime(long time) {
        if (this.player != null && this.prepared) {
            this.player.seekTo((int) time);
            return time;
        }
        return -1L;
    }

    public void setRate(float rate) {
        this.rate = rate;
        applyRate();
    }

    private void applyRate() {
        android.media.MediaPlayer player = this.player;
        if (player != null && this.prepared && android.os.Build.VERSION.SDK_INT >= 23) {
            boolean playing = player.isPlaying();
            player.setPlaybackParams(new android.media.PlaybackParams().setSpeed(this.rate));
            if (!playing) {
                player.pause();
            }
        }
    }

    public float getRate() {
        return this.rate;
    }

    /** 0..100 (libVLC allows up to 200; the platform player stops at full volume). */
    public int setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        if (this.player != null) {
            this.player.setVolume(this.volume / 100f, this.volume / 100f);
        }
        return 0;
    }

    public int getVolume() {
        return this.volume;
    }

    /** In microseconds, as libVLC's. */
    public boolean setAudioDelay(long delay) {
        this.audioDelay = delay;
        return true;
    }

    public long getAudioDelay() {
        return this.audioDelay;
    }

    private TrackDescription[] tracks(int... types) {
        ArrayList<TrackDescription> list = new ArrayList<>();
        android.media.MediaPlayer player = this.player;
        if (player == null || !this.prepared) {
            return new TrackDescription[0];
        }
        android.media.MediaPlayer.TrackInfo[] infos = player.getTrackInfo();
        for (int i = 0; i < infos.length; i++) {
            for (int type : types) {
                if (infos[i].getTrackType() == type) {
                    String language = infos[i].getLanguage();
                    list.add(new TrackDescription(i, "Track " + (list.size() + 1)
                            + (language != null && !"und".equals(language) ? " - [" + language + "]" : "")));
                }
            }
        }
        return list.toArray(new TrackDescription[0]);
    }

    /** Like libVLC's, the list starts with "Disable" (id -1) when there is a track. */
    private static TrackDescription[] withDisable(TrackDescription[] tracks) {
        if (tracks.length == 0) {
            return tracks;
        }
        TrackDescription[] all = new TrackDescription[tracks.length + 1];
        all[0] = new TrackDescription(-1, "Disable");
        System.arraycopy(tracks, 0, all, 1, tracks.length);
        return all;
    }

    public TrackDescription[] getAudioTracks() {
        return withDisable(tracks(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO));
    }

    public TrackDescription[] getVideoTracks() {
        return withDisable(tracks(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO));
    }

    public TrackDescription[] getSpuTracks() {
        return withDisable(tracks(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT,
                android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE));
    }

    private boolean selectTrack(int id, int type) {
        android.media.MediaPlayer player = this.player;
        if (player == null || !this.prepared) {
            return false;
        }
        try {
            if (id >= 0) {
                player.selectTrack(id);
            } else {
                int selected = player.getSelectedTrack(type);
                if (selected < 0) {
                    return true;
                }
                player.deselectTrack(selected);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean setAudioTrack(int id) {
        return selectTrack(id, android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    public boolean setVideoTrack(int id) {
        return selectTrack(id, android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
    }

    public boolean setSpuTrack(int id) {
        return selectTrack(id, android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
    }

    /** The playing video's size, or null before it is known. */
    public IMedia.VideoTrack getCurrentVideoTrack() {
        if (this.videoWidth <= 0 || this.videoHeight <= 0) {
            return null;
        }
        return new IMedia.VideoTrack(null, null, 0, 0, 0, 0, 0, null, null, this.videoHeight, this.videoWidth, 1, 1, 0, 0, 0, 0);
    }
}
