package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.media.AudioManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Date;

import app.display.PlaybackController;
import app.launch.PlaybackCodec;
import app.settings.AppSettings2;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;
import wl.ukrainske.tv.R;

/**
 * The layer over the video: the touch area, the clock, the brightness and volume bars, the
 * screen-locked marker and the seek indicator. setMode shows the bar or indicator of a gesture or
 * key for a few seconds; the player activity wires the bars and the touch area to the session.
 */
public class PlayerLayerOverlayView extends FrameLayout {
    public enum OverlayMode { Seeking, Volume }

    public enum HudType { None, Mode, Error }

    /** Told each time the shown mode changes (null when the layer clears). */
    public interface OverlayListener {
        void onModeChanged(OverlayMode mode);
    }

    public PlaybackController session;
    public AudioManager audioManager;
    public final View touchTarget;
    public final TextView clockView;
    public final TextView seekView;
    public final View markerLocked;
    public final VerticalSeekBar brightnessBar;
    public final VerticalSeekBar volumeBar;
    /** The player's own volume (0..100, kept by the app) rather than the system's music stream. */
    public final boolean useStoredVolume = AppSettings2.USE_PLAYER_VOLUME.getBoolean(false);
    public OverlayMode mode;

    public final Runnable clearMode = new Runnable() {
        @Override
        public void run() {
            setMode(null);
        }
    };

    public final Runnable clockTick = new Runnable() {
        @Override
        public void run() {
            clockView.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
            if (mode == OverlayMode.Seeking) {
                showSeekPosition();
            }
            postDelayed(this, 1000L);
        }
    };

    public PlayerLayerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.player_overlay_layer, this);
        touchTarget = findViewById(R.id.overlay_touch_target);
        clockView = (TextView) findViewById(R.id.current_time_overlay);
        seekView = (TextView) findViewById(R.id.overlay_seek);
        markerLocked = findViewById(R.id.overlay_marker_locked);
        brightnessBar = (VerticalSeekBar) findViewById(R.id.seek_bar_brightness);
        volumeBar = (VerticalSeekBar) findViewById(R.id.seek_bar_volume);
    }

    public final TextView getCurrent_time_overlay() {
        return clockView;
    }

    public final VerticalSeekBar getSeek_bar_brightness() {
        return brightnessBar;
    }

    public final VerticalSeekBar getSeek_bar_volume() {
        return volumeBar;
    }

    public final View getMarkerLocked$tv_release() {
        return markerLocked;
    }

    public final HudType getHudType() {
        if (session != null && session.errorCode != null) {
            return HudType.Error;
        }
        return mode != null ? HudType.Mode : HudType.None;
    }

    /** Shows the volume bar or the seek position for three seconds; null hides both at once. */
    public final void setMode(OverlayMode newMode) {
        this.mode = newMode;
        removeCallbacks(clearMode);
        if (newMode == OverlayMode.Volume) {
            if (!useStoredVolume && audioManager != null) {
                volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            volumeBar.setAlpha(1.0f);
            volumeBar.setVisibility(View.VISIBLE);
        } else if (!volumeBar.hasFocus()) {
            volumeBar.setVisibility(View.GONE);
        }
        if (newMode == OverlayMode.Seeking) {
            showSeekPosition();
            seekView.setVisibility(View.VISIBLE);
        } else {
            seekView.setVisibility(View.GONE);
        }
        if (newMode != null) {
            postDelayed(clearMode, 3000L);
        }
        if (session != null && session.overlayListener != null) {
            session.overlayListener.onModeChanged(newMode);
        }
    }

    public final void showSeekPosition() {
        PlaybackCodec player = session != null ? session.activity.player : null;
        seekView.setText(player != null ? DateUtils.formatElapsedTime(player.getPosition() / 1000L) : "");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(clockTick);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(clockTick);
        removeCallbacks(clearMode);
        super.onDetachedFromWindow();
    }
}
