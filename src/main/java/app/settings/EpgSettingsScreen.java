/*
 * Defines the EPG settings screen as one SettingsItem whose child rows come from buildItems, with
 * a stateless singleton Function1 for each label, icon, summary, option list, check and action.
 * Each singleton takes the current GuideState; most ignore it, while the checks read its isHidden,
 * isDefault, isCompact and hasUpperBound flags. Option lambdas build ordered maps from value
 * strings to display text. Actions reach outside the screen: ApplyAction opens the source editor,
 * ShowLoadDialog schedules a ScheduleRunnable that starts a load, and ResetAction schedules an
 * EpgCleanupScheduler, while StatusSummary reports the loader's progress or its last stored
 * result.
 */
package app.settings;

import app.util.RandomUtils;
import app.core.TextFormat;
import app.epg.EpgCleanupScheduler;
import app.events.AppInitializer;
import app.events.ChannelRepository;
import app.player.AppBase;
import app.player.Helpers;
import app.player.UiHelpers;
import app.text.StringConcat;
import app.util.AppUtils;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Root entry of the screen: the constructor passes EpgLabel and EpgIcon in the label and icon
 * positions the child rows also use, AvailableCheck in the position where children pass their
 * checks, and the row list as the children argument.
 */
public final class EpgSettingsScreen extends SettingsItem {
    public EpgSettingsScreen() {
        super(false, EpgLabel.INSTANCE, null, null, EpgIcon.INSTANCE,
                null, null, null, null, null, null, AvailableCheck.INSTANCE,
                buildItems(),
                null, null, false, null, null, false, true, false, false, 3663853
        );
    }

    /**
     * Rows that set a value bind to a AppSettings2 setting. The label, icon, summary, options and
     * checks are the shared singletons below, called with the current GuideState.
     */
    private static List<SettingsItem> buildItems() {
        // Arrays.asList gives a fixed-size list, so adding or removing rows at runtime throws
        // UnsupportedOperationException, while replacing one in place works. The two SettingsGroup
        // entries split the rows: the first header passes VisibleCheck and the second FieldGetter,
        // and the four rows after the second header pass null in the check position. The
        // clear-data row puts ResetAction one position before the slot ShowLoadDialog and
        // ApplyAction use, and sets the boolean after it to true. The update-frequency and
        // channel-mapping rows pass int-returning lambdas where other rows pass icon lambdas.
        return Arrays.asList(
                new SettingsItem(false, UpdateFrequencyLabel.INSTANCE, null, null, ConstantSixtyEight.INSTANCE,
                        null, AppSettings2.epgUpdateSetting, null, DurationOptions.INSTANCE, null, null, NotHiddenCheck.INSTANCE,
                        null,
                        null, null, false, null, null, false, false, true, false, 3143341
                ),
                new SettingsItem(false, ReloadLabel.INSTANCE, null, StatusSummary.INSTANCE, VisualIcon.INSTANCE,
                        null, null, null, null, null, null, null,
                        null,
                        null, ShowLoadDialog.INSTANCE, false, null, null, false, false, false, false, 4177893
                ),
                new SettingsItem(false, UserSourcesLabel.INSTANCE, null, SourcesText.INSTANCE, ProviderIcon.INSTANCE,
                        null, null, null, null, null, null, EnabledCheck.INSTANCE,
                        null,
                        null, ApplyAction.INSTANCE, false, null, null, false, true, false, false, 3651557
                ),
                new SettingsGroup(VisualLabel.INSTANCE, VisibleCheck.INSTANCE),
                new SettingsItem(false, NoTeleguideCfgLabel.INSTANCE, null, NoTeleguideLabel.INSTANCE, null,
                        null, AppSettings2.noTeleguideSetting, null, null, null, null, HiddenInverse.INSTANCE,
                        null,
                        null, null, false, null, null, false, false, true, false, 3143605
                ),
                new SettingsGroup(ExtendedLabel.INSTANCE, FieldGetter.INSTANCE),
                new SettingsItem(false, MultiThreadedLabel.INSTANCE, null, null, null, null,
                        AppSettings2.multiThreadedSetting,
                        null, null, null, null, null, null, null, null,
                        false,
                        null, null, false, false, true, false, 3145661
                ),
                new SettingsItem(false, MaxHistoryLabel.INSTANCE, null, null, HistoryIcon.INSTANCE, null,
                        AppSettings2.maxHistorySetting,
                        null, DaysOptions.INSTANCE, null, null, null, null, null, null,
                        false, null, null, false, false, true, false, 3145389
                ),
                new SettingsItem(false, MapChannelLabel.INSTANCE, null, null, ConstantFiftySix.INSTANCE, null,
                        AppSettings2.tvgMatchSetting,
                        null, TvgMatchOptions.INSTANCE, null, null, null, null, null, null, false,
                        null, null, false, false, true, false, 3145389
                ),
                new SettingsItem(false, ClearDataLabel.INSTANCE, null, null, ClearDataIcon.INSTANCE, null, null, null,
                        null, null,
                        null, null, null,
                        ResetAction.INSTANCE, null, true, null, null, false, false, true, false, 3104749
                )
        );
    }

    /**
     * Summary of the user-sources row: reads the semicolon-joined list that AddSourceAction writes
     * and turns every ';' into a newline, so "x;y" shows as "x" and "y" on two lines.
     */
    public static final class SourcesText extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final SourcesText INSTANCE = new SourcesText();

        public SourcesText() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            String v = AppSettings2.EXTRA_EPG_SOURCES.getString(false);
            // An unset setting yields null, which is returned as is instead of being passed to
            // replace.
            if (v != null) {
                v = kotlin.text.StringsKt.replace(v, ';', '\n', false);
            }
            return v;
        }
    }

    /**
     * Options for the update-frequency row, whose values are hour counts: keys "1" to "22"
     * labelled in hours, then "24", "48" up to "168" labelled as 1 to 7 days. Each call builds new
     * maps.
     */
    public static final class DurationOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final DurationOptions INSTANCE = new DurationOptions();

        public DurationOptions() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            Iterable<Integer> iterable = new kotlin.ranges.IntRange(1, 22);
            // collectionSizeOrDefault falls back to 10 here because an IntRange is not a
            // Collection; this only sizes the list.
            ArrayList<kotlin.Pair<String, String>> pairs = new ArrayList<kotlin.Pair<String, String>>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (int h : iterable) {
                String v = String.valueOf(h);
                String d = android.support.v4.media.b_2.c(R.string.hours, Helpers.newBuilder(h, ' '));
                UiHelpers.getStr(v, d, pairs);
            }
            // toMap keeps the pairs' order and, on a repeated key, the later label.
            Map<String, String> m1 = kotlin.collections.MapsKt.toMap(pairs);

            iterable = new kotlin.ranges.IntRange(1, 7);
            ArrayList<kotlin.Pair<String, String>> pairs2 = new ArrayList<kotlin.Pair<String, String>>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (int d : iterable) {
                // Day entries are stored as hours so one setting holds both kinds: day 3 becomes
                // key "72".
                int num = d * 24;
                String v = String.valueOf(num);
                String days = android.support.v4.media.b_2.c(R.string.days, Helpers.newBuilder(d, ' '));
                UiHelpers.getStr(v, days, pairs2);
            }

            // plus keeps m1's order and appends the day pairs after it; the hour keys stop at 22,
            // so no day key ("24" and up) overwrites an hour entry, but extending the hour range
            // to 24 would let the one-day label replace that hour entry.
            return kotlin.collections.MapsKt.plus(m1, pairs2);

        }
    }

    public static final class ProviderIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ProviderIcon INSTANCE = new ProviderIcon();

        public ProviderIcon() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return IconValue.ACCOUNT_BOX;
        }
    }

    /**
     * Check for the update-frequency row: passes for every state whose isHidden flag is false.
     */
    public static final class NotHiddenCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final NotHiddenCheck INSTANCE = new NotHiddenCheck();

        public NotHiddenCheck() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return !context.isHidden;
        }
    }

    /**
     * Check for the user-sources row.
     */
    public static final class EnabledCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final EnabledCheck INSTANCE = new EnabledCheck();

        public EnabledCheck() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            if (context.isHidden) {
                return false;
            }
            // With isHidden false: isDefault false passes without asking about premium; isDefault
            // true passes only when the app instance reports no premium status, so a default,
            // premium state fails.
            return !context.isDefault || !AppBase.getInstance().isPremium();
        }
    }

    /**
     * Title of the reload row, which pairs it with StatusSummary and ShowLoadDialog.
     */
    public static final class ReloadLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ReloadLabel INSTANCE = new ReloadLabel();

        public ReloadLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.settings_schedule_epg_reload);
        }
    }

    /**
     * Action of the user-sources row: opens the source editor for the current state;
     * AddSourceAction reopens the same editor after storing an entry, so the editor comes back
     * after each add.
     */
    public static final class ApplyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ApplyAction INSTANCE = new ApplyAction();

        public ApplyAction() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            EpgSourcesEditor.show(context);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Summary of the reload row, recomputed from shared state on each call: the loader's progress
     * while a load runs, otherwise the last stored load record, or an empty string when none is
     * stored.
     */
    public static final class StatusSummary extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final StatusSummary INSTANCE = new StatusSummary();

        public StatusSummary() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            String r;
            // A running load takes precedence, so the stored record is not read until the loader
            // reports it is no longer loading.
            if (ChannelRepository.loader.isLoading()) {
                r = StringConcat.appendWithChar(R.string.loading_data, new StringBuilder(), '\u2026');
            } else {
                AppInitializer initializer = ChannelRepository.settings;
                // A record that trims to null gives an empty summary rather than null.
                String s = AppUtils.trimToNull(initializer.readSetting("92", null));
                if (s == null) {
                    r = "";
                } else {
                    // '/'-separated record: [0] size, [2] duration in seconds, [3] load time in seconds
                    List<String> parts = kotlin.text.StringsKt.split(s, new char[]{'/'}, false, 0);
                    String size = parts.get(0);
                    String duration = parts.get(2);
                    String date = parts.get(3);
                    // The load time is stored in seconds and multiplied by 1000 for the
                    // formatters; size is divided by 1000 with integer division, so "2500000"
                    // shows as "2500K" and "999" as "0K". Lines are: success message, relative
                    // time, date and time, then duration and size in parentheses.
                    StringBuilder b = new StringBuilder()
                            .append(AppBase.getInstance().getString(R.string.last_epg_load_ok)).append('\n')
                            .append(TextFormat.formatRelative(Long.parseLong(date) * 1000, context.activity.getResources())).append('\n')
                            .append(TextFormat.formatDate(Long.parseLong(date) * 1000)).append("  ")
                            .append(TextFormat.formatTime(Long.parseLong(date) * 1000)).append(" ")
                            .append("(").append(duration).append(' ').append(AppBase.getInstance().getString(R.string.seconds)).append(", ")
                            .append(Integer.parseInt(size) / 1000).append("K").append(")");
                    // "114" is read as a millisecond time and defaults to 0. With the default, the
                    // comparison below is false.
                    long noTeleguideUntil = AppInitializer.readLong(initializer, "114", 0L, 2);
                    // The no-teleguide line is added only when the "114" time is later than the
                    // last load time plus RandomUtils.minutes(5).
                    if (noTeleguideUntil > RandomUtils.minutes(5) + Long.parseLong(date) * 1000) {
                        // The "114" value is shown through formatTime only, without formatDate.
                        b.append('\n')
                                .append(AppBase.getInstance().getString(R.string.no_teleguide)).append(": ")
                                .append(TextFormat.formatTime(noTeleguideUntil));
                    }
                    r = b.toString();
                }
            }

            return r;
        }
    }

    /**
     * Header text of the first SettingsGroup.
     */
    public static final class VisualLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final VisualLabel INSTANCE = new VisualLabel();

        public VisualLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.settings_visual);
        }
    }

    /**
     * Icon of the reload row, not of the group VisualLabel titles.
     */
    public static final class VisualIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final VisualIcon INSTANCE = new VisualIcon();

        public VisualIcon() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return IconValue.CALENDAR_SYNC;
        }
    }

    /**
     * Check of the first group header: needs hasUpperBound true and isHidden false, so a hidden
     * state fails even with an upper bound.
     */
    public static final class VisibleCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final VisibleCheck INSTANCE = new VisibleCheck();

        public VisibleCheck() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return context.hasUpperBound && !context.isHidden;
        }
    }

    /**
     * Action of the reload row: hands a ScheduleRunnable for the state's activity to
     * ChannelRepository.schedule with the argument 10; the runnable then starts the load and posts
     * the follow-up work on the main thread. While that load runs, StatusSummary shows the loading
     * text.
     */
    public static final class ShowLoadDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ShowLoadDialog INSTANCE = new ShowLoadDialog();

        public ShowLoadDialog() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            ChannelRepository.INSTANCE.schedule(10, new ScheduleRunnable(context.activity));
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class NoTeleguideCfgLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final NoTeleguideCfgLabel INSTANCE = new NoTeleguideCfgLabel();

        public NoTeleguideCfgLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.cfg_no_teleguide);
        }
    }

    /**
     * Title of the user-sources row: the localized text followed by the fixed, untranslated suffix
     * " (xml, xml.gz)".
     */
    public static final class UserSourcesLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final UserSourcesLabel INSTANCE = new UserSourcesLabel();

        public UserSourcesLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.user_epg_sources) + " (xml, xml.gz)";
        }
    }

    /**
     * Summary of the no-teleguide row; StatusSummary reads the same string resource directly for
     * its extra line.
     */
    public static final class NoTeleguideLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final NoTeleguideLabel INSTANCE = new NoTeleguideLabel();

        public NoTeleguideLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.no_teleguide);
        }
    }

    /**
     * Same result as NotHiddenCheck; used as the check of the no-teleguide row.
     */
    public static final class HiddenInverse extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final HiddenInverse INSTANCE = new HiddenInverse();

        public HiddenInverse() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return !context.isHidden;
        }
    }

    /**
     * Header text of the second SettingsGroup, whose check is FieldGetter.
     */
    public static final class ExtendedLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ExtendedLabel INSTANCE = new ExtendedLabel();

        public ExtendedLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.settings_extended);
        }
    }

    public static final class UpdateFrequencyLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final UpdateFrequencyLabel INSTANCE = new UpdateFrequencyLabel();

        public UpdateFrequencyLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.cfg_epg_update_frequency);
        }
    }

    /**
     * Check of the second group header: reads only hasUpperBound, so unlike VisibleCheck it passes
     * for hidden states too.
     */
    public static final class FieldGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final FieldGetter INSTANCE = new FieldGetter();

        public FieldGetter() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return context.hasUpperBound;
        }
    }

    public static final class MultiThreadedLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final MultiThreadedLabel INSTANCE = new MultiThreadedLabel();

        public MultiThreadedLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.epg_multi_threaded);
        }
    }

    public static final class MaxHistoryLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final MaxHistoryLabel INSTANCE = new MaxHistoryLabel();

        public MaxHistoryLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.max_epg_history_to_keep);
        }
    }

    public static final class HistoryIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final HistoryIcon INSTANCE = new HistoryIcon();

        public HistoryIcon() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return IconValue.ARCHIVE;
        }
    }

    /**
     * Options for the max-history row: "-1" labelled as auto-detected, then keys "1" to "21"
     * labelled in days. Unlike DurationOptions, these keys are day counts, not hours.
     */
    public static final class DaysOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final DaysOptions INSTANCE = new DaysOptions();

        public DaysOptions() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            // singletonMap first, then plus, keeps "-1" at the head of the result; the positive
            // keys never collide with it.
            Map<String, String> m0 = Collections.singletonMap("-1", AppBase.getInstance().getString(R.string.auto_detected));
            Iterable<Integer> iterable = new kotlin.ranges.IntRange(1, 21);
            ArrayList<kotlin.Pair<String, String>> pairs = new ArrayList<kotlin.Pair<String, String>>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (int h : iterable) {
                String v = String.valueOf(h);
                String d = android.support.v4.media.b_2.c(R.string.days, Helpers.newBuilder(h, ' '));
                UiHelpers.getStr(v, d, pairs);
            }
            Map<String, String> m1 = kotlin.collections.MapsKt.toMap(pairs);

            return kotlin.collections.MapsKt.plus(m0, m1);

        }
    }

    /**
     * Title of the channel-mapping row, built by StringConcat.concat from two string resources
     * with " (" and ')' passed between and after them.
     */
    public static final class MapChannelLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final MapChannelLabel INSTANCE = new MapChannelLabel();

        public MapChannelLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return StringConcat.concat(R.string.map_channel_to_epg, new StringBuilder(), " (",
                    R.string.settings_provider, ')');
        }
    }

    /**
     * Passed where other rows pass an icon lambda, but returns the int 56 rather than an
     * IconValue.
     */
    public static final class ConstantFiftySix extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ConstantFiftySix INSTANCE = new ConstantFiftySix();

        public ConstantFiftySix() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return 56;
        }
    }

    /**
     * Options for tvgMatchSetting: keys "-1", "0", "1" and "2" map to fixed, untranslated
     * descriptions of which of tvg-id and tvg-name are compared; mapOf keeps this order.
     */
    public static final class TvgMatchOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final TvgMatchOptions INSTANCE = new TvgMatchOptions();

        public TvgMatchOptions() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair<>("-1", "tvg-name"),
                    new kotlin.Pair<>("0", "tvg-id  OR  tvg-name"),
                    new kotlin.Pair<>("1", "tvg-id  AND  tvg-name"),
                    new kotlin.Pair<>("2", "tvg-id")
            );
        }
    }

    public static final class ClearDataLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ClearDataLabel INSTANCE = new ClearDataLabel();

        public ClearDataLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.clear_downloaded_data);
        }
    }

    public static final class ClearDataIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ClearDataIcon INSTANCE = new ClearDataIcon();

        public ClearDataIcon() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return IconValue.DELETE;
        }
    }

    /**
     * Passed in the icon position of the update-frequency row, but returns the int 68 rather than
     * an IconValue.
     */
    public static final class ConstantSixtyEight extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ConstantSixtyEight INSTANCE = new ConstantSixtyEight();

        public ConstantSixtyEight() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return 68;
        }
    }

    /**
     * Action of the clear-data row: creates an EpgCleanupScheduler with null and 1 and calls
     * schedule(true), then returns at once without touching the screen.
     */
    public static final class ResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final ResetAction INSTANCE = new ResetAction();

        public ResetAction() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            new EpgCleanupScheduler(null, 1).schedule(true);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Title of the root entry.
     */
    public static final class EpgLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final EpgLabel INSTANCE = new EpgLabel();

        public EpgLabel() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return AppBase.getInstance().getString(R.string.settings_epg);
        }
    }

    public static final class EpgIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final EpgIcon INSTANCE = new EpgIcon();

        public EpgIcon() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return IconValue.TELEVISION_GUIDE;
        }
    }

    /**
     * Check of the root entry: all three must hold, SettingsMenu.MenuDefaults.timeshiftEnabled
     * true, isDefault false and isCompact true. The static flag is shared, so the result can
     * change between calls with the same GuideState.
     */
    public static final class AvailableCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final AvailableCheck INSTANCE = new AvailableCheck();

        public AvailableCheck() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            GuideState context = (GuideState) p1;

            return SettingsMenu.MenuDefaults.timeshiftEnabled && !context.isDefault && context.isCompact;
        }
    }
}
