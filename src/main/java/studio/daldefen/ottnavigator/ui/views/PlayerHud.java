/*
 * Three paths share the seeking flag. The tick, posted on attach, calls refresh every second while
 * the panel is visible. The seek bar listener sets the flag and restarts a one-second commitSeek.
 * commitSeek seeks the player and clears the flag. While the flag is set, refresh leaves the bar
 * alone, so a picked position is not overwritten by playback. bind must run first: until then the
 * controller is null and refresh does nothing.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.channels.Programme;
import app.channels3.ItemClickHandler;
import app.channels3.PlayerClickListener;
import app.display.PlaybackController;
import app.launch.PlaybackCodec;
import app.player.HudClickListener;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;

/**
 * The player's info panel: channel, programme, a seek bar over the programme and the menu button.
 * It follows the playback once a second while shown. In catch-up (mode 1) the bar can be moved;
 * a second after the last move playback seeks there, and getSeekBarMs is where a restart begins.
 */
public class PlayerHud extends FrameLayout {
    public PlayerActivity playerActivity;
    public PlaybackController controller;
    public final TextView channelView;
    public final TextView showView;
    public final TextView timeView;
    public final SeekBar seekBar;
    public final MaterialIconView menuButton;
    /** True while the bar holds a position the user picked and playback has not reached yet. */
    public boolean seeking;

    /**
     * Reposts itself whether or not the panel is visible, so it keeps running until
     * onDetachedFromWindow removes it.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (getVisibility() == VISIBLE) {
                refresh();
            }
            postDelayed(this, 1000L);
        }
    };

    public final Runnable commitSeek = new Runnable() {
        @Override
        public void run() {
            // Seeks only in catch-up. The target is the bar's whole seconds in ms, e.g. progress
            // 125 gives seekTo(125000).
            PlaybackCodec player = playerActivity != null ? playerActivity.player : null;
            if (player != null && controller != null && controller.mode == 1) {
                player.seekTo(getSeekBarMs());
            }
            // Cleared even when no seek was made, so the next refresh puts the bar back at the
            // playback position.
            seeking = false;
        }
    };

    public PlayerHud(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.player_hud, this);
        channelView = (TextView) findViewById(R.id.hud_channel);
        showView = (TextView) findViewById(R.id.hud_show);
        timeView = (TextView) findViewById(R.id.hud_time);
        seekBar = (SeekBar) findViewById(R.id.hud_seek_bar);
        menuButton = (MaterialIconView) findViewById(R.id.hud_menu);
        menuButton.setIcon(MaterialDrawableBuilder.IconValue.MENU);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // refresh's own setProgress calls arrive with fromUser false, so they neither set
                // seeking nor restart the timer.
                if (fromUser) {
                    seeking = true;
                    showTime();
                    // Each move pushes the commit a second later, so a run of moves ends in a
                    // single seek.
                    removeCallbacks(commitSeek);
                    postDelayed(commitSeek, 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Releasing the thumb also restarts the one-second wait instead of seeking at
                // once.
                removeCallbacks(commitSeek);
                postDelayed(commitSeek, 1000L);
            }
        });
    }

    public final void bind(PlayerActivity activity, PlaybackController controller) {
        this.playerActivity = activity;
        this.controller = controller;
        channelView.setOnClickListener(new HudClickListener(this, 2));
        showView.setOnClickListener(new PlayerClickListener(this, 2));
        menuButton.setOnClickListener(new ItemClickHandler(this, 1));
        refresh();
    }

    /** The position on the bar, in ms from the programme's start. */
    public final long getSeekBarMs() {
        // The bar counts whole seconds, e.g. progress 90 gives 90000.
        return seekBar.getProgress() * 1000L;
    }

    /** Forgets a picked position before another stream starts. */
    public final void reset() {
        removeCallbacks(commitSeek);
        seeking = false;
        // refresh then sets the progress from playback, as long as the show has a duration.
        seekBar.setProgress(0);
        refresh();
    }

    public final void refresh() {
        PlaybackController c = controller;
        if (c == null || c.channel == null) {
            return;
        }
        channelView.setText(c.channel.getDisplayName());
        Programme show = c.show;
        showView.setText(show != null ? show.getDisplayTitle() : "");
        long duration = show != null ? show.durationMillis() : 0L;
        // A programme of zero or unknown length makes the bar inactive and blanks the time text.
        seekBar.setEnabled(duration > 0 && c.mode == 1);
        if (duration <= 0) {
            seekBar.setMax(0);
            timeView.setText("");
            return;
        }
        // A 90-minute programme (5400000 ms) gives max 5400.
        seekBar.setMax((int) (duration / 1000L));
        if (!seeking) {
            seekBar.setProgress((int) (positionMs(c, show) / 1000L));
        }
        showTime();
    }

    /** Catch-up counts from the offset the stream was opened at; live counts from the show's start. */
    public final long positionMs(PlaybackController c, Programme show) {
        if (c.mode != 1) {
            // Live: for a show that started 10 minutes ago this is 600000, so progress 600.
            return System.currentTimeMillis() - show.getStartMillis();
        }
        PlaybackCodec player = playerActivity != null ? playerActivity.player : null;
        if (player == null) {
            return c.shiftMs;
        }
        // An available player adds its position to the opening offset, e.g. shiftMs 300000 plus
        // 60000 gives 360000, so progress 360. Otherwise the player's position is used alone.
        return player.isAvailable() ? c.shiftMs + player.getPosition() : player.getPosition();
    }

    public final void showTime() {
        // Both values are seconds, e.g. 360 and 5400 give "06:00 / 1:30:00".
        timeView.setText(DateUtils.formatElapsedTime(seekBar.getProgress()) + " / " + DateUtils.formatElapsedTime(seekBar.getMax()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tick);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(tick);
        // A seek still waiting when the panel leaves the window is dropped, not run.
        removeCallbacks(commitSeek);
        super.onDetachedFromWindow();
    }
}
