package app.renderer;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.widget.VideoView;

import app.channels.Channel;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.events.ChannelRepository;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A small second player: the PiP view, the programme preview and the multi-view cells. It draws
 * on the view it is given (surfaceView, or videoView for the system player), starts silent unless
 * made with sound, and plays either a URL it is handed or the one sourceResolver finds.
 */
public abstract class VideoRenderer {
    public final Context context;
    public SurfaceView surfaceView;
    public VideoView videoView;
    /** Finds what to play: (url, channel, event), or null when there is nothing. */
    public Function0<? extends Triple<String, Channel, EventRecord>> sourceResolver;
    /** Called once a stream started by play is ready. */
    public Function0<Unit> onReady;
    public boolean muted;
    public float volume = 1f;
    /** The URL playing or opening, null when stopped. */
    public String url;
    public boolean retrying;
    public boolean waitingForReady;

    protected VideoRenderer(Context context, boolean sound) {
        this.context = context;
        this.muted = !sound;
    }

    /** Builds the player; the views may be given before or after. */
    public abstract void init();

    protected abstract void open(String url, Channel channel);

    protected abstract void close();

    protected abstract void dispose();

    protected abstract void pauseEngine();

    protected abstract void resumeEngine();

    protected abstract void setEngineVolume(float volume);

    /**
     * Resolves the source off the main thread and plays it. retry marks a second attempt after an
     * error; a failing retry stops instead of trying again.
     */
    public final void prepare(final boolean retry) {
        final Function0<? extends Triple<String, Channel, EventRecord>> resolver = this.sourceResolver;
        if (resolver == null) {
            return;
        }
        ChannelRepository.INSTANCE.schedule(10, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final Triple<String, Channel, EventRecord> source = resolver.invoke();
                if (source != null) {
                    AppGlobals.mainHandler.getValue().post(new Runnable() {
                        @Override
                        public void run() {
                            VideoRenderer.this.play(source.getFirst(), source.getSecond(), source.getThird());
                            VideoRenderer.this.retrying = retry;
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** Stops what plays and opens url. */
    public final void play(String url, Channel channel, EventRecord event) {
        this.stop();
        this.url = url;
        this.retrying = false;
        this.waitingForReady = true;
        this.open(url, channel);
        this.applyVolume();
    }

    public final void stop() {
        if (this.url != null) {
            this.url = null;
            this.waitingForReady = false;
            this.close();
        }
    }

    public final void release() {
        this.stop();
        this.dispose();
    }

    public final void pause() {
        if (this.url != null) {
            this.pauseEngine();
        }
    }

    public final void resume() {
        if (this.url != null) {
            this.resumeEngine();
        }
    }

    /** True while a stream is open. */
    public final boolean isActive() {
        return this.url != null;
    }

    /** Gives the sound to this view or takes it away. */
    public final void toggleOverlay() {
        this.muted = !this.muted;
        this.applyVolume();
    }

    /** Sets the volume (0..1) and lets the view be heard. */
    public final void setVolume(float volume) {
        this.volume = volume;
        this.muted = false;
        this.applyVolume();
    }

    protected final void applyVolume() {
        this.setEngineVolume(this.muted ? 0f : this.volume);
    }

    /** The engines report here when a stream is ready to show. */
    protected final void ready() {
        if (this.waitingForReady) {
            this.waitingForReady = false;
            Function0<Unit> callback = this.onReady;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    /** The engines report a failed stream here: it is retried once from the source, else stopped. */
    protected final void failed(Throwable error) {
        AppGlobals.INSTANCE.logError(error, null);
        boolean again = !this.retrying && this.sourceResolver != null;
        this.stop();
        if (again) {
            this.prepare(true);
        }
    }
}
