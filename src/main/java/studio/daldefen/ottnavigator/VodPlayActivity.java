/*
 * Video-on-demand playback screen driven by a PlayerController. onCreate builds the controller
 * with its handler, intent data, views and a progress ticker. onResume creates an ExoPlayer when
 * none exists, first restoring saved brightness and dim level; otherwise it resumes the existing
 * one. onPause pauses playback and saves watch history, and onStop stops and releases the player,
 * then restores the saved display mode. While the menu panel is hidden, keys seek, toggle pause,
 * open the menu or close the screen; back closes open panels before leaving.
 */
package studio.daldefen.ottnavigator;

import a5.Lazies;
import app.support.CastState;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

import app.player.PlayerMenuBuilder.PauseActive;
import app.player.PlayerMenuBuilder.PauseTitle;
import app.player.PlayerMenuBuilder.PauseToggle;
import app.player.PlayerListener;
import app.player.PlayerListenerAdapter;
import app.player.PlayerMenuBuilder;
import app.player.PlayerController;
import app.player.PendingSeekTask;

import app.core.KeyCodes;
import app.core.Prefs;

import app.channels.TimedStamp;

import app.player2.PlayerFactory;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

import app.launcher.BaseActivity;
import app.launcher.BrightnessOverlay;
import app.launcher.PausableHandler;

import wl.ukrainske.tv.R;

import kotlin.Lazy;

import app.display.DisplayModeSelector;

/**
 * Video-on-demand player screen. controller holds the PlayerController built in onCreate and may be null
 * before that.
 */
public final class VodPlayActivity extends BaseActivity {
    public PlayerController controller;

    @Override
    public String screenName() {
        Prefs prefs = Prefs.INSTANCE;
        return (String) ((Lazy) Prefs.vodPlayScreen).getValue();
    }

    @Override
    public boolean isPlayerScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        PlayerController vodPlayer = this.controller;
        boolean handled = false;
        // Back closes the menu panel first, then the info panel. The screen is left only when
        // neither panel was showing.
        if (vodPlayer != null) {
            if (vodPlayer.getViews().menu.getVisibility() == View.VISIBLE) {
                vodPlayer.getViews().menu.setVisibility(View.GONE);
                handled = true;
            } else if (vodPlayer.getViews().hudLayer.getVisibility() == View.VISIBLE) {
                vodPlayer.getViews().hudLayer.setVisibility(View.GONE);
                handled = true;
            }
        }
        if (!handled) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.vod_play_screen);
        PlayerController vodPlayer = new PlayerController(this);
        vodPlayer.layoutInflater = LayoutInflater.from(this);
        vodPlayer.handler = new PausableHandler(this);
        // VodIntentData and PlayerViews are inner objects of this controller, so they must be
        // created after it; PlayerViews reads the intent data, so that comes first.
        vodPlayer.intentData = vodPlayer.new VodIntentData();
        vodPlayer.views = vodPlayer.new PlayerViews();
        PlayerController.VodIntentData playback = vodPlayer.getIntentData();
        // Only a weak reference goes to CastState, so the intent data can still be collected
        // together with the controller.
        CastState.vodTarget = new WeakReference<>(playback);
        // The ticker first runs one second after creation; onPause and onResume pause and unpause
        // this handler.
        vodPlayer.handler.postDelayed(vodPlayer.new ProgressTicker(), 1000L);
        this.controller = vodPlayer;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        PlayerController vodPlayer = this.controller;
        boolean handled = false;
        // Keys are handled here only while the menu is not VISIBLE (visibility 0); otherwise they
        // fall through to the default handling.
        if (vodPlayer != null && vodPlayer.getViews().menu.getVisibility() != 0) {
            int step;
            boolean seekKey = true;
            // Codes are Android KeyEvent values: 22 and 21 are DPAD right and left, and 90 and 89
            // are media fast forward and rewind.
            if (i == 22 || i == 90 || i == 105 || i == 139 || i == 274) {
                // Seek forward, faster while the key is held
                step = keyEvent.getRepeatCount() < 15 ? 1 : keyEvent.getRepeatCount() < 40 ? 3 : 5;
            } else if (i == 21 || i == 89 || i == 104 || i == 137 || i == 275) {
                // Seek backward
                step = -(keyEvent.getRepeatCount() < 15 ? 1 : 2);
            } else {
                step = 0;
                seekKey = false;
            }
            if (seekKey) {
                vodPlayer.seeking = true;
                TimedStamp pending = vodPlayer.frameStats;
                long startedAt;
                if (pending != null) {
                    startedAt = pending.createdAt;
                } else {
                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                    startedAt = System.currentTimeMillis() + AppGlobals.timeOffset;
                }
                // Steps add up in frameStats.sequence, which keeps the first press's timestamp.
                // Three quick right presses give 1+1+1 = 3, and a left followed by a right gives
                // 0, which clears frameStats.
                int total = step + (pending != null ? pending.sequence : 0);
                TimedStamp next;
                if (total == 0) {
                    next = null;
                } else {
                    next = new TimedStamp(total, startedAt);
                }
                vodPlayer.frameStats = next;
                // The bar shows the current position plus Lazies.seekOffset of the pending steps,
                // as a fraction of startOffset. Math.max(1L, ...) keeps the divisor at least 1
                // when startOffset is 0.
                vodPlayer.getViews().seekBar.setPosition((float) (vodPlayer.getPositionMillis() + Lazies.seekOffset(next)) / Math.max(1L, vodPlayer.getIntentData().startOffset));
                vodPlayer.showHud(true);
                // Each handled seek key posts another PendingSeekTask one second later, so a held
                // key queues one task per repeat.
                vodPlayer.handler.postDelayed(new PendingSeekTask(vodPlayer), 1000L);
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        PlayerController vodPlayer = this.controller;
        boolean handled = false;
        if (vodPlayer != null && vodPlayer.getViews().menu.getVisibility() != 0) {
            // Select keys open the menu, keys 85, 108, 126 and 127 toggle pause, and 86, media
            // stop, finishes the activity.
            if (KeyCodes.selectKeys.contains(i)) {
                PlayerController.showMenu(vodPlayer, null, 1);
                handled = true;
            } else if (i == 108 || i == 126 || i == 127 || i == 85) {
                PlayerMenuBuilder menuBuilder = vodPlayer.menuFactory;
                new PauseActive(menuBuilder);
                PauseToggle pauseToggle = new PauseToggle(menuBuilder);
                new PauseTitle(menuBuilder);
                pauseToggle.invoke();
                handled = true;
            } else if (i == 86) {
                vodPlayer.activity.finish();
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerController vodPlayer = this.controller;
        if (vodPlayer != null) {
            // The handler is paused here and unpaused in onResume.
            vodPlayer.handler.setPaused(true);
            ExoPlayer player = vodPlayer.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            // Watch history is saved on each pause, after playback has been told to stop.
            PlayerController.saveWatchHistory(vodPlayer, null, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerController vodPlayer = this.controller;
        if (vodPlayer != null) {
            vodPlayer.handler.setPaused(false);
            ExoPlayer player = vodPlayer.player;
            // player is null on the first resume and after onStop has released it, so a new player
            // is built each time the screen comes back from stopped.
            if (player == null) {
                Activity activity = vodPlayer.activity;
                FrameLayout rootLayout = vodPlayer.getViews().holder;
                Number brightness = BrightnessOverlay.savedAlpha;
                // Brightness is applied only when a value was saved, and a dim level of 1.0 or
                // more adds no overlay.
                if (brightness != null) {
                    float floatValue = brightness.floatValue();
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.screenBrightness = floatValue;
                    activity.getWindow().setAttributes(attributes);
                }
                Number dimLevel = BrightnessOverlay.alpha;
                if (dimLevel != null) {
                    float floatValue = dimLevel.floatValue();
                    if (!(floatValue >= 1.0F)) {
                        BrightnessOverlay.INSTANCE.setOverlayAlpha(activity, rootLayout, floatValue);
                    }
                }
                // The listeners and the video surface are attached only when the factory returned
                // a player; startPlayback runs either way.
                PlayerFactory.Result result = PlayerFactory.INSTANCE.create(vodPlayer.activity, null, false, false);
                ExoPlayer created = result.player;
                vodPlayer.player = created;
                vodPlayer.trackSelector = result.options;
                if (created != null) {
                    created.addListener(new PlayerListener(vodPlayer));
                }
                ExoPlayer listenerTarget = vodPlayer.player;
                if (listenerTarget != null) {
                    listenerTarget.addListener(new PlayerListenerAdapter(vodPlayer));
                }
                ExoPlayer viewTarget = vodPlayer.player;
                if (viewTarget != null) {
                    viewTarget.setVideoSurfaceView(vodPlayer.getViews().surface);
                }
                vodPlayer.startPlayback(true);
            } else {
                player.setPlayWhenReady(true);
            }
            vodPlayer.showHud(false);
        }
    }

    @Override
    public void onStop() {
        PlayerController vodPlayer = this.controller;
        if (vodPlayer != null) {
            ExoPlayer player = vodPlayer.player;
            if (player != null) {
                // Stopped, released and set to null here, so the next onResume builds a fresh
                // player.
                player.stop();
            }
            ExoPlayer released = vodPlayer.player;
            if (released != null) {
                released.release();
            }
            vodPlayer.player = null;
        }
        DisplayModeSelector displayModeSelector = DisplayModeSelector.instance;
        // The saved display mode is restored before super.onStop() runs.
        displayModeSelector.restoreSavedMode(this);
        super.onStop();
    }
}
