/*
 * Shows several live channels at once inside a 16:9 area of the screen and lets the remote control
 * arrange them. Channel views live in the channels list, whose order sets each view's on-screen
 * number and grid slot. addChannelView and removeChannel change that list, relayoutChannels turns
 * the count and selectedChannel into layout params, and updateChannelLabels shows numbers and
 * titles that a later HideIndexLabelsTask hides. soundChannel is the view played at full volume.
 * Key handlers and ActionSheet menus drive these methods, and lifecycle callbacks pause, stop and
 * replay every view.
 */
package studio.daldefen.ottnavigator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.launcher.BaseActivity;
import app.launcher.BrightnessOverlay;

import a5.Lazies;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.common.AppGlobals;

import app.core.DeviceUtils;
import app.core.KeyCodes;

import app.epg.EventRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventDispatcher;

import kotlin.Pair;
import kotlin.Unit;

import app.launch.AnalyticsLog;

import app.player.menu.ActionSheet;
import app.player.menu.ChannelBrowseWidget;
import app.player.menu.SearchDialog;

import app.channels.Channel;
import app.channels.Programme;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

import numbers.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

import app.renderer.VideoRenderer;

import app.player.AppBase;
import app.player.HudClickListener;
import player.IconSource;
import app.player.StudioRefreshRunnable;

import app.settings.AppSettings2;
import app.settings.SettingsItem;
import settings.StudioSettings;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;

import strings.StringDecoder;

import kotlin.text.StringsKt;

import views.ChannelView;

import wl.ukrainske.tv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class StudioActivity extends BaseActivity {

    public static final int DEFAULT_INDEX;

    /**
     * Read and changed by the posted tasks as well as by this class. The copy-on-write list lets
     * loops run over a snapshot while views are added or removed. A view's list position plus one
     * is the number shown on it and the digit key that opens its menu.
     */
    public final CopyOnWriteArrayList<ChannelView> channels = new CopyOnWriteArrayList<ChannelView>();
    /**
     * screenHolder contains the channel views and is resized to the 16:9 area in onCreate;
     * topLayer is where onResume applies the brightness overlay.
     */
    public FrameLayout screenHolder, topLayer;

    /**
     * Size of the 16:9 area computed in onCreate, not of the display; relayoutChannels derives
     * every cell size and margin from these two values.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * selectedChannel is the maximized view, or null when all views share an even grid.
     * soundChannel is the view last set to full volume by setSoundChannel, or null after it was
     * removed.
     */
    public ChannelView selectedChannel;
    public ChannelView soundChannel;

    /**
     * Generation token: each updateChannelLabels call increments it and hands the new value to a
     * HideIndexLabelsTask, which hides labels only if no later call has incremented it again.
     */
    public final AtomicInteger refreshCounter = new AtomicInteger();

    @Override
    public String screenName() {
        return StringDecoder.decode(-3003063814344995132L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studio_screen);

        screenHolder = (FrameLayout) findViewById(R.id.studio_screen_holder);
        topLayer = (FrameLayout) findViewById(R.id.screen_top_layer);

        // getScreenSize returns a Pair of Numbers, unboxed here as the display width and height in
        // pixels.
        final Pair screenPixels = DeviceUtils.INSTANCE.getScreenSize(this);
        final int screen_width = ((Number) screenPixels.getFirst()).intValue();
        final int screen_height = ((Number) screenPixels.getSecond()).intValue();

        final FrameLayout frameLayout = screenHolder;
        final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // 16:9
        final double screenExpect = 1.7777777777777777;
        // The area is the largest 16:9 box that fits the display. For 2560×1080 the aspect is
        // about 2.37, so the height stays 1080 and the width becomes about 1920. For 1920×1200
        // (aspect 1.6) the width stays 1920 and the height becomes 1080.
        final double aspect = (double) screen_width / (double) screen_height;
        if (aspect > screenExpect) {
            layoutParams.width = (int) ((double) screen_height * screenExpect);
            layoutParams.height = screen_height;
        } else if (aspect < screenExpect) {
            layoutParams.width = screen_width;
            layoutParams.height = (int) ((double) screen_width / screenExpect);
        } else {
            layoutParams.width = screen_width;
            layoutParams.height = screen_height;
        }
        // These fields, not the display size, feed every layout calculation in relayoutChannels.
        screenWidth = layoutParams.width;
        screenHeight = layoutParams.height;
        frameLayout.setLayoutParams(layoutParams);

        frameLayout.setOnClickListener(new HudClickListener(this, 0));

        {
            // Up to two channels can arrive as intent extras. Each id that findProgram$default
            // resolves becomes a view, in order. Mask 6 sets bits 2 and 4, so addChannelView drops
            // the record and uses noTransition false.
            final Intent intent = getIntent();
            if (intent != null) {
                final ChannelGuide guide = ChannelRepository.guide;
                Channel channel01 = ChannelGuide.findProgram$default(guide, intent.getStringExtra(StringDecoder.decode(-3003061495062655292L)), null, 2);
                if (channel01 != null) {
                    addChannelView(this, channel01, null, false, 6);
                }
                Channel channel02 = ChannelGuide.findProgram$default(guide, intent.getStringExtra(StringDecoder.decode(-3003061529422393660L)), null, 2);
                if (channel02 != null) {
                    addChannelView(this, channel02, null, false, 6);
                }
            }
        }

        // Only when the intent added no view: a saved state with exactly one slot opens that slot
        // directly, several slots offer the restore menu, and no saved state opens the main menu.
        if (channels.isEmpty()) {
            final AnalyticsEvent analyticsEvent = Analytics2.STUDIO.get();
            if (analyticsEvent != null && analyticsEvent.params != null && analyticsEvent.params.size() == 1) {
                // Mask 2 makes openChannelsFromIds show a toast if fewer than two of the stored
                // ids resolve to channels.
                openChannelsFromIds(this, CollectionsKt.first(analyticsEvent.params.values()), false, 2);
            } else if (analyticsEvent != null && analyticsEvent.params != null && !analyticsEvent.params.isEmpty()) {
                showRestoreMenu();
            } else {
                showMainMenu();
            }
        }

        // Builds the help overlay from decoded prefixes and localized strings, joined with a
        // decoded separator. The limit -1 passed to joinToString keeps every line untruncated.
        final TextView helpLayer = (TextView) findViewById(R.id.studio_help);
        final List<String> helpList = Arrays.asList(
                StringDecoder.decode(-3003061568077099324L) +
                        AppBase.getInstance().getString(R.string.player_menu_select_channel_title),
                StringDecoder.decode(-3003061757055660348L) +
                        AppBase.getInstance().getString(R.string.long_press) +
                        StringDecoder.decode(-3003061941739254076L) +
                        AppBase.getInstance().getString(R.string.player_menu_select_channel_title) +
                        StringDecoder.decode(-3003062122127880508L) +
                        AppBase.getInstance().getString(R.string.btn_search) + ")",
                StringDecoder.decode(-3003062293926572348L) +
                        AppBase.getInstance().getString(R.string.studio_mode_maximize) +
                        StringDecoder.decode(-3003062500085002556L) +
                        AppBase.getInstance().getString(R.string.cfg_play_action_prev) +
                        StringDecoder.decode(-3003062671883694396L) +
                        AppBase.getInstance().getString(R.string.cfg_play_action_next),
                StringDecoder.decode(-3003062847977353532L) +
                        AppBase.getInstance().getString(R.string.long_press) +
                        StringDecoder.decode(-3003063049840816444L) +
                        AppBase.getInstance().getString(R.string.studio_mode_set_sound) +
                        StringDecoder.decode(-3003063225934475580L) +
                        AppBase.getInstance().getString(R.string.cfg_play_action_prev) +
                        StringDecoder.decode(-3003063397733167420L) +
                        AppBase.getInstance().getString(R.string.cfg_play_action_next),
                StringDecoder.decode(-3003063578121793852L) +
                        AppBase.getInstance().getString(R.string.studio_mode_minimize)
        );
        helpLayer.setText(CollectionsKt.joinToString(
                helpList, StringDecoder.decode(-3003063767100354876L), "", "", -1, "...", null)
        );

        // The help fades from 0.9 to fully transparent and stays hidden through setFillAfter. It
        // lingers 60 s when no view exists yet (the main menu path) and 20 s otherwise. Views
        // added above are already in the list here, because addChannelView adds synchronously.
        final AlphaAnimation fadeOut = new AlphaAnimation(0.9f, 0f);
        fadeOut.setDuration(channels.isEmpty() ? 60000L : 20000L);
        fadeOut.setFillAfter(true);
        helpLayer.startAnimation(fadeOut);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While requestCodes is not empty, key handling is left entirely to BaseActivity.
        if (!requestCodes.isEmpty()) {
            return super.onKeyDown(keyCode, event);
        }

        try {
            // Menu keys open the main menu at once on key-down.
            if (KeyCodes.menuKeys.contains(keyCode)) {
                showMainMenu();
                return true;
            }

            // startTracking on the down event is what lets Android call onKeyLongPress for this
            // key. Returning true keeps the default handler from acting on the press.
            if (KeyCodes.trackKeys.contains(keyCode)) {
                event.startTracking();
                return true;
            }

            // Exit keys are tracked as well, so that a long press can exit to the player in
            // onKeyLongPress.
            if (KeyCodes.exitKeys.contains(keyCode)) {
                event.startTracking();
                return true;
            }
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on left or right moves the sound to the neighbouring view with wrap-around.
        // With three views and sound on index 0, left picks index 2 and right picks index 1. If no
        // view has sound or it is no longer listed, the first view gets it.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (channels.size() > 1) {
                ChannelView nextChannel = null;
                if (soundChannel != null) {
                    final int index = channels.indexOf(soundChannel);
                    if (index != -1) {
                        final int count = channels.size();
                        int next = index;
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            next = index > 0 ? index - 1 : count - 1;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            next = index < count - 1 ? index + 1 : 0;
                        }
                        nextChannel = channels.get(next);
                    }
                }
                if (nextChannel == null) {
                    nextChannel = CollectionsKt.firstOrNull(channels);
                }
                if (nextChannel != null) {
                    setSoundChannel(nextChannel);
                }
            }
            // The press is consumed even with fewer than two views, where nothing changes.
            return true;
        }

        // Long press up opens the search picker. With a selected view the result replaces its
        // channel; with none, a new view is added.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            showChannelPicker(selectedChannel);
            return true;
        }

        if (KeyCodes.exitKeys.contains(keyCode)) {
            exitToPlayer();
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Canceled key-up events fall through to super unhandled.
        if (!event.isCanceled()) {
            try {
                // Digit keys 1–9 address views by position. KEYCODE_3 gives index 2, which opens
                // the third view's menu, or the add dialog if fewer than three views exist.
                if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
                    final int index = keyCode - KeyEvent.KEYCODE_1;
                    if (channels.size() > index) {
                        showChannelMenu(index, channels.get(index));
                    } else {
                        showAddChannelDialog(null);
                    }
                    return true;
                }

                // Left and right move the maximized selection with the same wrap-around as the
                // long-press sound cycling, and selectChannel also moves the sound there. Without
                // a selection, left starts at the first view and right at the last.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (channels.size() > 1) {
                        ChannelView nextChannel = null;
                        if (selectedChannel != null) {
                            final int index = channels.indexOf(selectedChannel);
                            if (index != -1) {
                                final int count = channels.size();
                                int next = index;
                                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    next = index > 0 ? index - 1 : count - 1;
                                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    next = index < count - 1 ? index + 1 : 0;
                                }
                                nextChannel = channels.get(next);
                            }
                        } else {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                nextChannel = CollectionsKt.firstOrNull(channels);
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                nextChannel = CollectionsKt.lastOrNull(channels);
                            }
                        }
                        // Fallback for a selected view that is no longer in the list.
                        if (nextChannel == null) {
                            nextChannel = CollectionsKt.firstOrNull(channels);
                        }
                        selectChannel(nextChannel);
                    }
                    return true;
                }

                // Down returns from the maximized layout to the even grid. When nothing is
                // maximized it is consumed without effect.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (selectedChannel != null) {
                        AnalyticsLog.logEvent(StringDecoder.decode(-3003065678360801596L));
                        selectedChannel = null;
                        relayoutChannels();
                        updateChannelLabels();
                    }
                    return true;
                }

                // Up opens the browse widget. It replaces the selected view's channel or, with no
                // selection, adds a view.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    showAddChannelDialog(selectedChannel);
                    return true;
                }
            } catch (Exception ex) {
                AppGlobals.INSTANCE.logError(ex, null);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each view's lifecycle is paused. onResume resumes it unless onStop has since marked it
        // for reload.
        for (ChannelView channelView : channels) {
            channelView.lifecycle.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final FrameLayout top = topLayer;
        final Number brightness = BrightnessOverlay.savedAlpha;
        // A saved brightness level, if any, is applied to this window.
        if (brightness != null) {
            final float alpha = brightness.floatValue();
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = alpha;
            getWindow().setAttributes(lp);
        }
        final Number overlayAlpha = BrightnessOverlay.alpha;
        if (overlayAlpha != null) {
            final float alpha = overlayAlpha.floatValue();
            // The overlay is applied only for alpha below 1.
            if (!(alpha >= 1f)) {
                BrightnessOverlay.INSTANCE.setOverlayAlpha(this, top, alpha);
            }
        }

        // Views stopped in onStop replay their last channel and EPG event from scratch; views only
        // paused resume. The flag is cleared before play, so a later resume does not replay again.
        for (ChannelView channelView : channels) {
            if (channelView.needsReload) {
                channelView.needsReload = false;
                final Channel lastChannel = channelView.lastChannel;
                // A view that never had a channel stays idle, with its flag cleared.
                if (lastChannel != null) {
                    channelView.play(lastChannel, channelView.lastEvent, null);
                }
            } else {
                channelView.lifecycle.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping sets needsReload so onResume restarts playback instead of resuming.
        // removeChannel uses the same three steps.
        for (ChannelView channelView : channels) {
            channelView.lifecycle.stop();
            channelView.needsReload = true;
            channelView.lifecycle.attach();
        }
    }

    /**
     * Maximizes the view and also gives it the sound, then recomputes layout and labels. A null
     * argument is ignored.
     */
    public final void selectChannel(ChannelView channelView) {
        if (channelView == null) {
            return;
        }
        AnalyticsLog.logEvent(StringDecoder.decode(-3003065712720539964L));
        setSoundChannel(channelView);
        selectedChannel = channelView;

        relayoutChannels();
        updateChannelLabels();
    }

    /**
     * Drops a view from the list at once but detaches it from screenHolder later through a posted
     * RemoveChannelTask. fadeIn true suppresses that task's relayout, which openChannelsFromIds
     * relies on when replacing every view.
     */
    public final void removeChannel(ChannelView channelView, boolean fadeIn) {
        // A view not in the list, including a second removal of the same view, is a no-op.
        if (!channels.remove(channelView)) {
            return;
        }
        AnalyticsLog.logEvent(StringDecoder.decode(-3003063921719177532L));

        {
            channelView.lifecycle.stop();
            channelView.needsReload = true;
            channelView.lifecycle.attach();
        }

        // Removing the sound view leaves soundChannel null. Only when exactly two views remain is
        // the first of them raised to full volume, and it does not become soundChannel.
        if (Intrinsics.areEqual(soundChannel, channelView)) {
            soundChannel = null;
            if (channels.size() == 2) {
                ChannelView nextView = null;
                for (ChannelView view2 : channels) {
                    if (!Intrinsics.areEqual(view2, channelView)) {
                        nextView = view2;
                        break;
                    }
                }
                if (nextView != null) {
                    final VideoRenderer player = nextView.getPlayer();
                    if (player != null) {
                        player.setVolume(1f);
                    }
                }
            }
        }
        // Removing the maximized view returns the layout to the even grid on the next relayout.
        if (Intrinsics.areEqual(selectedChannel, channelView)) {
            selectedChannel = null;
        }

        final long delay = -1L;
        final RemoveChannelTask task = new RemoveChannelTask(null, null, null, this, channelView, fadeIn);
        final Handler handler = AppGlobals.mainHandler.getValue();
        // With delay -1 the task is posted for the next main-loop pass.
        if (delay <= 0L) {
            handler.post(task);
        } else {
            handler.postDelayed(task, delay);
        }
    }

    /**
     * Sizes and places every view from the count and the selection. PIP_SIZE is the maximized
     * view's share in percent, and the remainder is each other view's share. When
     * ChannelRepository.disabled is set, or the count is outside 1–20, the layout is left as it
     * was.
     */
    public final void relayoutChannels() {
        if (ChannelRepository.disabled) {
            return;
        }
        final int count = channels.size();
        final ChannelView selected = selectedChannel;
        final int sizeMax = AppSettings2.PIP_SIZE.getInt(false);
        final int sizeMid = 100 - sizeMax;
        if (!(1 <= count && count < 21)) return;

        ChannelView maximized = null;
        for (ChannelView view1 : channels) {
            if (Intrinsics.areEqual(view1, selected)) {
                maximized = view1;
                break;
            }
        }
        // Maximized mode: the selected view takes the left part and the others stack on the right
        // edge.
        if (maximized != null) {
            final List<ChannelView> others = new ArrayList<ChannelView>();
            for (ChannelView view2 : channels) {
                if (!Intrinsics.areEqual(view2, selected)) {
                    others.add(view2);
                }
            }
            final FrameLayout.LayoutParams maxLp = (FrameLayout.LayoutParams) maximized.getLayoutParams();
            maxLp.setMargins(0, 0, 0, 0);
            // A lone view fills 95% of the area, centered, whether or not it is selected.
            if (count == 1) {
                maxLp.width = this.screenWidth * 95 / 100;
                maxLp.height = this.screenHeight * 95 / 100;
                maxLp.gravity = Gravity.CENTER;
            } else {
                // With PIP_SIZE 70 on a 1920×1080 area, the maximized view is 1344×756 at the left
                // edge and each other view is 576×324 (sizeMid 30) on the right.
                maxLp.width = this.screenWidth * sizeMax / 100;
                maxLp.height = this.screenHeight * sizeMax / 100;
                maxLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            }
            maximized.setLayoutParams(maxLp);

            int otherIndex = 0;
            for (ChannelView channelView : others) {
                final int i = otherIndex++;
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) channelView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                lp.width = this.screenWidth * sizeMid / 100;
                lp.height = this.screenHeight * sizeMid / 100;

                final int otherCount = others.size();
                // One other view sits centered on the right edge. Two are pushed apart by half
                // their height (162 px in that example), so they meet at the vertical center.
                if (otherCount == 1) {
                    lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                } else if (otherCount == 2) {
                    lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    if (i == 0) {
                        lp.bottomMargin = this.screenHeight * sizeMid / 100 / 2;
                    } else {
                        lp.topMargin = this.screenHeight * sizeMid / 100 / 2;
                    }
                } else {
                    // Three or more stack down from the top. With the numbers above, i=2 gives
                    // 2×1080×30/100 = 648 px. The index wraps every five, so the sixth other view
                    // lands on the first one's spot.
                    lp.gravity = Gravity.END | Gravity.TOP;
                    lp.topMargin = i % 5 * this.screenHeight * sizeMid / 100;
                }
                channelView.setLayoutParams(lp);
            }
        } else {
            // Even grid: each count range has its own rows and columns, and cells are filled in
            // list order.
            int index = 0;
            for (ChannelView channelView : channels) {
                final int i = index++;
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) channelView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                // One view gets 95% of the area, centered. Two get half the width and height each,
                // at the left and right edges at mid height.
                if (count == 1) {
                    lp.gravity = Gravity.CENTER;
                    lp.width = this.screenWidth * 95 / 100;
                    lp.height = this.screenHeight * 95 / 100;
                } else if (count == 2) {
                    lp.gravity = i == 0 ? (Gravity.START | Gravity.CENTER_VERTICAL) :
                            (i == 1 ? (Gravity.END | Gravity.CENTER_VERTICAL) : 0);
                    lp.width = this.screenWidth / 2;
                    lp.height = this.screenHeight / 2;
                } else if (3 <= count && count < 5) {
                    lp.gravity = i == 0 ? (Gravity.START | Gravity.TOP) :
                            (i == 1 ? (Gravity.END | Gravity.TOP) :
                                    (i == 2 ? (Gravity.START | Gravity.BOTTOM) :
                                            (i == 3 ? (Gravity.END | Gravity.BOTTOM) : 0)));
                    lp.width = this.screenWidth / 2;
                    lp.height = this.screenHeight / 2;
                } else if (5 <= count && count < 10) {
                    int gravity = Gravity.NO_GRAVITY;
                    switch (i) {
                        case 0:
                            gravity = Gravity.START | Gravity.TOP;
                            break;
                        case 1:
                            gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                            break;
                        case 2:
                            gravity = Gravity.END | Gravity.TOP;
                            break;
                        case 3:
                            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                            break;
                        case 4:
                            gravity = Gravity.CENTER;
                            break;
                        case 5:
                            gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                            break;
                        case 6:
                            gravity = Gravity.START | Gravity.BOTTOM;
                            break;
                        case 7:
                            gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                            break;
                        case 8:
                            gravity = Gravity.END | Gravity.BOTTOM;
                            break;
                    }
                    lp.gravity = gravity;
                    lp.width = this.screenWidth / 3;
                    lp.height = this.screenHeight / 3;
                } else if (10 <= count && count < 13) {
                    final int col = this.screenWidth / 4;
                    final int row = this.screenHeight / 3;
                    lp.gravity = Gravity.START | Gravity.TOP;
                    switch (i) {
                        case 1:
                            lp.setMargins(col, 0, 0, 0);
                            break;
                        case 2:
                            lp.setMargins(col * 2, 0, 0, 0);
                            break;
                        case 3:
                            lp.setMargins(col * 3, 0, 0, 0);
                            break;
                        case 4:
                            lp.setMargins(0, row, 0, 0);
                            break;
                        case 5:
                            lp.setMargins(col, row, 0, 0);
                            break;
                        case 6:
                            lp.setMargins(col * 2, row, 0, 0);
                            break;
                        case 7:
                            lp.setMargins(col * 3, row, 0, 0);
                            break;
                        case 8:
                            lp.setMargins(0, row * 2, 0, 0);
                            break;
                        case 9:
                            lp.setMargins(col, row * 2, 0, 0);
                            break;
                        case 10:
                            lp.setMargins(col * 2, row * 2, 0, 0);
                            break;
                        case 11:
                            lp.setMargins(col * 3, row * 2, 0, 0);
                            break;
                    }
                    lp.width = col;
                    lp.height = row;
                } else if (13 <= count && count < 16) {
                    final int col = this.screenWidth / 5;
                    final int row = this.screenHeight / 3;
                    lp.gravity = Gravity.START | Gravity.TOP;
                    switch (i) {
                        case 1:
                            lp.setMargins(col, 0, 0, 0);
                            break;
                        case 2:
                            lp.setMargins(col * 2, 0, 0, 0);
                            break;
                        case 3:
                            lp.setMargins(col * 3, 0, 0, 0);
                            break;
                        case 4:
                            lp.setMargins(col * 4, 0, 0, 0);
                            break;
                        case 5:
                            lp.setMargins(0, row, 0, 0);
                            break;
                        case 6:
                            lp.setMargins(col, row, 0, 0);
                            break;
                        case 7:
                            lp.setMargins(col * 2, row, 0, 0);
                            break;
                        case 8:
                            lp.setMargins(col * 3, row, 0, 0);
                            break;
                        case 9:
                            lp.setMargins(col * 4, row, 0, 0);
                            break;
                        case 10:
                            lp.setMargins(0, row * 2, 0, 0);
                            break;
                        case 11:
                            lp.setMargins(col, row * 2, 0, 0);
                            break;
                        case 12:
                            lp.setMargins(col * 2, row * 2, 0, 0);
                            break;
                        case 13:
                            lp.setMargins(col * 3, row * 2, 0, 0);
                            break;
                        case 14:
                            lp.setMargins(col * 4, row * 2, 0, 0);
                            break;
                    }
                    lp.width = col;
                    lp.height = row;
                } else if (16 <= count && count < 21) {
                    final int col = this.screenWidth / 5;
                    final int row = this.screenHeight / 4;
                    lp.gravity = Gravity.START | Gravity.TOP;
                    switch (i) {
                        case 1:
                            lp.setMargins(col, 0, 0, 0);
                            break;
                        case 2:
                            lp.setMargins(col * 2, 0, 0, 0);
                            break;
                        case 3:
                            lp.setMargins(col * 3, 0, 0, 0);
                            break;
                        case 4:
                            lp.setMargins(col * 4, 0, 0, 0);
                            break;
                        case 5:
                            lp.setMargins(0, row, 0, 0);
                            break;
                        case 6:
                            lp.setMargins(col, row, 0, 0);
                            break;
                        case 7:
                            lp.setMargins(col * 2, row, 0, 0);
                            break;
                        case 8:
                            lp.setMargins(col * 3, row, 0, 0);
                            break;
                        case 9:
                            lp.setMargins(col * 4, row, 0, 0);
                            break;
                        case 10:
                            lp.setMargins(0, row * 2, 0, 0);
                            break;
                        case 11:
                            lp.setMargins(col, row * 2, 0, 0);
                            break;
                        case 12:
                            lp.setMargins(col * 2, row * 2, 0, 0);
                            break;
                        case 13:
                            lp.setMargins(col * 3, row * 2, 0, 0);
                            break;
                        case 14:
                            lp.setMargins(col * 4, row * 2, 0, 0);
                            break;
                        case 15:
                            lp.setMargins(0, row * 3, 0, 0);
                            break;
                        case 16:
                            lp.setMargins(col, row * 3, 0, 0);
                            break;
                        case 17:
                            lp.setMargins(col * 2, row * 3, 0, 0);
                            break;
                        case 18:
                            lp.setMargins(col * 3, row * 3, 0, 0);
                            break;
                        case 19:
                            lp.setMargins(col * 4, row * 3, 0, 0);
                            break;
                    }
                    lp.width = col;
                    lp.height = row;
                }
                channelView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Lists saved slots 1–9 from the STUDIO event params, where each value is a comma-separated id
     * list. Ids that no longer resolve are skipped, and a slot with none resolving gets no item.
     * Each item is titled with its channels' names and passes DeviceUtils.getDigitKeyCode(i - 1)
     * as its key.
     */
    public final void showRestoreMenu() {
        final AnalyticsEvent analyticsEvent = Analytics2.STUDIO.get();
        final Map<String, String> params = analyticsEvent != null ? analyticsEvent.params : null;
        if (params != null && !params.isEmpty()) {
            ActionSheet restoreSheet = new ActionSheet(
                    android.support.v4.media.c_2.a(R.string.restore_state, -3003064673338454332L), null, false, 6);
            for (int i = 1; i < 10; i++) {
                final String idsStr = params.get(String.valueOf(i));
                if (idsStr != null) {
                    final List<String> idsList = StringsKt.split(idsStr, new char[]{','}, false, 0);
                    final ArrayList channelsArray = new ArrayList();
                    for (String id : idsList) {
                        final Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, id, null, 2);
                        if (channel != null) {
                            channelsArray.add(channel);
                        }
                    }
                    if (!channelsArray.isEmpty()) {
                        ActionSheet.addItem(restoreSheet,
                                CollectionsKt.joinToString(
                                        channelsArray, ", ", "", "", -1, "...",
                                        ChannelTitleFunction.INSTANCE),
                                0, null, 0, null, false, false, DeviceUtils.INSTANCE.getDigitKeyCode(i - 1), null, null, null, null, false, null, null, null, null, null,
                                (Function0) () -> {
                                    // Picking reopens the stored id string, not the resolved list,
                                    // so the ids are resolved again. If fewer than two are found,
                                    // a toast is shown.
                                    openChannelsFromIds(this, idsStr, false, 2);
                                    return Unit.INSTANCE;
                                }, 262014);
                    }
                }
            }
            // Nothing is shown when there are no saved params.
            restoreSheet.show(this);
        }
    }

    public final void showMainMenu() {
        // Labels are refreshed so numbers are visible while the menu is open. The callback passed
        // as the second ActionSheet argument refreshes them again.
        updateChannelLabels();

        final ActionSheet actionSheet = new ActionSheet(
                android.support.v4.media.c_2.a(R.string.studio_mode_title, -3003063956078915900L),
                (Function0) () -> {
                    updateChannelLabels();
                    return Unit.INSTANCE;
                },
                false, 4);

        int index = 0;
        for (ChannelView channelView : channels) {
            final int i = index++;
            final Channel channel = channelView.getChannel();
            // index has already been incremented, so the title carries the 1-based number, while
            // i, captured for the click, stays 0-based for showChannelMenu.
            final String title = index + StringDecoder.decode(-3003064110697738556L) +
                    (channel != null ? channel.getDisplayName() : null);
            ActionSheet.addItem(actionSheet, title, 0, null, 0, null, false, false, null,
                    IconValue.TELEVISION_CLASSIC, null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        showChannelMenu(i, channelView);
                        return Unit.INSTANCE;
                    }, 261886);
        }

        // Search entry: showChannelPicker(null) adds a new view rather than replacing one.
        ActionSheet.addItem(actionSheet,
                androidx.recyclerview.widget.c_2.b(R.string.studio_mode_add, -3003064127877607740L,
                        new StringBuilder(), -3003064282496430396L, R.string.btn_search, -3003064299676299580L, ')'),
                0, null, 0, null, false, false, null,
                IconValue.MAGNIFY, null, null, null, false, null, null, null, null, null,
                (Function0) () -> {
                    showChannelPicker(null);
                    return Unit.INSTANCE;
                }, 261886);

        // Grid entry: the browse widget with no target view, which also adds a view.
        ActionSheet.addItem(actionSheet, null,
                R.string.studio_mode_add, null, 0, null, false, false, null, IconValue.VIEW_GRID, null, null, null, false, null, null, null, null, null,
                (Function0) () -> {
                    showAddChannelDialog(null);
                    return Unit.INSTANCE;
                }, 261885);

        final String extendedTitle = android.support.v4.media.c_2.a(R.string.settings_extended, -3003064458590089532L);
        // A bare MenuItem carrying only a title is added straight to items, ahead of the extended
        // options.
        final ActionSheet.MenuItem section = new ActionSheet.MenuItem();
        section.title = extendedTitle;
        actionSheet.items.add(section);

        // params is read once here and captured by the save and restore entries below.
        final AnalyticsEvent analyticsEvent = Analytics2.STUDIO.get();
        final Map<String, String> params = analyticsEvent != null ? analyticsEvent.params : null;

        // Saving needs at least two views, matching the two-channel minimum openChannelsFromIds
        // needs to restore a slot.
        if (channels.size() > 1) {
            ActionSheet.addItem(actionSheet, null, R.string.save_state, null, 0, null, false, false, null, IconValue.CONTENT_SAVE, null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        ActionSheet stateSheet = new ActionSheet(
                                android.support.v4.media.c_2.a(R.string.save_state, -3003060404140962108L), null, false, 6);
                        for (int i = 1; i < 10; i++) {
                            // Each of the nine slots is labeled yes or no by whether params
                            // already holds it. The saving is done by SaveChannelListTask, given
                            // the slot number.
                            final boolean hasRecord = params != null && params.containsKey(String.valueOf(i));
                            ActionSheet.addItem(stateSheet, hasRecord ? AppBase.getInstance().getString(R.string.yes) : AppBase.getInstance().getString(R.string.no), 0, null, 0, null, false, false, DeviceUtils.INSTANCE.getDigitKeyCode(i - 1), null, null, null, null, false, null, null, null, null, null,
                                    new SaveChannelListTask(i, this), 262014);
                        }
                        stateSheet.show(this);
                        return Unit.INSTANCE;
                    },
                    261885);
        }

        // Restore is offered only when at least one slot is stored.
        if (params != null && !params.isEmpty()) {
            ActionSheet.addItem(actionSheet,
                    null, R.string.restore_state, null, 0, null, false, false, null,
                    IconValue.BACKUP_RESTORE, null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        showRestoreMenu();
                        return Unit.INSTANCE;
                    }, 261885);
        }

        ActionSheet.addItem(actionSheet,
                null, R.string.menu_settings, null, 0, null, false, false, null,
                IconValue.FORMAT_LIST_BULLETED_TYPE, null, null, null, false, null, null, null, null, null,
                (Function0) () -> {
                    SettingsItem.show(new StudioSettings(), this, null, 2, null);
                    return Unit.INSTANCE;
                }, 261885);

        ActionSheet.addItem(actionSheet,
                null, R.string.menu_exit, null, 0, null, false, false, null,
                IconValue.EXIT_TO_APP, null, null, null, false, null, null, null, null, null,
                (Function0) () -> {
                    exitToPlayer();
                    return Unit.INSTANCE;
                }, 261885);

        actionSheet.show(this);
    }

    /**
     * Finishes this screen and, when the first view has a channel, opens PlayerActivity with that
     * channel's name and a boolean extra. With no channel it only finishes.
     */
    public final void exitToPlayer() {
        finish();

        final ChannelView dpadChannel = CollectionsKt.firstOrNull(channels);
        final Channel playerChannel = dpadChannel != null ? dpadChannel.getChannel() : null;
        if (playerChannel != null) {
            final Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra(StringDecoder.decode(-3003064613208912188L), true);
            intent.putExtra(StringDecoder.decode(-3003064634683748668L), playerChannel.name);
            startActivity(intent);
        }
    }

    /**
     * channelView null means a new view is added; otherwise the result replaces that view's
     * channel.
     */
    public final void showChannelPicker(ChannelView channelView) {
        new SearchDialog(
                this, null, false, true, false, null, (Function1) obj -> {
            Channel channel = null;
            // A Programme is mapped to its channel through channelId and also supplies its entry
            // as the EPG record.
            if (obj instanceof Channel) {
                channel = (Channel) obj;
            } else if (obj instanceof Programme) {
                channel = ChannelGuide.findProgram$default(
                        ChannelRepository.guide, ((Programme) obj).channelId, null, 2);
            } else {
                // Any other result type is ignored. The callback returns TRUE on every path.
                return Boolean.TRUE;
            }
            final List<Channel> currentChannels = new ArrayList<Channel>();
            for (ChannelView cv : channels) {
                final Channel shown = cv.getChannel();
                if (shown != null) {
                    currentChannels.add(shown);
                }
            }
            // The picked channel goes through Lazies.resolveChannel along with the channels
            // already shown. A null result adds and plays nothing.
            final Channel validChannel = Lazies.resolveChannel(this, channel, currentChannels);
            if (validChannel != null) {
                if (obj instanceof Channel) {
                    if (channelView == null) {
                        addChannelView(this, validChannel, null, false, 6);
                    } else {
                        // Mask 12 sets bits 4 and 8, clearing both the record and noTransition.
                        startChannelPlayback(this, channelView, validChannel, null, false, 12);
                    }
                } else if (obj instanceof Programme) {
                    if (channelView == null) {
                        // Mask 4 keeps the programme record and only forces noTransition to false;
                        // mask 8 below does the same for an existing view.
                        addChannelView(this, validChannel, ((Programme) obj).toEntry(), false, 4);
                    } else {
                        startChannelPlayback(this, channelView, validChannel, ((Programme) obj).toEntry(), false, 8);
                    }
                }
            }
            return Boolean.TRUE;
        },
                54);
    }

    /**
     * Builds the per-view menu; index is 0-based and shown plus one. The second ActionSheet
     * argument returns to the main menu.
     */
    public final void showChannelMenu(int index, ChannelView channelView) {
        final ActionSheet actionSheet = new ActionSheet(index + 1 + StringDecoder.decode(-3003065029820739900L) +
                (channelView.getChannel() != null ? channelView.getChannel().getDisplayName() : null),
                (Function0) () -> {
                    showMainMenu();
                    return Unit.INSTANCE;
                }, false, 4);

        // Minimize and maximize exclude each other, and maximize is offered only with more than
        // one view.
        if (Intrinsics.areEqual(selectedChannel, channelView)) {
            ActionSheet.addItem(actionSheet,
                    android.support.v4.media.c_2.a(R.string.studio_mode_minimize, -3003065047000609084L), 0, null, 0, null, false, false, null, IconValue.WINDOW_MINIMIZE,
                    null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        AnalyticsLog.logEvent(StringDecoder.decode(-3003065678360801596L));
                        selectedChannel = null;
                        relayoutChannels();
                        updateChannelLabels();
                        return Unit.INSTANCE;
                    }, 261886);
        }

        if (!Intrinsics.areEqual(selectedChannel, channelView) && channels.size() > 1) {
            ActionSheet.addItem(actionSheet,
                    android.support.v4.media.c_2.a(R.string.studio_mode_maximize, -3003065205914399036L), 0, null, 0, null, false, false, null, IconValue.WINDOW_MAXIMIZE,
                    null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        selectChannel(channelView);
                        return Unit.INSTANCE;
                    }, 261886);
        }

        // Set sound is hidden for the view that already has it.
        if (!Intrinsics.areEqual(soundChannel, channelView)) {
            ActionSheet.addItem(actionSheet,
                    null, R.string.studio_mode_set_sound, null, 0, null, false, false, null, IconValue.VOLUME_HIGH, null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        setSoundChannel(channelView);
                        return Unit.INSTANCE;
                    }, 261885);
        }

        ActionSheet.addItem(actionSheet,
                android.support.v4.media.c_2.a(R.string.player_menu_select_channel_title, -3003065364828188988L), 0, null, 0, null, false, false, null, IconValue.SWAP_VERTICAL,
                null, null, null, false, null, null, null, null, null,
                (Function0) () -> {
                    showAddChannelDialog(channelView);
                    return Unit.INSTANCE;
                }, 261886);

        // Removal passes fadeIn false, so the posted RemoveChannelTask also re-lays out and
        // relabels the remaining views.
        ActionSheet.addItem(actionSheet,
                null, R.string.studio_mode_remove, null, 0, null, false, false, null, IconValue.CLOSE, null, null, null, false, null, null, null, null, null,
                (Function0) () -> {
                    removeChannel(channelView, false);
                    return Unit.INSTANCE;
                }, 261885);

        // Restart replays the view's current channel through startChannelPlayback, with mask 12
        // clearing both the record and noTransition.
        if (channelView.getChannel() != null) {
            ActionSheet.addItem(actionSheet, null, R.string.restart, null, 0, null, false, false, 79, null, null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        startChannelPlayback(this, channelView, channelView.getChannel(), null, false, 12);
                        return Unit.INSTANCE;
                    }, 262013);
        }

        // The position change lists one numbered entry per slot, with the view's current slot
        // checked. SwapItemsTask receives the current and target index, and RefreshItemTask is
        // passed as the sheet's second argument.
        if (channels.size() > 1) {
            ActionSheet.addItem(actionSheet,
                    android.support.v4.media.c_2.a(R.string.change_pip_place, -3003065523741978940L), 0, null, 0, null, false, false, null, IconValue.RESIZE, null, null, null, false, null, null, null, null, null,
                    (Function0) () -> {
                        updateChannelLabels();
                        final ActionSheet placeSheet = new ActionSheet(
                                android.support.v4.media.c_2.a(R.string.change_pip_place, -3003060893767233852L),
                                new RefreshItemTask(this, index, channelView),
                                false, 4);
                        final int size = channels.size();
                        for (int check = 0; check < size; check++) {
                            ActionSheet.addItem(placeSheet,
                                    String.valueOf(check + 1),
                                    0, null, 0, null, false, false, null, null, null, null,
                                    index == check,
                                    false,
                                    null, null, null, null, null,
                                    new SwapItemsTask(this, index, check), 260094);
                        }
                        placeSheet.show(this);
                        return Unit.INSTANCE;
                    }, 261886);
        }

        actionSheet.show(this);
    }

    /**
     * With no view, both callbacks add a new view. With a view, the widget opens at its channel's
     * category and the choice replaces that view's channel in place.
     */
    public final void showAddChannelDialog(ChannelView channelView) {
        if (channelView == null) {
            new ChannelBrowseWidget(null, null, null, null, (Function2) (category, channel) -> {
                addChannelView(this, (Channel) channel, null, false, 6);
                return Unit.INSTANCE;
            }, (Function3) (category, channel, programme) -> {
                addChannelView(this, (Channel) channel, ((Programme) programme).toEntry(), false, 4);
                return Unit.INSTANCE;
            }, 15).show(this);
        } else {
            new ChannelBrowseWidget(channelView.getChannel() != null ? channelView.getChannel().category : null, null, null, channelView.getChannel(),
                    (Function2) (category, channel) -> {
                        // A channel choice pops the analytics scope and a programme choice pushes
                        // it. addChannelView applies the same rule by whether a record is present.
                        AnalyticsLog.popScope();
                        AnalyticsLog.logEvent(StringDecoder.decode(-3003060120673120572L));
                        // The play event is dispatched here because startChannelPlayback does not
                        // dispatch one, unlike addChannelView.
                        EventDispatcher.onPlay$default(EventDispatcher.INSTANCE, (Channel) channel, null, null, 6);
                        startChannelPlayback(this, channelView, (Channel) channel, null, false, 12);
                        return Unit.INSTANCE;
                    },
                    (Function3) (category, channel, programme) -> {
                        AnalyticsLog.pushScope();
                        AnalyticsLog.logEvent(StringDecoder.decode(-3003060210867433788L));
                        EventDispatcher.onPlay$default(EventDispatcher.INSTANCE, (Channel) channel, null, null, 6);
                        startChannelPlayback(this, channelView, (Channel) channel, ((Programme) programme).toEntry(), false, 8);
                        return Unit.INSTANCE;
                    },
                    6).show(this);
        }
    }

    // Bit 2 of mask makes toast default to true.
    public static void openChannelsFromIds(StudioActivity activity, String idsStr, boolean toast, int mask) {
        if ((mask & 2) != 0) {
            toast = true;
        }
        // Resolves each comma-separated id and drops unknown ones; a null string yields an empty
        // list. For "a,b,x" with x unknown, two channels remain, which meets the minimum.
        final List channels2Array;
        if (idsStr != null) {
            final List<String> idsList = StringsKt.split(
                    idsStr, new char[]{','}, false, 0);
            final ArrayList<Channel> found = new ArrayList<Channel>();
            for (String id : idsList) {
                final Channel channel = ChannelGuide.findProgram$default(
                        ChannelRepository.guide, id, null, 2);
                if (channel != null) {
                    found.add(channel);
                }
            }
            channels2Array = found;
        } else {
            channels2Array = EmptyList.INSTANCE;
        }
        // At least two resolved channels are needed to replace the screen. With fewer, nothing
        // changes and at most a toast is shown.
        if (channels2Array.size() >= 2) {
            // Existing views are removed with fadeIn true, so their RemoveChannelTasks skip
            // relayout. A single StudioRefreshRunnable is posted after the new views are added
            // instead. Iterating a copy fixes the set being removed.
            for (ChannelView channelView : new ArrayList<ChannelView>(activity.channels)) {
                activity.removeChannel(channelView, true);
            }
            // New views are added in id order, so the first stored id becomes view 1.
            for (Object channel : channels2Array) {
                addChannelView(activity, (Channel) channel, null, false, 6);
            }
            final long delay = -1L;
            final StudioRefreshRunnable task = new StudioRefreshRunnable(
                    null, new WeakReference(activity.screenHolder), null, activity);
            final Handler handler = AppGlobals.mainHandler.getValue();
            if (delay <= 0L) {
                handler.post(task);
            } else {
                handler.postDelayed(task, delay);
            }
        } else if (toast) {
            DeviceUtils.INSTANCE.showToast(activity,
                    AppBase.getInstance().getString(R.string.error_search_nothing_found), null);
        }
    }

    // Bit 2 of mask clears rec, bit 4 clears noTransition.
    public static void addChannelView(StudioActivity activity, Channel channel, EventRecord rec, boolean noTransition, int mask) {
        // Callers pass 6 to drop rec and force noTransition false, or 4 to keep a programme
        // record.
        if ((mask & 2) != 0) {
            rec = null;
        }
        if ((mask & 4) != 0) {
            noTransition = false;
        }
        final List<Channel> currentChannels = new ArrayList<Channel>();
        for (ChannelView cv : activity.channels) {
            final Channel shown = cv.getChannel();
            if (shown != null) {
                currentChannels.add(shown);
            }
        }
        // Lazies.resolveChannel receives the channels already on screen. A null result adds
        // nothing and logs no event.
        final Channel validChannel = Lazies.resolveChannel(activity, channel, currentChannels);
        if (validChannel != null) {
            // The analytics scope is popped for a plain channel and pushed when a programme record
            // is given.
            if (rec == null) {
                AnalyticsLog.popScope();
            } else {
                AnalyticsLog.pushScope();
            }
            AnalyticsLog.logEvent(StringDecoder.decode(-3003063874474537276L));

            EventDispatcher.onPlay$default(EventDispatcher.INSTANCE, validChannel, null, null, 6);

            // The view starts at 0×0; relayoutChannels assigns its real size and position.
            final ChannelView chView = new ChannelView(activity, null, 0, 6);
            chView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            final FrameLayout container = activity.screenHolder;
            container.addView(chView);
            // It joins the list last, so its number is the new list size.
            activity.channels.add(chView);

            // IconSource is built with this activity, the new view and noTransition, and handed to
            // play with the record.
            chView.play(validChannel, rec, new IconSource(activity, chView, noTransition));
        }
    }

    // Bit 4 of mask clears rec, bit 8 clears noTransition.
    public static void startChannelPlayback(StudioActivity activity, ChannelView channelView, Channel channel, EventRecord rec, boolean noTransition, int mask) {
        // Callers pass 12 to drop both and 8 to keep the programme record. The existing view is
        // reused, and no play event or analytics entry is logged here.
        final EventRecord entry = (mask & 4) != 0 ? null : rec;
        final boolean skipTransition = (mask & 8) != 0 ? false : noTransition;
        IconSource iconSource = new IconSource(activity, channelView, skipTransition);
        channelView.play(channel, entry, iconSource);
    }

    /**
     * Keeps a single view audible: the previous sound view is muted to 0 before the new one is set
     * to 1. Passing the current sound view does nothing.
     */
    public final void setSoundChannel(ChannelView channelView) {
        if (Intrinsics.areEqual(channelView, soundChannel)) {
            return;
        }
        final ChannelView previous = soundChannel;
        if (previous != null) {
            final VideoRenderer player = previous.getPlayer();
            if (player != null) {
                player.setVolume(0f);
            }
        }
        soundChannel = channelView;
        channelView.getPlayer().setVolume(1f);
    }

    @SuppressLint("SetTextI18n")
    public final void updateChannelLabels() {
        // The new token ties the HideIndexLabelsTask posted below to this call.
        final int token = refreshCounter.incrementAndGet();

        int i = 0;
        for (Object obj : channels) {
            final int checkIndex = i++;
            ChannelView channelView = (ChannelView) obj;
            // Labels use the 1-based list position, matching the digit keys in onKeyUp.
            channelView.getTextIndex().setText(String.valueOf(checkIndex + 1));
            channelView.getTextIndex().setVisibility(View.VISIBLE);

            final Channel channel = channelView.getChannel();
            // A view without a channel shows only its number, and its text holder is left as it
            // was.
            if (channel != null) {
                channelView.getTextHolder().setVisibility(View.VISIBLE);
                channelView.getChannelIcon().setChannel(channel);
                channelView.getChannelTitle().setText(channel.getDisplayName());
                final EventRecord epg = channelView.getEpg();
                String showTitle = epg != null ? epg.getDisplayName() : null;
                // Without an EPG record on the view, the title falls back to the guide's current
                // entry for the channel.
                if (showTitle == null) {
                    showTitle = ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, false, 0L, 6)
                            .formatTitle();
                }
                channelView.getShowTitle().setText(showTitle);
            }
        }

        // REFRESH_DELAY sets how long labels stay visible, and 0 or less posts the hide for the
        // next loop pass. Repeated calls keep the labels up, because every earlier task sees a
        // stale token and returns.
        final long delay = NumberUtils.toLong(AppSettings2.REFRESH_DELAY.getInt(false));
        final HideIndexLabelsTask task = new HideIndexLabelsTask(
                null, new WeakReference(screenHolder), null, token, this);
        final Handler handler = AppGlobals.mainHandler.getValue();
        if (delay <= 0L) {
            handler.post(task);
        } else {
            handler.postDelayed(task, delay);
        }
    }

    @Override
    public boolean isPlayerScreen() {
        return true;
    }


    static {
        DEFAULT_INDEX = 0;
    }
}
