/*
 * Shows a management sheet for one channel when invoked, titled with the channel's code, and holds
 * the small actions its items run. Each of the three item pairs (show or hide, allow or restrict
 * access, child lock off or on) is picked by a flag in the channel's ChannelMeta from
 * ChannelRepository.cache, so the sheet offers the item matching the flag's current state. The
 * access and child-lock actions apply their change through applyToSources to every channel in the
 * list the media source repository returns. Nothing is shown when the channel is null or the
 * cached child-mode setting is true.
 */
package app.channels3;

import android.app.Activity;
import app.channels.Channel;
import app.core.LocaleHelper;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.events.RestrictedCode;
import kotlin.jvm.internal.Intrinsics;
import app.player.menu.ActionSheet;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import wl.ukrainske.tv.R;

public final class ChannelMenuAction extends Lambda implements Function0 {
    public final Channel channel;
    public final Activity activity;
    /**
     * The callbacks are only passed on: all three go to OpenChannelEditorAction as the sheet is
     * built, and onDone with the activity also goes to ChannelSaveAction for the hide item.
     */
    public final Function0<Unit> onDone;
    public final Function1<Channel, Unit> onProgramAction;
    public final Function1<ActionSheet, Unit> onChannelAction;

    public ChannelMenuAction(Channel channel, Activity activity, Function0<Unit> onDone,
                             Function1<? super Channel, Unit> onProgramAction,
                             Function1<? super ActionSheet, Unit> onChannelAction) {
        super(0);
        this.channel = channel;
        this.activity = activity;
        this.onDone = onDone;
        this.onProgramAction = (Function1<Channel, Unit>) onProgramAction;
        this.onChannelAction = (Function1<ActionSheet, Unit>) onChannelAction;
    }

    /** Runs a change on the channel and on its other sources. */
    public static void applyToSources(Channel channel, Function1<Channel, ?> change) {
        // When getSourcesFor returns null the change runs on the channel alone. A returned list is
        // used as it stands, so an empty list runs the change on nothing, this channel included.
        // The change's return value is ignored.
        java.util.List<Channel> sources = app.events.MediaSourceRepository.INSTANCE.getSourcesFor(channel);
        for (Channel source : sources != null ? sources : java.util.Collections.singletonList(channel)) {
            change.invoke(source);
        }
    }

    /** Lifting a restriction needs the parental code first. */
    public static final class AllowAccessAction extends Lambda implements Function0 {
        public final Channel channel;
        public final Activity activity;

        public AllowAccessAction(Channel channel, Activity activity) {
            super(0);
            this.channel = channel;
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // The source changes live inside the callback given to RestrictedCode.checkCodeAndRun,
            // so they happen only when that call runs the callback; a NotifyFavoriteAction is then
            // built and invoked once per source.
            RestrictedCode.INSTANCE.checkCodeAndRun(activity, () -> {
                applyToSources(channel, source -> new NotifyFavoriteAction(source).invoke());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
    }

    public static final class RestrictAccessAction extends Lambda implements Function0 {
        public final Channel channel;

        public RestrictAccessAction(Channel channel) {
            super(0);
            this.channel = channel;
        }

        @Override
        public Object invoke() {
            // ApplyChannelFlagAction.INSTANCE is the shared change run on each source; unlike
            // lifting a restriction, this path does not go through RestrictedCode.
            applyToSources(channel, ApplyChannelFlagAction.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    public static final class ChildLockOnAction extends Lambda implements Function0 {
        public final Channel channel;

        public ChildLockOnAction(Channel channel) {
            super(0);
            this.channel = channel;
        }

        @Override
        public Object invoke() {
            // The child lock is turned on by running SetOverrideTrueAction.INSTANCE on each
            // source, with no code check.
            applyToSources(channel, SetOverrideTrueAction.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    public static final class ChildLockOffAction extends Lambda implements Function0 {
        public final Channel channel;

        public ChildLockOffAction(Channel channel) {
            super(0);
            this.channel = channel;
        }

        @Override
        public Object invoke() {
            // ClearOverrideAction.INSTANCE is run on each source, again with no code check.
            applyToSources(channel, ClearOverrideAction.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        Function0<Unit> onDone = this.onDone;
        Activity activity = this.activity;
        ActionSheet menu;
        ChannelMeta meta;
        Function1<Channel, Unit> onProgramAction = this.onProgramAction;
        Function1<ActionSheet, Unit> onChannelAction = this.onChannelAction;
        Channel channel = this.channel;
        // One icon serves both child-lock items; only their label and action differ.
        MaterialDrawableBuilder.IconValue childIcon = MaterialDrawableBuilder.IconValue.BABY_FACE;
        if (channel != null) {
            // LocaleHelper.cachedRtl caches the AppSettings2.childModeEnabled value, false when
            // unset, after its first read, so later menus skip the settings lookup. While the
            // cached value is true the method returns Unit without building a sheet.
            Boolean rtl = LocaleHelper.cachedRtl;
            if (rtl == null) {
                rtl = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = rtl;
            }
            if (!rtl) {
                // The sheet is titled with channel.code and given an OpenChannelEditorAction that
                // carries all three callbacks; the other constructor arguments are passed as they
                // stand.
                menu = new ActionSheet(channel.code,
                        new OpenChannelEditorAction(channel, activity, onDone, onProgramAction, onChannelAction),
                        false, 4);
                // The metadata is fetched once and read for all three flags, so the items reflect
                // its state at the moment the sheet is built.
                meta = ChannelRepository.cache.getOrCreateChannel(channel);
                // Comparing with Boolean.TRUE treats a null flag as false, so a channel with no
                // stored values gets the hide, restrict access and child-lock-on items.
                boolean isHidden = Intrinsics.areEqual(meta.hide, Boolean.TRUE);
                if (isHidden) {
                    ActionSheet.addItem(menu, null, R.string.ch_manage_show, null, 0, null, false, true, null,
                            MaterialDrawableBuilder.IconValue.EYE, null, null, null, false, null, null, null,
                            null, null, new ChannelUpdateAction(channel), 261821);
                } else {
                    ActionSheet.addItem(menu, null, R.string.channel_more_hide_desc, null, 0, null, false, true,
                            null, MaterialDrawableBuilder.IconValue.EYE_OFF, null, null, null, false, null, null,
                            null, null, null, new ChannelSaveAction(channel, onDone, activity), 261821);
                }

                boolean isRestricted = Intrinsics.areEqual(meta.restricted, Boolean.TRUE);
                if (isRestricted) {
                    ActionSheet.addItem(menu, null, R.string.ch_man_allow_access, null, 0, null, false, false, null,
                            MaterialDrawableBuilder.IconValue.LOCK_OPEN, null, null, null, false, null, null, null,
                            null, null, new AllowAccessAction(channel, activity), 261885);
                } else {
                    ActionSheet.addItem(menu, null, R.string.ch_man_restrict_access, null, 0, null, false, false,
                            null, MaterialDrawableBuilder.IconValue.LOCK, null, null, null, false, null, null,
                            null, null, null, new RestrictAccessAction(channel), 261885);
                }

                boolean isChild = Intrinsics.areEqual(meta.child, Boolean.TRUE);
                if (isChild) {
                    ActionSheet.addItem(menu, null, R.string.ch_manage_child_off, null, 0, null, false, true, null,
                            childIcon, null, null, null, false, null, null, null, null, null,
                            new ChildLockOffAction(channel), 261821);
                } else {
                    ActionSheet.addItem(menu, null, R.string.ch_manage_child_on, null, 0, null, false, true, null,
                            childIcon, null, null, null, false, null, null, null, null, null,
                            new ChildLockOnAction(channel), 261821);
                }

                // Shown over the activity only after all three items have been added.
                menu.show(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
