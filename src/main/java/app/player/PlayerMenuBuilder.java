/*
 * Builds entries of a player menu for a VodPlayActivity, each made of lambdas for title, icon,
 * action and the enabled and visible checks, so text and state are read from the PlayerController
 * whenever a lambda is invoked rather than fixed at construction. Inner entry classes hand their
 * lambdas to MenuEntry with a defaults mask that supplies the checks they leave out. Actions
 * change controller state, queue a runnable on AppGlobals.mainHandler, or build and show an
 * ActionSheet or SearchDialog. Lambdas needing state reach the builder's activity and controller
 * through an owner field; stateless ones are shared singletons.
 */
package app.player;

import app.epg.EventRecord;
import app.common.AppGlobals;
import app.core.DetailsRouter;
import app.player.menu.ActionSheet;
import app.player.menu.SearchDialog;
import app.player2.TrackHelper;
import app.text.StringConcat;
import app.vod.parse.CatalogItem;
import com.google.android.exoplayer2.Player;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import studio.daldefen.ottnavigator.VodPlayActivity;
import wl.ukrainske.tv.R;

public final class PlayerMenuBuilder {
    /**
     * Used for the playback-parameters sheet, DetailsRouter and the SearchDialog; the tracks sheet
     * is shown on the controller's activity instead.
     */
    public final VodPlayActivity activity;
    /**
     * Controller whose player, intent data, track selector and aspect mode the lambdas read and
     * change; it is shared by every entry made from this builder.
     */
    public final PlayerController playerState;

    public PlayerMenuBuilder(VodPlayActivity vodPlayActivity, PlayerController playerController) {
        this.activity = vodPlayActivity;
        this.playerState = playerController;
    }

    /**
     * Keeps title, icon, action and checks as suppliers the menu can invoke again to refresh text
     * and state; selected is the only value fixed when the entry is built.
     */
    public static class MenuEntry {
        public final Function0<String> title;
        public final boolean selected;
        public final Function0<MaterialDrawableBuilder.IconValue> icon;
        public final Function0<Unit> action;
        public final Function0<Boolean> enabled;
        public final Function0<Boolean> visible;

        // Kotlin default-arguments constructor: set bits of defaultsMask select the default values
        public MenuEntry(Function0 title, boolean selected, Function0 icon, Function0 action, Function0 enabled, Function0 visible, int unused, int defaultsMask) {
            // Bit 0x10 swaps enabled and bit 0x20 swaps visible for TrueSupplier, the default
            // that always holds. A null passed without its bit stays null.
            Function0 enabledCheck = (defaultsMask & 0x10) != 0 ? TrueSupplier.INSTANCE : enabled;
            Function0 visibleCheck = (defaultsMask & 0x20) != 0 ? TrueSupplier.INSTANCE : visible;
            // Bit 2 forces selected to false whatever value was passed in.
            boolean selectedValue = (defaultsMask & 2) != 0 ? false : selected;
            this.title = title;
            this.selected = selectedValue;
            this.icon = icon;
            this.action = action;
            this.enabled = enabledCheck;
            this.visible = visibleCheck;
        }
    }

    public final class AutoStartMenuItem extends MenuEntry {
        public AutoStartMenuItem() {
            // Mask 80 has bit 0x10 set but not 0x20 or 2, so the null enabled becomes TrueSupplier
            // while AutoStartVisible and the passed true are kept.
            super(AutoStartTitle.INSTANCE, true, new AutoStartIcon(PlayerMenuBuilder.this), new AutoStartToggle(PlayerMenuBuilder.this), null,
                    new AutoStartVisible(PlayerMenuBuilder.this), 0, 80);
        }
    }

    public static final class AutoStartTitle extends Lambda implements Function0 {
        /**
         * Stateless lambdas like this one are single shared instances; lambdas that need the
         * controller are created per entry with the builder as owner.
         */
        public static final AutoStartTitle INSTANCE = new AutoStartTitle();

        public AutoStartTitle() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppBase appBase = AppBase.EMPTY;
            // The string is looked up on every invocation, not cached when the entry is made.
            return AppBase.getInstance().getString(R.string.auto_start_next_episode);
        }
    }

    public static final class AutoStartIcon extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public AutoStartIcon(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // Mirrors the intent data's premium flag that AutoStartToggle flips: true shows the
            // switch on, false shows it off.
            return owner.playerState.getIntentData().premium ? MaterialDrawableBuilder.IconValue.TOGGLE_SWITCH
                    : MaterialDrawableBuilder.IconValue.TOGGLE_SWITCH_OFF;
        }
    }

    public static final class AutoStartToggle extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public AutoStartToggle(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // Inverts the flag in place on the intent data object, so AutoStartIcon reads the new
            // value the next time it is invoked.
            owner.playerState.getIntentData().premium = !owner.playerState.getIntentData().premium;
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            PlayerMenuBuilder menuBuilder = owner;
            // The delay is -1, so the check below takes the post branch and the
            // DelayedActionRunnable is queued on mainHandler with no delay.
            long delay = Integer.valueOf(-1).longValue();
            DelayedActionRunnable task = new DelayedActionRunnable(null, null, null, menuBuilder);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
            // Returns right after queueing, before the posted runnable has run.
            return Unit.INSTANCE;
        }
    }

    public static final class AutoStartVisible extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public AutoStartVisible(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            CatalogItem item = owner.playerState.getIntentData().item;
            boolean visible = false;
            EventRecord record;
            int count;
            // Shows the entry only when the intent data has an item whose record count is above
            // zero; a missing item or record counts as 0, so count 0 hides it and count 3 shows
            // it.
            if (item != null && (record = item.record) != null) {
                count = record.count;
            } else {
                count = 0;
            }
            return count > 0 ? true : visible;
        }
    }

    public final class PlaybackParamsMenuItem extends MenuEntry {
        public PlaybackParamsMenuItem() {
            // Mask 114 is 0x72: bits 0x10, 0x20 and 2 are set, so the nulls passed for enabled and
            // visible both become TrueSupplier and selected ends up false.
            super(PlaybackParamsTitle.INSTANCE, false, PlaybackParamsIcon.INSTANCE, new PlaybackParamsOpen(PlayerMenuBuilder.this), null, null, 0, 114);
        }
    }

    public static final class PlaybackParamsTitle extends Lambda implements Function0 {
        public static final PlaybackParamsTitle INSTANCE = new PlaybackParamsTitle();

        public PlaybackParamsTitle() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppBase appBase = AppBase.EMPTY;
            return AppBase.getInstance().getString(R.string.player_menu_playback_parameters_title);
        }
    }

    public static final class PlaybackParamsIcon extends Lambda implements Function0 {
        public static final PlaybackParamsIcon INSTANCE = new PlaybackParamsIcon();

        public PlaybackParamsIcon() {
            super(0);
        }

        @Override
        public Object invoke() {
            return MaterialDrawableBuilder.IconValue.TUNE_VERTICAL;
        }
    }

    public static final class PlaybackParamsOpen extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public PlaybackParamsOpen(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            AppBase appBase = AppBase.EMPTY;
            String title = AppBase.getInstance().getString(R.string.player_menu_playback_parameters_title);
            // The sheet gets the same title as the menu entry; the speed item is added before the
            // brightness one.
            ActionSheet sheet = new ActionSheet(title, null, false, 6);
            String speedTitle = AppBase.getInstance().getString(R.string.player_menu_playback_parameters_speed);
            MaterialDrawableBuilder.IconValue speedIcon = MaterialDrawableBuilder.IconValue.SPEEDOMETER;
            PlayerMenuBuilder speedOwner = owner;
            // The speed and brightness items use the same argument list and mask 261822, differing
            // only in title, icon and the action object built from this builder.
            ActionSheet.addItem(sheet, speedTitle, 0, null, 0, null, false, true, null, speedIcon, null, null, null, false, null, null, null, null,
                    null, new PlaybackSpeedSheet(speedOwner), 261822);
            String brightnessTitle = AppBase.getInstance().getString(R.string.hud_short_bright);
            MaterialDrawableBuilder.IconValue brightnessIcon = MaterialDrawableBuilder.IconValue.BRIGHTNESS_6;
            PlayerMenuBuilder brightnessOwner = owner;
            ActionSheet.addItem(sheet, brightnessTitle, 0, null, 0, null, false, true, null, brightnessIcon, null, null, null, false, null, null, null, null,
                    null, new BrightnessBarAction(brightnessOwner), 261822);
            DetailsRouter router = DetailsRouter.INSTANCE;
            PlayerMenuBuilder menuBuilder = owner;
            // DetailsRouter gets the builder's activity, the same one the sheet is shown on.
            VodPlayActivity activity = menuBuilder.activity;
            GetCredentialsAction credentialsAction = new GetCredentialsAction(menuBuilder);
            PlayerMenuBuilder expirationOwner = owner;
            // addDetails also receives two actions created from this builder; it runs before
            // sheet.show, so anything it adds to the sheet is in place when shown.
            router.addDetails(sheet, activity, credentialsAction, new GetExpirationAction(expirationOwner));
            sheet.show(owner.activity);
            return Unit.INSTANCE;
        }
    }

    public final class CodecMenuItem extends MenuEntry {
        public CodecMenuItem() {
            // Uses mask 114 like the playback-parameters entry, so it is always enabled, always
            // visible and never selected.
            super(CodecTitle.INSTANCE, false, CodecIcon.INSTANCE, new CodecSwitch(PlayerMenuBuilder.this), null, null, 0, 114);
        }
    }

    public static final class CodecTitle extends Lambda implements Function0 {
        public static final CodecTitle INSTANCE = new CodecTitle();

        public CodecTitle() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppBase appBase = AppBase.EMPTY;
            return AppBase.getInstance().getString(R.string.play_switch_codec_ext);
        }
    }

    public static final class CodecIcon extends Lambda implements Function0 {
        public static final CodecIcon INSTANCE = new CodecIcon();

        public CodecIcon() {
            super(0);
        }

        @Override
        public Object invoke() {
            return MaterialDrawableBuilder.IconValue.SWAP_HORIZONTAL;
        }
    }

    public static final class CodecSwitch extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public CodecSwitch(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            PlayerMenuBuilder menuBuilder = owner;
            // This lambda only queues an ExportRunnable for the builder; with the delay fixed at
            // -1 it is posted rather than delayed.
            long delay = Integer.valueOf(-1).longValue();
            ExportRunnable task = new ExportRunnable(null, null, null, menuBuilder);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
            return Unit.INSTANCE;
        }
    }

    public final class TracksMenuItem extends MenuEntry {
        public TracksMenuItem() {
            // Mask 114 again: always enabled and visible, not selected.
            super(TracksTitle.INSTANCE, false, TracksIcon.INSTANCE, new TracksOpen(PlayerMenuBuilder.this), null, null, 0, 114);
        }
    }

    public static final class TracksTitle extends Lambda implements Function0 {
        public static final TracksTitle INSTANCE = new TracksTitle();

        public TracksTitle() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppBase appBase = AppBase.EMPTY;
            return AppBase.getInstance().getString(R.string.media_tracks);
        }
    }

    public static final class TracksIcon extends Lambda implements Function0 {
        public static final TracksIcon INSTANCE = new TracksIcon();

        public TracksIcon() {
            super(0);
        }

        @Override
        public Object invoke() {
            return MaterialDrawableBuilder.IconValue.FORMAT_LIST_BULLETED_TYPE;
        }
    }

    public static final class TracksOpen extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public TracksOpen(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            PlayerController controller = owner.playerState;
            // A null controller throws NullPointerException here, before any string lookup or
            // sheet is built.
            Objects.requireNonNull(controller);
            AppBase appBase = AppBase.EMPTY;
            String title = AppBase.getInstance().getString(R.string.media_tracks);
            ActionSheet sheet = new ActionSheet(title, null, false, 6);
            String videoTitle = AppBase.getInstance().getString(R.string.media_tracks_video);
            TrackHelper trackLister = TrackHelper.INSTANCE;
            // Each label gets the count of tracks TrackHelper lists for the player and track
            // selector, with type 2, 1 or 3 matched to the video, audio and subtitle labels; two
            // video tracks, for example, give the video label followed by " (2)".
            ActionSheet.addItem(sheet, videoTitle + " (" + trackLister.getTracks(controller.player, controller.trackSelector, 2).size() + ")", 0, null, 0, null, false, false, null,
                    MaterialDrawableBuilder.IconValue.VIDEO, null, null, null, false, null, null, null, null, null,
                    new StepTwoAction(controller), 261886);
            // The audio and subtitle items repeat the video item's pattern with mask 261886, each
            // with its own step action bound to the controller.
            ActionSheet.addItem(sheet,
                    AppBase.getInstance().getString(R.string.media_tracks_audio) + " (" + trackLister.getTracks(controller.player, controller.trackSelector, 1).size() + ")",
                    0, null, 0, null, false, false, null, MaterialDrawableBuilder.IconValue.VOLUME_HIGH, null, null, null,
                    false, null, null, null, null, null, new StepOneAction(controller), 261886);
            ActionSheet.addItem(sheet,
                    AppBase.getInstance().getString(R.string.media_tracks_sub) + " (" + trackLister.getTracks(controller.player, controller.trackSelector, 3).size() + ")",
                    0, null, 0, null, false, false, null, MaterialDrawableBuilder.IconValue.SUBTITLES, null, null, null,
                    false, null, null, null, null, null, new StepThreeAction(controller), 261886);
            // Shown on the controller's activity, unlike the playback-parameters sheet, which uses
            // the builder's activity field.
            sheet.show(controller.activity);
            return Unit.INSTANCE;
        }
    }

    public final class PauseMenuItem extends MenuEntry {
        public PauseMenuItem() {
            // Mask 98 is 0x62: bits 0x20 and 2 are set but not 0x10, so PauseActive stays the
            // enabled check while the null visible becomes TrueSupplier.
            super(new PauseTitle(PlayerMenuBuilder.this), false, PauseIcon.INSTANCE, new PauseToggle(PlayerMenuBuilder.this), new PauseActive(PlayerMenuBuilder.this),
                    null, 0, 98);
        }
    }

    public static final class PauseTitle extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public PauseTitle(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // Read on each call, so the title updates after PauseToggle changes the play state.
            Player player = owner.playerState.player;
            String string;
            // A missing player is treated as playing, so the pause-on title shows; otherwise the
            // title follows playWhenReady and switches to the pause-off title once paused.
            if (player != null ? player.getPlayWhenReady() : true) {
                AppBase appBase = AppBase.EMPTY;
                string = AppBase.getInstance().getString(R.string.player_menu_set_pause_on_title);
            } else {
                AppBase appBase2 = AppBase.EMPTY;
                string = AppBase.getInstance().getString(R.string.player_menu_set_pause_off_title);
            }
            return string;
        }
    }

    public static final class PauseIcon extends Lambda implements Function0 {
        public static final PauseIcon INSTANCE = new PauseIcon();

        public PauseIcon() {
            super(0);
        }

        @Override
        public Object invoke() {
            return MaterialDrawableBuilder.IconValue.PAUSE;
        }
    }

    public static final class PauseToggle extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public PauseToggle(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            Player player = owner.playerState.player;
            if (player != null) {
                // Flips playWhenReady, pausing a playing player or resuming a paused one; with no
                // player the action does nothing.
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
            return Unit.INSTANCE;
        }
    }

    public static final class PauseActive extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public PauseActive(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            Player player = owner.playerState.player;
            // True only while a player exists and is not set to play when ready; with no player
            // the check is false.
            return player != null && !player.getPlayWhenReady();
        }
    }

    public final class ResizeModeMenuItem extends MenuEntry {
        public ResizeModeMenuItem() {
            // Same mask 98 as the pause entry, so ResizeModeEnabled is kept as the enabled check
            // and visible becomes TrueSupplier.
            super(new ResizeModeTitle(PlayerMenuBuilder.this), false, ResizeModeIcon.INSTANCE, new ResizeModeNext(PlayerMenuBuilder.this), ResizeModeEnabled.INSTANCE,
                    null, 0, 98);
        }
    }

    public static final class ResizeModeTitle extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public ResizeModeTitle(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            StringBuilder builder = new StringBuilder();
            AppBase appBase = AppBase.EMPTY;
            StringBuilder prefix = builder.append(AppBase.getInstance().getString(R.string.settings_player_resize_mode))
                    .append(" (");
            String mode;
            // Modes 1 to 4 and 8 use localized labels and 5 to 7 fixed ratio text; any other
            // value, such as 0, falls back to the same fit label as mode 1.
            switch (owner.playerState.aspectMode) {
                case 1:
                    mode = AppBase.getInstance().getString(R.string.player_menu_aspect_ratio_fit_details);
                    break;
                case 2:
                    mode = AppBase.getInstance().getString(R.string.player_menu_aspect_ratio_fill_details);
                    break;
                case 3:
                    mode = AppBase.getInstance().getString(R.string.player_menu_aspect_ratio_zoom_details);
                    break;
                case 4:
                    mode = AppBase.getInstance().getString(R.string.player_menu_aspect_ratio_zoom_in_details);
                    break;
                case 5:
                    mode = "16:9";
                    break;
                case 6:
                    mode = "21:9";
                    break;
                case 7:
                    mode = "18:9";
                    break;
                case 8:
                    // Mode 8 is the last one ResizeModeNext reaches before wrapping back to 1.
                    mode = AppBase.getInstance().getString(R.string.cfg_zoom_shrink);
                    break;
                default:
                    mode = AppBase.getInstance().getString(R.string.player_menu_aspect_ratio_fit_details);
                    break;
            }
            // The prefix already ends with " (", and finish receives it with the mode text and the
            // ')' that closes it.
            return StringConcat.finish(prefix, mode, ')');
        }
    }

    public static final class ResizeModeIcon extends Lambda implements Function0 {
        public static final ResizeModeIcon INSTANCE = new ResizeModeIcon();

        public ResizeModeIcon() {
            super(0);
        }

        @Override
        public Object invoke() {
            return MaterialDrawableBuilder.IconValue.RESIZE;
        }
    }

    public static final class ResizeModeNext extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public ResizeModeNext(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            PlayerController playerController = owner.playerState;
            // Example: mode 3 steps to 4, mode 8 gives 9 and wraps to 1, and an out-of-range 0
            // steps to 1.
            int next = playerController.aspectMode + 1;
            // modes cycle from 1 to 8
            playerController.aspectMode = next <= 8 ? next : 1;
            // Called only after the new mode is stored, so the controller's aspectMode already
            // holds it during the call.
            playerController.applyVideoSize();
            return Unit.INSTANCE;
        }
    }

    public static final class ResizeModeEnabled extends Lambda implements Function0 {
        public static final ResizeModeEnabled INSTANCE = new ResizeModeEnabled();

        public ResizeModeEnabled() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Constant true, so the resize entry is always enabled.
            return Boolean.TRUE;
        }
    }

    public final class SearchMenuItem extends MenuEntry {
        public SearchMenuItem() {
            // Mask 114, like the other sheet-opening entries: always enabled and visible, not
            // selected.
            super(SearchTitle.INSTANCE, false, SearchIcon.INSTANCE, new SearchOpen(PlayerMenuBuilder.this), null, null, 0, 114);
        }
    }

    public static final class SearchTitle extends Lambda implements Function0 {
        public static final SearchTitle INSTANCE = new SearchTitle();

        public SearchTitle() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppBase appBase = AppBase.EMPTY;
            return AppBase.getInstance().getString(R.string.menu_search);
        }
    }

    public static final class SearchIcon extends Lambda implements Function0 {
        public static final SearchIcon INSTANCE = new SearchIcon();

        public SearchIcon() {
            super(0);
        }

        @Override
        public Object invoke() {
            return MaterialDrawableBuilder.IconValue.MAGNIFY;
        }
    }

    public static final class SearchOpen extends Lambda implements Function0 {
        public final PlayerMenuBuilder owner;

        public SearchOpen(PlayerMenuBuilder owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // The SearchDialog is constructed for the builder's activity with the flags and mask
            // shown; the instance is not stored here.
            new SearchDialog(owner.activity, null, false, true, false, null, null, 118);
            return Unit.INSTANCE;
        }
    }
}
