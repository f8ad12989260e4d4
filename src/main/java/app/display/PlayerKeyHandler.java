/*
 * Turns key events on the player screen into player actions. onKeyDown records each key and its
 * time in lastKeyPress, and onKeyUp drops any release that does not match that record within two
 * seconds. A key bound to a ChannelItem through DetailsRouter.findAction runs on key-down when its
 * enabledCheck returns true, and otherwise on the matching key-up. Digit, D-pad and menu keys are
 * tracked so that a long press can run a configured action instead. runAction checks premium
 * status and the state.reloading lock, dispatches on the item's ordinal, and reports each
 * completed action to the activity.
 */
package app.display;

import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels.TimedStamp;
import app.channels3.ChannelMapAction;
import app.channels3.ChannelMenu;
import app.events.ProtectedCall;
import app.core.ClockUtils;
import app.core.DetailsRouter;
import app.core.DeviceUtils;
import app.core.KeyCodes;
import app.epg.EventRecord;
import app.events.ChannelCache;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.AppInitializer;
import app.events.LabelDefaulter;
import app.events.RestrictedCode;
import app.launch.AnalyticsLog;
import app.launch.PlaybackCodec;
import app.launch.PlaylistRepository;
import app.launcher.Breadcrumbs;
import app.launcher.BrightnessOverlay;
import app.launcher.PipController;
import app.menu.ChannelPickerMenu;
import app.menu.QueryState;
import a5.Lazies;
import app.player.AppBase;
import app.player.CacheHolder;
import app.player.menu.ActionSheet;
import app.player.menu.ChannelBrowseWidget;
import app.player.menu.ChannelPlayerLauncher;
import app.player.menu.EventSheet;
import app.player.menu.ListBrowseWidget;
import app.player.menu.MainMenuBuilder;
import app.player.menu.NumberInputState;
import app.player.menu.ItemMenu;
import app.player.menu.ProviderApplyWidget;
import app.player.menu.QuickSettingsMenu;
import app.player.menu.SearchDialog;
import app.player.menu.SeekWidget;
import app.player.menu.TreeNode;
import app.settings.AppSettings2;
import app.settings.ChannelItem;
import app.common.AppGlobals;
import app.util.NumberDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class PlayerKeyHandler {
    /**
     * The activity whose overlay, player, windows and quick-switch view the handlers read and
     * change.
     */
    public final PlayerActivity activity;
    /**
     * Shared playback state: current channel, mode, breadcrumb and the reloading lock that
     * runAction enforces.
     */
    public final PlaybackController state;
    /**
     * Key code and time of the last accepted key-down, using the same clock as onKeyUp (system
     * time plus AppGlobals.timeOffset), so a release can be paired with its press.
     */
    public kotlin.Pair<Integer, Long> lastKeyPress;

    public PlayerKeyHandler(PlayerActivity activity, PlaybackController playbackController) {
        this.activity = activity;
        this.state = playbackController;
        Integer valueOf = 0;
        Long initialTime = 0L;
        // Starts at key 0 and time 0, so a key-up that arrives before any key-down fails the
        // two-second check in onKeyUp.
        this.lastKeyPress = new kotlin.Pair<>(valueOf, initialTime);
    }

    /**
     * Calls runAction with a null number, so an action of ordinal 55 falls back to its default of
     * 17.
     */
    public static boolean runAction$default(PlayerKeyHandler handler, ChannelItem channelItem, Integer num, int mask) {
        return handler.runAction(channelItem, null);
    }

    /**
     * Returns true when the key is consumed. The checks run in a fixed order: quick-switch digits,
     * bound actions, tracked keys, then seek, digit and next/previous keys. Key codes are Android
     * KeyEvent constants, for example 7 to 16 for the digits 0 to 9.
     */
    @SuppressLint({"InlinedApi"})
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        PlayerLayerOverlayView.OverlayMode overlayMode = PlayerLayerOverlayView.OverlayMode.Seeking;
        // A canceled event is left to the system and does not update lastKeyPress.
        if (keyEvent.isCanceled()) {
            return false;
        }
        // The press is recorded before any early return, so every key-down that is not canceled
        // can be matched by onKeyUp.
        this.lastKeyPress = new kotlin.Pair<>(Integer.valueOf(keyCode), Long.valueOf(AppGlobals.timeOffset + System.currentTimeMillis()));
        Set<Integer> digitKeys = KeyCodes.digitKeys;
        // While the quick-switch view is showing, digit presses are swallowed here, and the
        // matching key-up closes that view.
        if (digitKeys.contains(Integer.valueOf(keyCode)) && this.activity.getQuickSwitchView().isShowing()) {
            return true;
        }
        // NONE means the key has no binding. Any other item is either run now or consumed and left
        // for onKeyUp.
        ChannelItem findAction = DetailsRouter.INSTANCE.findAction(keyCode, this.state);
        ChannelItem channelItem = ChannelItem.NONE;
        if (findAction != channelItem) {
            Function0<Boolean> enabledCheck = findAction.enabledCheck;
            // An action whose enabledCheck is true fires on press. onKeyUp then sees the same
            // check and only consumes the release, so the action does not run twice.
            if (enabledCheck != null && enabledCheck.invoke().booleanValue()) {
                runAction(findAction, null);
                return true;
            }
        }
        // startTracking makes the framework call onKeyLongPress on a held key. These keys are
        // consumed on press, and their short-press work happens in onKeyUp.
        if ((digitKeys.contains(Integer.valueOf(keyCode)) || keyCode == 19) || keyCode == 20 || keyCode == 82) {
            keyEvent.startTracking();
            return true;
        }
        // Left/right are tracked for long press unless mode is 1 and the key has no binding. In
        // that case they fall through to the step-seek branches below.
        if ((keyCode == 21 || keyCode == 22) && (this.state.mode != 1 || findAction != channelItem)) {
            keyEvent.startTracking();
            return true;
        }
        // A bound action whose enabledCheck is false or missing is consumed here and run from
        // onKeyUp.
        if (findAction != channelItem) {
            return true;
        }
        PlaybackController playbackController = this.state;
        // While the lock is on, every remaining key is swallowed so it cannot change playback.
        if (playbackController.reloading) {
            return true;
        }
        // Backward group. Key 21 only gets here when mode is 1 and the key has no binding, because
        // of the earlier left/right check.
        if (keyCode == 21 || keyCode == 89 || keyCode == 137 || keyCode == 275 || keyCode == 104) {
            if (this.activity.isIdle()) {
                PlaybackController playbackController2 = this.state;
                int mode = playbackController2.mode;
                // In mode 1 each press moves the pending seek counter in lastStamp one step back.
                // After 15 auto-repeats it moves two steps back.
                if (mode == 1) {
                    int step = keyEvent.getRepeatCount() < 15 ? 1 : 2;
                    PlayerActivity playerActivity = this.activity;
                    TimedStamp timedStamp = playerActivity.lastStamp;
                    long currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                    // For example, a stored sequence of 1 minus a step of 1 gives 0, which clears
                    // lastStamp to null instead of storing a zero stamp.
                    int sequence = -step + (timedStamp != null ? timedStamp.sequence : 0);
                    playerActivity.lastStamp = sequence != 0 ? new TimedStamp(sequence, currentTimeMillis) : null;
                    // The seeking overlay shows the pending step count, while the stamp time
                    // records when it last changed.
                    this.activity.getOverlayLayer().setMode(overlayMode);
                } else if (mode == 0 && playbackController2.channel.adult) {
                    // Outside mode 1, only a mode-0 channel flagged adult seeks, jumping backward
                    // by 60,000 ms per press.
                    DetailsRouter.INSTANCE.seekBy(playbackController2, false, 60000);
                }
            }
            // The hide timers are reset even when the activity is not idle, so controls stay up
            // while the user holds a seek key.
            PlayerActivity.resetHideTimersDefault(this.activity, false, 1);
            return true;
        }
        // Forward group, handled like the backward one but without a mode-0 seek.
        if (keyCode == 22 || keyCode == 90 || keyCode == 139 || keyCode == 274 || keyCode == 105) {
            if (this.activity.isIdle() && this.state.mode == 1) {
                // Acceleration by repeat count: repeats 0 to 14 add 1, 15 to 39 add 3, 40 and more
                // add 5.
                int step = keyEvent.getRepeatCount() < 15 ? 1 : keyEvent.getRepeatCount() < 40 ? 3 : 5;
                PlayerActivity playerActivity2 = this.activity;
                TimedStamp timedStamp2 = playerActivity2.lastStamp;
                long currentTimeMillis2 = System.currentTimeMillis() + AppGlobals.timeOffset;
                // Adds to the step count left by earlier presses. A result of 0, reached after
                // backward presses, clears lastStamp.
                int sequence = step + (timedStamp2 != null ? timedStamp2.sequence : 0);
                playerActivity2.lastStamp = sequence != 0 ? new TimedStamp(sequence, currentTimeMillis2) : null;
                this.activity.getOverlayLayer().setMode(overlayMode);
            }
            PlayerActivity.resetHideTimersDefault(this.activity, false, 1);
            return true;
        }
        // Digit keys are consumed on press only when the parental lock is off and the app is
        // premium. Otherwise false lets the system handle them.
        if (7 <= keyCode && keyCode < 17) {
            if (!AppSettings2.PARENTAL_LOCK.getBoolean(false)) {
                if (AppBase.getInstance().isPremium()) {
                    return true;
                }
            }
        } else {
            // Media next/previous switch channels on press and need no matching key-up.
            if (keyCode == 87) {
                DetailsRouter.INSTANCE.nextChannel(playbackController, this.activity);
                return true;
            }
            if (keyCode == 88) {
                DetailsRouter.INSTANCE.previousChannel(playbackController, this.activity);
                return true;
            }
        }
        // Unhandled keys go back to the framework.
        return false;
    }

    /**
     * Completes short presses started in onKeyDown. It returns true when the release is consumed.
     */
    @SuppressLint({"InlinedApi"})
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.isCanceled()) {
            return false;
        }
        // A key-up only counts when it matches a recent key-down
        if (this.lastKeyPress.getFirst().intValue() != keyCode || this.lastKeyPress.getSecond().longValue() + 2000 < AppGlobals.timeOffset + System.currentTimeMillis()) {
            // A stale or mismatched release is dropped. Only key 4, the back key, is still
            // reported as consumed, so back is not passed on to the framework.
            return keyCode == 4;
        }
        // A digit release while the quick switch is showing runs its onHidden action and consumes
        // the key. isShowing is checked again, so a view that closed in between does not block the
        // digit.
        if (KeyCodes.digitKeys.contains(Integer.valueOf(keyCode)) && this.activity.getQuickSwitchView().isShowing()) {
            ChannelInfoQuickSwitchView quickSwitchView = this.activity.getQuickSwitchView();
            boolean handled;
            if (!quickSwitchView.isShowing()) {
                handled = false;
            } else {
                ChannelInfoQuickSwitchView.HideAction onHidden = quickSwitchView.onHidden;
                if (onHidden != null) {
                    onHidden.run();
                }
                handled = true;
            }
            if (handled) {
                return true;
            }
        }
        // The binding is looked up again on release, because onKeyDown does not store it.
        ChannelItem findAction = DetailsRouter.INSTANCE.findAction(keyCode, this.state);
        if (findAction != ChannelItem.NONE) {
            Function0<Boolean> enabledCheck = findAction.enabledCheck;
            // This action already ran on key-down, so the release is only consumed.
            if (enabledCheck != null && enabledCheck.invoke().booleanValue()) {
                return true;
            }
            // Bound actions with a false or missing enabledCheck run here. runAction's result
            // decides whether the release is consumed.
            return runAction(findAction, null);
        }
        // Key 76 opens the parameters menu when shift (modifier flag 1) is held, and the aspect
        // menu otherwise.
        if (keyCode == 76) {
            if (keyEvent.hasModifiers(1)) {
                new ItemMenu(this.state).showParametersMenu();
            } else {
                new ItemMenu(this.state).showAspectMenu(null);
            }
            return true;
        }
        // Keys 222 and 175 both open the same tracks menu.
        if (keyCode == 222) {
            new ItemMenu(this.state).showTracksMenu(null);
            return true;
        } else if (keyCode == 175) {
            new ItemMenu(this.state).showTracksMenu(null);
            return true;
        } else if (keyCode == 241) {
            new ItemMenu(this.state).showCodecMenu(null);
            return true;
        } else if (7 <= keyCode && keyCode < 17 && !AppSettings2.PARENTAL_LOCK.getBoolean(false)) {
            // Digit entry starts a channel-number input. The chosen channel plays with a
            // breadcrumb built from the current one.
            if (AppBase.getInstance().isPremium()) {
                // Called by NumberInputState with the chosen Channel, and starts playback of it in
                // mode 0.
                final class ChannelPickHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        Channel channel = (Channel) o;
                        PlaybackController controller = PlayerKeyHandler.this.state;
                        // The breadcrumb is built from the controller's current breadcrumb, so
                        // navigation history continues from where the user was.
                        PlayerActivity.runPlaybackDefault(controller.activity, 0, null, channel, Breadcrumbs.factory.createFromPrevious(controller.breadcrumb, channel), 0, 0L, false, 112);
                        return Unit.INSTANCE;
                    }

                    public ChannelPickHandler() {
                        super(1);
                    }
                }
                ChannelPickHandler pickHandler = new ChannelPickHandler();
                Breadcrumbs breadcrumb = this.state.breadcrumb;
                CategoryItem category;
                // The number is looked up in the breadcrumb's first category. Without a breadcrumb
                // or payload it falls back to the current channel's category.
                if (breadcrumb == null || (category = breadcrumb.getFirstPayload()) == null) {
                    category = this.state.channel.category;
                }
                // Subtracting 7 turns the key code into its digit. For example, key code 10
                // submits 3.
                new NumberInputState(pickHandler, category).submit(this.state.activity, keyCode - 7);
            } else {
                // Digit keys are consumed even when the feature is blocked, so the toast replaces
                // any other digit handling.
                DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.feature_requires_premium), null);
            }
            return true;
        }
        return false;
    }

    /**
     * Called by the framework for keys tracked in onKeyDown. The configured action runs, and the
     * following key-up is reported as canceled, so onKeyUp returns at its first check.
     */
    public final boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        ChannelItem channelItem;
        // Each tracked key reads its own setting. Any other key, or a setting that yields null,
        // leaves the press unhandled.
        if (KeyCodes.digitKeys.contains(Integer.valueOf(keyCode))) {
            channelItem = AppSettings2.LONG_PRESS_DIGIT.getAction();
        } else if (keyCode == 21) {
            channelItem = AppSettings2.LONG_PRESS_LEFT.getAction();
        } else if (keyCode == 22) {
            channelItem = AppSettings2.LONG_PRESS_RIGHT.getAction();
        } else if (keyCode == 19) {
            channelItem = AppSettings2.LONG_PRESS_UP.getAction();
        } else if (keyCode == 20) {
            channelItem = AppSettings2.LONG_PRESS_DOWN.getAction();
        } else if (keyCode == 82) {
            channelItem = AppSettings2.LONG_PRESS_MENU.getAction();
        } else {
            channelItem = null;
        }
        // A null action means nothing is configured, and false lets the framework continue.
        if (channelItem == null) {
            return false;
        }
        runAction(channelItem, null);
        return true;
    }

    /**
     * Runs one ChannelItem and returns true when it was handled, including when it was refused
     * with a toast. num is only read by ordinal 55. afterAction runs only when a case breaks out
     * of the switch.
     */
    public final boolean runAction(ChannelItem channelItem, Integer num) {
        PlayerLayerOverlayView.OverlayMode overlayMode = PlayerLayerOverlayView.OverlayMode.Seeking;
        PlayerLayerOverlayView.OverlayMode overlayMode2 = PlayerLayerOverlayView.OverlayMode.Volume;
        // NONE is never dispatched, so the caller can fall back to other handling.
        if (channelItem == ChannelItem.NONE) {
            return false;
        }
        // Premium-only actions are consumed without running for non-premium users. The toast is
        // skipped while ChannelRepository.disabled is set.
        if (channelItem.requiresPremium) {
            if (!AppBase.getInstance().isPremium()) {
                if (!ChannelRepository.disabled) {
                    DeviceUtils.INSTANCE.showToast(this.state.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.feature_requires_premium), null);
                }
                return true;
            }
        }
        // The reloading lock blocks every action except UNLOCK, so the user can still release it.
        if (this.state.reloading && channelItem != ChannelItem.UNLOCK) {
            DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.screen_is_locked), null);
            return true;
        }
        // Dispatch uses the enum ordinal. Reordering ChannelItem constants changes which branch
        // each item reaches.
        switch (channelItem.ordinal()) {
            // When SHOW_DETAILS is on, the category view opens. Otherwise ChannelPlayerLauncher
            // opens, but only when the activity is idle.
            case 1:
                if (this.activity.isIdle()) {
                    if (AppSettings2.SHOW_DETAILS.getBoolean(false)) {
                        DetailsRouter.INSTANCE.openCategory(this.state, null);
                        break;
                    }
                    new ChannelPlayerLauncher(this.state, 0, null, null, null, 30).launch(this.activity);
                }
                break;
            // Same as the first browse case, but the launcher and category view start in the
            // lazily created favorite category.
            case 2:
                if (this.activity.isIdle()) {
                    if (AppSettings2.SHOW_DETAILS.getBoolean(false)) {
                        DetailsRouter.INSTANCE.openCategory(this.state, (CategoryItem) ((Lazy) CategoryHandler.favoriteCategory).getValue());
                        break;
                    }
                    CategoryItem favorite = (CategoryItem) ((Lazy) CategoryHandler.favoriteCategory).getValue();
                    new ChannelPlayerLauncher(this.state, 1, null, favorite, null, 20).launch(this.activity);
                }
                break;
            // Same pattern with the recent category.
            case 3:
                if (this.activity.isIdle()) {
                    if (AppSettings2.SHOW_DETAILS.getBoolean(false)) {
                        DetailsRouter.INSTANCE.openCategory(this.state, (CategoryItem) ((Lazy) CategoryHandler.recentCategory).getValue());
                        break;
                    }
                    CategoryItem recent = (CategoryItem) ((Lazy) CategoryHandler.recentCategory).getValue();
                    new ChannelPlayerLauncher(this.state, 1, null, recent, null, 20).launch(this.activity);
                }
                break;
            case 4:
                if (this.activity.isIdle()) {
                    new ChannelPlayerLauncher(this.state, 1, null, null, null, 24).launch(this.activity);
                }
                break;
            case 5:
                DetailsRouter.INSTANCE.openCategory(this.state, null);
                break;
            case 6: {
                // Cycles the scale mode through 1 to 8: 3 becomes 4, and 8 becomes 9, which is out
                // of range and wraps to 1. A stored 0 also becomes 1.
                int scaleMode = this.state.activity.getPlayer().scaleMode;
                int last = new IntRange(1, 8).getLast();
                int nextScale = scaleMode + 1;
                if (!(1 <= nextScale && nextScale <= last)) {
                    nextScale = 1;
                }
                // The new mode is saved on the cached channel entry before being applied to the
                // player, so the choice stays with this channel.
                ChannelRepository.cache.getOrCreateChannel(this.state.channel).update(new LabelDefaulter(nextScale));
                PlaybackCodec player = this.state.activity.getPlayer();
                player.scaleMode = nextScale;
                player.applyVideoScale();
                break;
            }
            case 7: {
                // Picture-in-picture needs API 26 or later. Older systems get a toast, and the
                // action still counts as handled.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.state.activity.enterPipMode();
                    break;
                }
                DeviceUtils.INSTANCE.showToast(this.state.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.err_need_newer_android), null);
                break;
            }
            case 8: {
                // Finds the channel to switch back to: first the weak reference in CacheHolder,
                // then the first element of state.lastChannelPair.
                WeakReference<Channel> weakReference = CacheHolder.playerRef;
                Channel previous;
                if (weakReference == null || (previous = weakReference.get()) == null) {
                    kotlin.Pair<?, ?> lastChannelPair = this.state.lastChannelPair;
                    if (lastChannelPair != null) {
                        previous = (Channel) lastChannelPair.getFirst();
                    } else {
                        previous = null;
                    }
                }
                // A candidate equal to the current channel is discarded, so switching back never
                // restarts the channel already playing.
                Channel other = previous == null || kotlin.jvm.internal.Intrinsics.areEqual(previous, this.state.channel) ? null : previous;
                // The current channel is passed in a list, alongside the candidate, when resolving
                // the target.
                Channel resolveTarget = Lazies.resolveChannel(this.activity, other, CollectionsKt.listOfNotNull(this.state.channel));
                if (resolveTarget != null) {
                    this.activity.mediaSessionHolder.getValue().startPlayback(resolveTarget);
                    break;
                }
                // When no target resolves and only one provider is configured, a channel browser
                // opens instead.
                if (PlaylistRepository.INSTANCE.isSingleProviderOnly()) {
                    // The holder starts with NoOpCallback and is set to selectHandler before the
                    // first invoke. The ForwardingSelectHandler built inside the handler therefore
                    // reads a holder that already contains it.
                    final Ref.ObjectRef callbackRef = new Ref.ObjectRef<>();
                    callbackRef.element = NoOpCallback.INSTANCE;
                    final class ChannelSelectHandler extends Lambda implements Function2 {
                        @Override
                        public Object invoke(Object o5, Object o6) {
                            CategoryItem category = (CategoryItem) o5;
                            Channel channel = (Channel) o6;
                            new ChannelBrowseWidget(category, null, null, channel, new ForwardingSelectHandler(PlayerKeyHandler.this, callbackRef), null, 38).show(PlayerKeyHandler.this.activity);
                            return Unit.INSTANCE;
                        }

                        public ChannelSelectHandler() {
                            super(2);
                        }
                    }
                    ChannelSelectHandler selectHandler = new ChannelSelectHandler();
                    callbackRef.element = selectHandler;
                    Breadcrumbs breadcrumb = this.state.breadcrumb;
                    // The browser opens at the breadcrumb's first category, or null, with the
                    // current channel preselected.
                    selectHandler.invoke(breadcrumb != null ? breadcrumb.getFirstPayload() : null, this.state.channel);
                }
                break;
            }
            case 9: {
                // The player finishes before StudioActivity starts, receiving the current
                // channel's name and, if a different source channel is set, that name as channel2.
                this.state.activity.finish();
                PlayerActivity playerActivity2 = this.state.activity;
                Intent intent = new Intent(playerActivity2, StudioActivity.class);
                intent.putExtra("channel", this.state.channel.name);
                Channel source = this.activity.mediaSessionHolder.getValue().getSource();
                if (source != null && !kotlin.jvm.internal.Intrinsics.areEqual(source, this.state.channel)) {
                    intent.putExtra("channel2", source.name);
                }
                this.state.activity.startActivity(intent);
                break;
            }
            case 10: {
                PipController value = this.activity.mediaSessionHolder.getValue();
                // A locked overlay is unlocked through toggleControls before hide is called.
                if (value.overlayLocked) {
                    value.toggleControls();
                }
                value.hide();
                break;
            }
            // Restarts only while the media session view is showing. Otherwise the action does
            // nothing but still counts as handled.
            case 11:
                if (this.activity.mediaSessionHolder.getValue().isShowing()) {
                    this.activity.mediaSessionHolder.getValue().restartIfNeeded();
                }
                break;
            case 12:
                new ItemMenu(this.state).showParametersMenu();
                break;
            // Track menus differ by the type passed in: 2 for video, 1 for audio, 3 for subtitles,
            // each with its own title.
            case 13:
                new ItemMenu(this.state).showTrackMenu(2, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.media_tracks_video), false);
                break;
            case 14:
                new ItemMenu(this.state).showTrackMenu(1, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.media_tracks_audio), false);
                break;
            case 15:
                new ItemMenu(this.state).showTrackMenu(3, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.media_tracks_sub), false);
                break;
            case 16:
                new ItemMenu(this.state).showCodecMenu(null);
                break;
            case 17:
                ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, this.state.channel, this.state.activity, null, null, null, 28);
                break;
            case 18:
                ItemMenu.Companion.showEpgMenu(this.activity, PlaybackController.getStreamInfoDefault(this.state, false, 1));
                break;
            // Opens a seek dialog that reports a signed number, converted with
            // RandomUtils.minutes.
            case 19: {
                final class SeekValueHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        int seekValue = ((Number) o).intValue();
                        PlaybackController controller = PlayerKeyHandler.this.state;
                        // In mode 0 only negative values act, seeking backward by the converted
                        // amount. Zero or positive values do nothing.
                        if (controller.mode == 0) {
                            if (seekValue < 0) {
                                DetailsRouter.INSTANCE.seekBy(controller, false, (int) app.util.RandomUtils.minutes(-seekValue));
                            }
                        } else if (seekValue != 0) {
                            // In other modes the converted value is divided by one seek step,
                            // SEEK_STEP_SECONDS × 1000, giving a step count for the seeking
                            // overlay. A count of 0 clears lastStamp.
                            PlayerActivity playerActivity = PlayerKeyHandler.this.activity;
                            long seekTime = app.util.RandomUtils.minutes(seekValue);
                            int steps = (int) (seekTime / (AppSettings2.SEEK_STEP_SECONDS.getInt(false) * 1000L));
                            // Unlike the key-driven steps, this stamp stores time 0 instead of the
                            // current time.
                            playerActivity.lastStamp = steps != 0 ? new TimedStamp(steps, 0L) : null;
                            PlayerKeyHandler.this.activity.getOverlayLayer().setMode(PlayerLayerOverlayView.OverlayMode.Seeking);
                        }
                        return Unit.INSTANCE;
                    }

                    public SeekValueHandler() {
                        super(1);
                    }
                }
                new SeekWidget().showSeekDialog(this.activity, new SeekValueHandler());
                break;
            }
            // One step back. In mode 1 the pending counter drops by 1 (for example, 1 becomes 0
            // and clears lastStamp). Otherwise a channel flagged adult seeks back by
            // SEEK_STEP_SECONDS × 1000.
            case 20: {
                PlaybackController playbackController = this.state;
                if (playbackController.mode == 1) {
                    PlayerActivity playerActivity3 = this.activity;
                    TimedStamp timedStamp = playerActivity3.lastStamp;
                    long currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                    int sequence = (timedStamp != null ? timedStamp.sequence : 0) - 1;
                    playerActivity3.lastStamp = sequence != 0 ? new TimedStamp(sequence, currentTimeMillis) : null;
                    this.activity.getOverlayLayer().setMode(overlayMode);
                    break;
                }
                if (playbackController.channel.adult) {
                    DetailsRouter.INSTANCE.seekBy(playbackController, false, AppSettings2.SEEK_STEP_SECONDS.getInt(false) * 1000);
                }
                break;
            }
            // One step forward. This applies only in mode 1; other modes do nothing.
            case 21:
                if (this.state.mode == 1) {
                    PlayerActivity playerActivity4 = this.activity;
                    TimedStamp timedStamp2 = playerActivity4.lastStamp;
                    long currentTimeMillis2 = System.currentTimeMillis() + AppGlobals.timeOffset;
                    int sequence = (timedStamp2 != null ? timedStamp2.sequence : 0) + 1;
                    playerActivity4.lastStamp = sequence != 0 ? new TimedStamp(sequence, currentTimeMillis2) : null;
                    this.activity.getOverlayLayer().setMode(overlayMode);
                }
                break;
            case 22:
                // If ClockUtils.adjustVolume reports failure, the method returns false without
                // showing the volume overlay or calling afterAction.
                if (!ClockUtils.adjustVolume(-1, this.state.activity.getPlayer())) {
                    return false;
                }
                this.activity.getOverlayLayer().setMode(overlayMode2);
                break;
            case 23:
                if (!ClockUtils.adjustVolume(1, this.state.activity.getPlayer())) {
                    return false;
                }
                this.activity.getOverlayLayer().setMode(overlayMode2);
                break;
            // Shows the volume seek bar fully opaque and gives it focus, so D-pad keys adjust it
            // directly.
            case 24:
                this.activity.getOverlayLayer().getSeek_bar_volume().setAlpha(1.0f);
                this.activity.getOverlayLayer().getSeek_bar_volume().setVisibility(0);
                this.activity.getOverlayLayer().getSeek_bar_volume().requestFocus();
                break;
            case 25: {
                PlaybackCodec player = this.state.activity.getPlayer();
                boolean muteToggled;
                try {
                    // With USE_PLAYER_VOLUME on, mute is setting "121" toggled between 0 and 100;
                    // a missing value reads as 100, so the first toggle gives 0. applyVolume then
                    // pushes the value to the player.
                    if (AppSettings2.USE_PLAYER_VOLUME.getBoolean(true)) {
                        AppInitializer settings = ChannelRepository.settings;
                        settings.writeSetting("121", settings.readInt("121", 100) != 0 ? 0 : 100);
                        player.applyVolume();
                        muteToggled = true;
                    } else {
                        // The AudioManager is created once and cached in ClockUtils for later
                        // calls.
                        if (ClockUtils.audioManager == null) {
                            ClockUtils.audioManager = (AudioManager) AppBase.instance.getSystemService("audio");
                        }
                        // A device with fixed volume cannot be muted, so the action reports
                        // failure.
                        if (ClockUtils.audioManager.isVolumeFixed()) {
                            muteToggled = false;
                        } else {
                            // The current mute state of the music stream decides whether to send
                            // mute or unmute.
                            boolean streamMute = ClockUtils.audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
                            // Flag 0 requests no system volume UI.
                            ClockUtils.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, !streamMute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
                            muteToggled = true;
                        }
                    }
                } catch (SecurityException e) {
                    // A SecurityException from the audio service is treated as failure rather than
                    // rethrown.
                    muteToggled = false;
                }
                // A failed toggle returns false and skips the overlay and afterAction.
                if (!muteToggled) {
                    return false;
                }
                this.activity.getOverlayLayer().setMode(overlayMode2);
                break;
            }
            // The channel browser opens positioned on the current channel, unless SHOW_DETAILS
            // routes to the category view.
            case 26:
                if (this.activity.isIdle()) {
                    if (AppSettings2.SHOW_DETAILS.getBoolean(false)) {
                        DetailsRouter.INSTANCE.openCategory(this.state, null);
                        break;
                    }
                    new ChannelPlayerLauncher(this.state, 5, null, null, this.state.channel, 12).launch(this.activity);
                }
                break;
            case 27: {
                PlaybackController playbackController3 = this.state;
                // In mode 1 the current channel plays again in mode 0 with no programme.
                if (playbackController3.mode == 1) {
                    PlayerActivity.runPlaybackDefault(playbackController3.activity, 0, null, playbackController3.channel, null, 0, 0L, false, 112);
                    break;
                }
                // Otherwise a channel flagged adult schedules RecordHandler through
                // ChannelRepository. When stream info is available, it logs the channel number and
                // starts playback of that programme in mode 1.
                if (playbackController3.channel.adult) {
                    final class RecordHandler extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            EventRecord record = PlaybackController.getStreamInfoDefault(PlayerKeyHandler.this.state, false, 1);
                            if (record != null) {
                                AnalyticsLog.trackChannel(PlayerKeyHandler.this.state.channel.number);
                                PlayerActivity playerActivity = PlayerKeyHandler.this.state.activity;
                                Programme programme = new Programme(record);
                                PlaybackController controller = PlayerKeyHandler.this.state;
                                PlayerActivity.runPlaybackDefault(playerActivity, 1, programme, controller.channel, controller.breadcrumb, 1, 0L, false, 96);
                            }
                            return Unit.INSTANCE;
                        }

                        public RecordHandler() {
                            super(0);
                        }
                    }
                    ChannelRepository.schedule$default(ChannelRepository.INSTANCE, null, new RecordHandler(), 1);
                }
                break;
            }
            // Jumps 60,000 ms with direction flag true; the next case uses false. Both act only in
            // mode 0 on channels flagged adult.
            case 28: {
                PlaybackController playbackController5 = this.state;
                if (playbackController5.mode == 0 && playbackController5.channel.adult) {
                    DetailsRouter.INSTANCE.seekBy(playbackController5, true, 60000);
                }
                break;
            }
            case 29: {
                PlaybackController playbackController6 = this.state;
                if (playbackController6.mode == 0 && playbackController6.channel.adult) {
                    DetailsRouter.INSTANCE.seekBy(playbackController6, false, 60000);
                }
                break;
            }
            case 30:
                new ItemMenu(this.state).show2(this.activity);
                break;
            // The quick switch opens with flag false here and true in the next case, and both
            // require an idle activity.
            case 31:
                if (this.activity.isIdle()) {
                    this.activity.showQuickSwitch(false);
                }
                break;
            case 32:
                if (this.activity.isIdle()) {
                    this.activity.showQuickSwitch(true);
                }
                break;
            case 33:
                DetailsRouter.INSTANCE.recallChannel(this.state);
                break;
            // A ready player resyncs its position. Otherwise playback launches again.
            case 34: {
                if (this.state.activity.getPlayer().isReadyToPlay()) {
                    this.state.activity.getPlayer().syncPosition();
                    break;
                }
                this.state.activity.getPlayer().launchPlayback(false);
                break;
            }
            // Voice search needs speech support, then premium. Without speech support nothing
            // happens, and the action still counts as handled.
            case 35: {
                if ((Boolean) ((Lazy) DeviceUtils.speechAvailable).getValue()) {
                    if (AppBase.getInstance().isPremium()) {
                        new SearchDialog(this.activity, null, false, true, true, null, null, 102);
                        break;
                    }
                    DeviceUtils.INSTANCE.showToast(this.state.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.feature_requires_premium), null);
                }
                break;
            }
            case 36:
                break;
            // Shows the brightness seek bar fully opaque with focus, in the same way as the volume
            // bar.
            case 37:
                this.activity.getOverlayLayer().getSeek_bar_brightness().setAlpha(1.0f);
                this.activity.getOverlayLayer().getSeek_bar_brightness().setVisibility(0);
                this.activity.getOverlayLayer().getSeek_bar_brightness().requestFocus();
                break;
            case 38:
                new SearchDialog(this.activity, null, false, true, false, null, null, 118);
                break;
            case 39:
                new QuickSettingsMenu(this.activity, null, 2);
                break;
            case 40:
                // Toggles reloading, and the toast appears only when locking. The marker shows
                // only while locked.
                if (this.state.reloading ^= true) {
                    DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.screen_is_locked), null);
                }
                // The marker follows the new lock state, whichever way it was toggled.
                this.activity.getOverlayLayer().getMarkerLocked$tv_release().setVisibility(!this.state.reloading ? View.GONE : View.VISIBLE);
                break;
            // Opens the browser in another category taken from the recent list, so this action
            // moves away from the current category.
            case 41:
                if (this.activity.isIdle()) {
                    CategoryItem category = this.state.channel.category;
                    ChannelGuide channelGuide = ChannelRepository.guide;
                    // The programs listed for the recent category are turned, one per element,
                    // into their channels' categories.
                    Iterable listPrograms = ChannelGuide.listPrograms$default(channelGuide, (CategoryItem) ((Lazy) CategoryHandler.recentCategory).getValue(), false, false, false, false, 30);
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listPrograms, 10));
                    for (Channel channel : (Iterable<Channel>) listPrograms) {
                        arrayList.add(channel.category);
                    }
                    Object found = null;
                    // Picks the first category that differs from the current one. For example,
                    // with categories [A, A, B] and current A, B is chosen.
                    for (Object next : arrayList) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual((CategoryItem) next, category)) {
                            found = next;
                            break;
                        }
                    }
                    CategoryItem otherCategory = (CategoryItem) found;
                    // If every entry matches or the list is empty, the current category is kept. A
                    // null current category falls back to favorites.
                    if (otherCategory == null) {
                        if (category == null) {
                            category = (CategoryItem) ((Lazy) CategoryHandler.favoriteCategory).getValue();
                        }
                    } else {
                        category = otherCategory;
                    }
                    new ChannelPlayerLauncher(this.state, 1, null, category, null, 20).launch(this.activity);
                }
                break;
            case 42:
                // Favorite toggling needs a FAVORITE_INDEX of 0 or more. Below that, the action
                // does nothing.
                if (AppSettings2.FAVORITE_INDEX.getInt(false) >= 0) {
                    ChannelCache channelCache = ChannelRepository.cache;
                    // The toast names the channel and whether it was removed from or added to
                    // favorites.
                    if (channelCache.hasFavorite(this.state.channel)) {
                        channelCache.setFavorite(this.state.channel, false);
                        DeviceUtils.INSTANCE.showToast(this.activity, this.state.channel.getDisplayName() + ": " + AppBase.getInstance().getString(wl.ukrainske.tv.R.string.player_menu_favorite_off_details), null);
                        break;
                    }
                    channelCache.setFavorite(this.state.channel, true);
                    DeviceUtils.INSTANCE.showToast(this.activity, this.state.channel.getDisplayName() + ": " + AppBase.getInstance().getString(wl.ukrainske.tv.R.string.player_menu_favorite_on_details), null);
                }
                break;
            case 43: {
                PlayerActivity playerActivity = this.state.activity;
                BrightnessOverlay.INSTANCE.showBrightnessDialog(playerActivity, playerActivity.getTopLayer(), null);
                break;
            }
            case 44:
                new ItemMenu(this.state).showSleepTimerMenu(this.state);
                break;
            case 45:
                this.state.activity.finish();
                break;
            case 46: {
                // Only the first playlist returned by getPlaylists(true) is opened. With none,
                // nothing happens.
                PlaylistRepository.Playlist provider = CollectionsKt.firstOrNull(PlaylistRepository.INSTANCE.getPlaylists(true));
                if (provider != null) {
                    new ProviderApplyWidget(provider, true, null, null, 12).show(this.activity);
                }
                break;
            }
            case 47: {
                // Event details open only when stream info exists for the current channel.
                EventRecord streamInfo = this.state.getStreamInfo(true);
                if (streamInfo != null) {
                    new EventSheet(streamInfo, true).show(this.activity);
                }
                break;
            }
            case 48:
                new ItemMenu(this.state).showSourcesMenu();
                break;
            case 49: {
                // With fewer than two candidate modes there is nothing to choose from, so the user
                // gets a not-supported toast.
                List candidateModes = DisplayModeSelector.instance.getCandidateModes(this.activity);
                if (candidateModes.size() < 2) {
                    DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.not_supported_by_device), null);
                    break;
                }
                ActionSheet actionSheet = new ActionSheet(AppBase.getInstance().getString(wl.ukrainske.tv.R.string.use_fixed_screen_res), null, false, 6);
                // Sorted ascending by pixel count times refresh rate, then reversed, so the most
                // demanding mode is listed first.
                Iterator iterator = CollectionsKt.reversed(CollectionsKt.sortedWith(candidateModes, new DisplayModeComparator<>())).iterator();
                while (iterator.hasNext()) {
                    Display.Mode mode = (Display.Mode) iterator.next();
                    // Each item holds its own Display.Mode and, when picked, writes that mode's id
                    // into the window's preferredDisplayModeId.
                    final class ModeApplier extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            Window window = PlayerKeyHandler.this.activity.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                if (attributes != null) {
                                    // The attributes are set back on the window, so the new
                                    // preferred mode is applied.
                                    attributes.preferredDisplayModeId = mode.getModeId();
                                    PlayerKeyHandler.this.activity.getWindow().setAttributes(attributes);
                                }
                            }
                            return Unit.INSTANCE;
                        }

                        public ModeApplier() {
                            super(0);
                        }
                    }
                    // The label reads width×height, refresh rate and "fps".
                    ActionSheet.addItem(actionSheet,
                            mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + ", " + mode.getRefreshRate()
                            + " fps", 0, null, 0, null, false, false, null, null, null, null, null, false, null,
                            null, null, null, null, new ModeApplier(), 262142);
                }
                actionSheet.show(this.activity);
                break;
            }
            case 50: {
                PlayerActivity playerActivity = this.activity;
                // The channel-map edit is built once and either runs directly or is handed to the
                // code prompt.
                Function0<Unit> edit = new ChannelMapAction(this.state.channel, playerActivity);
                // The code prompt is required only when RESTRICT_EDITING is on, the app is premium
                // and RestrictedCode is locked. Any other combination runs the edit at once.
                if (AppSettings2.RESTRICT_EDITING.getBoolean(false)) {
                    if (AppBase.getInstance().isPremium()) {
                        RestrictedCode restrictedCode = RestrictedCode.INSTANCE;
                        if (restrictedCode.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(playerActivity, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.editing_is_restricted), null);
                            // The edit is wrapped in ProtectedCall and handed to the prompt
                            // instead of running here.
                            RestrictedCode.showCodePrompt(restrictedCode, playerActivity, false, new ProtectedCall(edit), 2);
                            break;
                        }
                    }
                }
                edit.invoke();
                break;
            }
            case 51: {
                // Opens a list browser of channels, and picking one plays it through
                // DetailsRouter.
                ChannelPickerMenu channelPickerMenu = new ChannelPickerMenu(this.activity, null, 2);
                final class ChannelPicked extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        Channel channel = (Channel) o;
                        DetailsRouter.INSTANCE.playChannel(PlayerKeyHandler.this.activity, channel, null);
                        return Unit.INSTANCE;
                    }

                    public ChannelPicked() {
                        super(1);
                    }
                }
                new ListBrowseWidget(channelPickerMenu, null, new ChannelPicked(), 2).show(this.activity);
                break;
            }
            // Opens a list browser of programmes and hands the picked channel and programme to
            // ProgrammePicked.
            case 52: {
                QueryState queryState = new QueryState(this.activity, null, 2);
                final class ProgrammePicked extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object o, Object o1) {
                        Channel channel = (Channel) o;
                        Programme programme = (Programme) o1;
                        // A programme whose start is later than channel.remainingMillis() and
                        // whose end is before now plays directly. Any other programme opens its
                        // detail sheet.
                        if (programme.getStartMillis() > channel.remainingMillis()) {
                            long end = programme.getEndMillis();
                            if (end < System.currentTimeMillis() + AppGlobals.timeOffset) {
                                DetailsRouter.INSTANCE.playProgramme(PlayerKeyHandler.this.activity, channel, programme, null);
                                return Unit.INSTANCE;
                            }
                        }
                        new TreeNode(programme, PlayerKeyHandler.this.activity, null, 4).showSheet();
                        return Unit.INSTANCE;
                    }

                    public ProgrammePicked() {
                        super(2);
                    }
                }
                new ListBrowseWidget(queryState, new ProgrammePicked(), null, 4).show(this.activity);
                break;
            }
            case 53: {
                ActionSheet actionSheet = new ActionSheet(AppBase.getInstance().getString(wl.ukrainske.tv.R.string.cfg_video_effect), null, true, 2);
                // One sheet item per VIDEO_EFFECTS entry. The label is computed from the entry's
                // function when the sheet is built, and the key is passed to applyOverlayEffect.
                Iterator<Map.Entry<String, Function0<String>>> iterator = AppSettings2.VIDEO_EFFECTS.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Function0<String>> entry = iterator.next();
                    String effect = entry.getKey();
                    final class EffectApplier extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            PlayerKeyHandler.this.activity.applyOverlayEffect(effect);
                            return Unit.INSTANCE;
                        }

                        public EffectApplier() {
                            super(0);
                        }
                    }
                    ActionSheet.addItem(actionSheet, entry.getValue().invoke(), 0, null, 0, null, false, false, null, null, null,
                            null, null, false, null, null, null, null, null, new EffectApplier(), 262142);
                }
                actionSheet.show(this.activity);
                break;
            }
            case 54:
                MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.activity, null, null, false, 14);
                break;
            case 55: {
                // The number dialog starts at the given number, or 17 when none is passed.
                int value = num != null ? num.intValue() : 17;
                new NumberDialog(value, this.state).show();
                break;
            }
            // Ordinals without a branch, including 0, return false and skip afterAction.
            default:
                return false;
        }
        // Every handled branch that breaks out of the switch reports the item's code to the
        // activity before returning true.
        this.activity.afterAction(channelItem.code);
        return true;
    }
}
