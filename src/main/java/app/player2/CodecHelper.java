package app.player2;

import android.os.Handler;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.display.PlaybackController;
import app.launch.PlaybackCodec;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * What the player codecs share: the view each one draws on, and what happens when a stream gets
 * ready, fails or ends.
 */
public final class CodecHelper {
    /** Attempts to reopen a failed stream before the error is left on screen. */
    public static final int MAX_RETRIES = 3;

    private CodecHelper() {
    }

    public static PlaybackController.PlayerViews views(PlaybackController state) {
        return state.viewsLazy.getValue();
    }

    /** The holder's main surface; the other codecs' views are taken out of the holder. */
    public static SurfaceView mainSurface(PlaybackController state) {
        PlaybackController.PlayerViews views = views(state);
        views.clearSurfaces();
        removeVideoView(views);
        return views.getSurface();
    }

    /**
     * A new surface of its own in the secondary slot (VLC) or the tertiary one (the older
     * ExoPlayer path); every other view is taken out of the holder first.
     */
    public static SurfaceView extraSurface(PlaybackController state, boolean secondary) {
        PlaybackController.PlayerViews views = views(state);
        views.removeSurface();
        views.clearSurfaces();
        removeVideoView(views);
        SurfaceView surface = new SurfaceView(views.activity);
        addCentered(views, surface);
        if (secondary) {
            views.surfaceSecondary = new WeakReference<>(surface);
        } else {
            views.surfaceTertiary = new WeakReference<>(surface);
        }
        return surface;
    }

    /** The system player's VideoView, made once and kept in the views. */
    public static VideoView videoView(PlaybackController state) {
        PlaybackController.PlayerViews views = views(state);
        views.removeSurface();
        views.clearSurfaces();
        if (views.videoView == null) {
            VideoView videoView = new VideoView(views.activity);
            videoView.setFocusable(false);
            videoView.setClickable(false);
            addCentered(views, videoView);
            views.videoView = videoView;
        }
        return views.videoView;
    }

    public static void removeVideoView(PlaybackController.PlayerViews views) {
        if (views.videoView != null) {
            views.surfaceHolder.removeView(views.videoView);
            views.videoView = null;
        }
    }

    private static void addCentered(PlaybackController.PlayerViews views, SurfaceView view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        views.surfaceHolder.addView(view, params);
    }

    /** First ready state of a stream: the retries start over and the saved tracks and speed apply. */
    public static void onReady(PlaybackCodec codec) {
        PlayerActivity activity = codec.playerState.activity;
        activity.retryCount = 0;
        if (activity.player == codec) {
            activity.resumePlayback();
        }
    }

    /**
     * Shows the error and reopens the stream after 3 s, at most MAX_RETRIES times in a row, as
     * long as this codec is still the activity's one.
     */
    public static void onError(final PlaybackCodec codec, String message) {
        final PlayerActivity activity = codec.playerState.activity;
        AppGlobals.INSTANCE.logError(new IllegalStateException(message), null);
        DeviceUtils.INSTANCE.showToast(activity, message, null);
        if (activity.retryCount >= MAX_RETRIES || activity.isFinishing()) {
            return;
        }
        activity.retryCount++;
        AppGlobals.mainHandler.getValue().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.player == codec && codec.started && !activity.isFinishing()) {
                    codec.launchPlayback(true);
                }
            }
        }, 3000L);
    }

    /**
     * The end of a stream: a recording goes on with the programme after it, a live stream is
     * opened again.
     */
    public static void onEnded(PlaybackCodec codec) {
        PlaybackController state = codec.playerState;
        if (state.activity.player != codec || state.activity.isFinishing()) {
            return;
        }
        if (state.mode == 1 && state.show != null) {
            state.activity.seekBy(state.show.durationMillis() + 1L);
        } else {
            codec.launchPlayback(true);
        }
    }
}
