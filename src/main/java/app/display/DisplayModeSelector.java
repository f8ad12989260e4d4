/*
 * Chooses and applies an Android display mode (resolution and refresh rate) for an activity's
 * window to suit the content being played. resolveCacheEntry drops small or slow content and
 * repeated requests, then calls applyBestMode. applyBestMode narrows the screen's modes by forced
 * resolution or mode-switch setting, filters them by refresh rate and applies the first one after
 * sorting with ModeOrderComparator. applySavedMode applies a fixed saved mode, and
 * restoreSavedMode falls back to the first native-size mode. preferredModeIds is shared static
 * state filled by applyBestMode while it is empty and read by restoreSavedMode, which does nothing
 * until the list has entries.
 */
package app.display;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.launch.PlaybackFlags;
import app.player.AppBase;
import app.player.CacheHolder;
import app.settings.AppSettings2;
import app.settings.ComparatorAdapter;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DisplayModeSelector {
    /**
     * Shared instance, passed to refreshRateDistance by ModeOrderComparator.
     */
    public static final DisplayModeSelector instance = new DisplayModeSelector();
    /**
     * Ids of modes at the native screen size, sorted by RefreshRateComparator; empty until
     * applyBestMode reaches the point where it builds them.
     */
    public static List<Integer> preferredModeIds = kotlin.collections.EmptyList.INSTANCE;

    // Distance between two refresh rates; rates far apart are compared against a half, third or quarter of the higher one
    public static final float refreshRateDistance(final DisplayModeSelector displayModeSelector, final Number first, final Number second) {
        final float firstRate = first.floatValue();
        final float secondRate = second.floatValue();
        // Rounding before the multiple checks below lets them use integer division, e.g. 23.976
        // becomes 24 and 59.94 becomes 60.
        final int roundedFirst = kotlin.math.MathKt.roundToInt(firstRate);
        final int roundedSecond = kotlin.math.MathKt.roundToInt(secondRate);
        // Rates that round to the same integer, such as 59.94 and 60, return their plain
        // difference, here about 0.06.
        if (roundedFirst != roundedSecond) {
            // closeRatio holds when first lies between 0.51 and 1.99 times second, and the next
            // line also accepts the mirror case. For 50 and 60 the result is |50 - 60| = 10.
            final boolean closeRatio = firstRate <= secondRate * 1.99f && secondRate * 0.51f <= firstRate;
            if (closeRatio || (secondRate <= 1.99f * firstRate && 0.51f * firstRate <= secondRate)) {
                return Math.abs(firstRate - secondRate);
            }
            // Quarters, thirds and halves use integer division of the rounded values, and the
            // largest divisor that fits decides. With first 24 and second 72 the result is the
            // third's |24 - 24| = 0, and with first 24 and second 120 the quarter's 6. With first
            // 25 and second 50 it is |25 - 25| = 0.
            if (roundedFirst <= roundedSecond / 4) {
                return Math.abs(firstRate - secondRate / 4);
            }
            if (roundedSecond <= roundedFirst / 4) {
                return Math.abs(secondRate - firstRate / 4);
            }
            if (roundedFirst <= roundedSecond / 3) {
                return Math.abs(firstRate - secondRate / 3);
            }
            if (roundedSecond <= roundedFirst / 3) {
                return Math.abs(secondRate - firstRate / 3);
            }
            if (roundedFirst <= roundedSecond / 2) {
                return Math.abs(firstRate - secondRate / 2);
            }
            if (roundedSecond <= roundedFirst / 2) {
                return Math.abs(secondRate - firstRate / 2);
            }
            // If no divisor test passes, the plain difference is returned.
            return Math.abs(firstRate - secondRate);
        }
        return Math.abs(firstRate - secondRate);
    }

    // Applies the saved "width×height×rate" display mode, if a matching mode exists
    public final void applySavedMode(final Activity activity) {
        // An empty setting counts as unset and leaves the window unchanged.
        final String savedMode = app.util.AppUtils.emptyToNull(AppSettings2.DISPLAY_MODE.getString(false));
        if (savedMode != null) {
            // The parts are compared as text, so the rate must equal String.valueOf of the mode's
            // float rate exactly, such as "59.94" or "60.0".
            final List<String> parts = kotlin.text.StringsKt.split(savedMode, new String[] { "\u00d7" }, false, 0);
            final String savedWidth = parts.get(0);
            final String savedHeight = parts.get(1);
            final String savedRate = parts.get(2);
            Display.Mode match = null;
            // The first candidate (23 Hz or faster) matching width, height and rate wins; with no
            // match the method returns without touching the window.
            for (final Display.Mode mode : this.getCandidateModes(activity)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(mode.getPhysicalWidth()), savedWidth) && kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(mode.getPhysicalHeight()), savedHeight) && kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(mode.getRefreshRate()), savedRate)) {
                    match = mode;
                    break;
                }
            }
            if (match == null) {
                return;
            }
            final Window window = activity.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Writing the attributes back with a preferredDisplayModeId asks the system to
                    // switch the display to that mode while this window is shown.
                    attributes.preferredDisplayModeId = match.getModeId();
                    activity.getWindow().setAttributes(attributes);
                }
            }
        }
    }

    /**
     * Keeps the display's supported modes at 23 Hz or above, in the order getSupportedModes gives
     * them; a null array yields an empty list.
     */
    public final List<Display.Mode> getCandidateModes(final Activity activity) {
        final Display.Mode[] supportedModes = DeviceUtils.INSTANCE.getDisplay(activity).getSupportedModes();
        if (supportedModes != null) {
            final ArrayList<Display.Mode> list = new ArrayList<>();
            for (final Display.Mode mode : supportedModes) {
                if (mode.getRefreshRate() >= 23.0f) {
                    list.add(mode);
                }
            }
            return list;
        }
        final List empty = kotlin.collections.EmptyList.INSTANCE;
        return empty;
    }

    /**
     * Decides whether new content size and rate should trigger a mode change and returns the
     * selection now in force. Content smaller than 320×200 or slower than 23 Hz returns null and
     * changes nothing. Otherwise a fresh selection is made and applyBestMode is tried. If
     * applyBestMode throws, the error is logged and the fresh selection is returned anyway.
     */
    public final ModeSelection resolveCacheEntry(final Activity activity, final ModeSelection modeSelection, final int width, final int height, final double refreshRate, final String tag) {
        if (width >= 320 && height >= 200 && !(refreshRate < 23.0)) {
            if (modeSelection != null) {
                // Rates are compared after rounding, so a selection for 24 Hz still covers 23.976
                // Hz content of the same size.
                if (modeSelection.width == width && modeSelection.height == height && kotlin.math.MathKt.roundToInt(modeSelection.refreshRate) == kotlin.math.MathKt.roundToInt(refreshRate)) {
                    return modeSelection;
                }
                // Selections younger than ten seconds are kept
                if (!(modeSelection.createdAt + 10000L < System.currentTimeMillis() + AppGlobals.timeOffset)) {
                    return modeSelection;
                }
                // Reached only for selections older than ten seconds, so a size change under the
                // same tag never re-applies a mode; only a new tag does.
                if (kotlin.jvm.internal.Intrinsics.areEqual(modeSelection.tag, tag)) {
                    return modeSelection;
                }
            }
            // The 16 sets the 0x10 bit, which makes ModeSelection ignore the 0L and stamp the
            // current adjusted time.
            final ModeSelection modeSelection2 = new ModeSelection(tag, width, height, (float) refreshRate, 0L, 16);
            try {
                this.applyBestMode(activity, width, height, refreshRate);
                return modeSelection2;
            }
            catch (final Exception ex) {
                AppGlobals.INSTANCE.logError(ex, null);
                return modeSelection2;
            }
        }
        return null;
    }

    /**
     * Moves the window back to the first native-size mode after content-specific switching. It
     * does so only when AppBase reports premium, the activity is not finishing, MODE_SWITCH is
     * "res", no DISPLAY_MODE is saved and preferredModeIds is non-empty. Before that, when
     * CacheHolder.premium is false, it may send a broadcast, as applyBestMode does.
     */
    public final void restoreSavedMode(final Activity activity) {
        if (!CacheHolder.premium) {
            if (PlaybackFlags.ready && AppSettings2.RATE_BROADCAST.getBoolean(false)) {
                final Application application = AppBase.getInstance();
                final Intent intent = new Intent();
                // Package and action come from encoded constants; unlike the broadcast in
                // applyBestMode, this one carries no extras.
                intent.setPackage(StringDecoder.decode(-3003170393958445372L));
                intent.setAction(StringDecoder.decode(-3003170505627595068L));
                application.sendBroadcast(intent);
            }
        }
        if (!activity.isFinishing() && !DisplayModeSelector.preferredModeIds.isEmpty() && AppBase.getInstance().isPremium()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(AppSettings2.MODE_SWITCH.getString(false), "res")) {
                final String savedMode = AppSettings2.DISPLAY_MODE.getString(false);
                final boolean noSavedMode = savedMode == null || kotlin.text.StringsKt.isBlank(savedMode);
                // An explicitly saved display mode is left alone
                if (!noSavedMode) {
                    return;
                }
                try {
                    final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // An id of 0 means the window has no preferred mode, so there is nothing to
                    // move away from.
                    if (attributes.preferredDisplayModeId == 0) {
                        return;
                    }
                    final Iterator<Display.Mode> iterator = this.getCandidateModes(activity).iterator();
                    Display.Mode current;
                    // Linear search for the candidate whose id equals the window's preferred id;
                    // current ends as null when none matches, and the method then returns.
                    while (true) {
                        if (iterator.hasNext()) {
                            current = iterator.next();
                            if (current.getModeId() == attributes.preferredDisplayModeId) {
                                break;
                            }
                            continue;
                        }
                        else {
                            current = null;
                            break;
                        }
                    }
                    final Display.Mode mode = current;
                    if (mode == null) {
                        return;
                    }
                    // Only the height is checked: any 1080-line mode at 50 Hz or more, e.g.
                    // 1920×1080 at 50 or 60 Hz, is kept as it is.
                    if (mode.getPhysicalHeight() == 1080) {
                        if (mode.getRefreshRate() >= 50.0f) {
                            return;
                        }
                    }
                    // A forced resolution from settings also blocks the fallback.
                    if (app.util.AppUtils.emptyToNull(AppSettings2.FORCED_RESOLUTION.getString(false)) != null) {
                        return;
                    }
                    // Falls back to the entry kotlin.collections.CollectionsKt.first takes from preferredModeIds, the
                    // native-size list built by applyBestMode.
                    attributes.preferredDisplayModeId = ((Number) kotlin.collections.CollectionsKt.first(DisplayModeSelector.preferredModeIds)).intValue();
                    activity.getWindow().setAttributes(attributes);
                }
                catch (final Exception ex) {
                    AppGlobals.INSTANCE.logError(ex, null);
                }
            }
        }
    }

    /**
     * Works in two parts. When CacheHolder.premium is false, it may broadcast the content rate and
     * size. It then picks a display mode when AppBase reports premium, the activity is not
     * finishing, MODE_SWITCH is not "no" and no DISPLAY_MODE is saved. Every return below leaves
     * the window's mode unchanged.
     */
    public final void applyBestMode(final Activity activity, final int width, final int height, final double refreshRate) {
        if (!CacheHolder.premium) {
            final float rate = (float) refreshRate;
            StringDecoder.decode(-3003170037476159804L);
            // PlaybackFlags.enabled latches, so ready is worked out once: it needs API level 28 or
            // above, a device DeviceUtils does not report as restricted, and at most one candidate
            // mode.
            if (!PlaybackFlags.enabled) {
                PlaybackFlags.enabled = true;
                PlaybackFlags.ready = Build.VERSION.SDK_INT >= 28 && !DeviceUtils.INSTANCE.isRestricted() && DisplayModeSelector.instance.getCandidateModes(activity).size() <= 1;
            }
            if (PlaybackFlags.ready && AppSettings2.RATE_BROADCAST.getBoolean(false)) {
                final Application application = AppBase.getInstance();
                final Intent intent = new Intent();
                intent.setPackage(StringDecoder.decode(-3003170054656028988L));
                intent.setAction(StringDecoder.decode(-3003170166325178684L));
                // The extras hold the rate as a float and the height and width as ints, under
                // encoded key names.
                intent.putExtra(StringDecoder.decode(-3003170320944001340L), rate);
                intent.putExtra(StringDecoder.decode(-3003170338123870524L), height);
                intent.putExtra(StringDecoder.decode(-3003170368188641596L), width);
                application.sendBroadcast(intent);
            }
        }
        if (!activity.isFinishing()) {
            if (AppBase.getInstance().isPremium()) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(AppSettings2.MODE_SWITCH.getString(false), "no")) {
                    final String savedMode = AppSettings2.DISPLAY_MODE.getString(false);
                    final boolean noSavedMode = savedMode == null || kotlin.text.StringsKt.isBlank(savedMode);
                    // An explicitly saved display mode is left alone
                    if (!noSavedMode) {
                        return;
                    }
                    final List<Display.Mode> candidateModes = this.getCandidateModes(activity);
                    // With fewer than two candidates there is no choice to make.
                    if (candidateModes.size() < 2) {
                        return;
                    }
                    final boolean hasPreferred;
                    // An already filled list is reused, so the native-size ids are computed once
                    // per process unless that computation found none.
                    if (!DisplayModeSelector.preferredModeIds.isEmpty()) {
                        hasPreferred = true;
                    }
                    else {
                        // Modes at the native screen size, ordered by preferred refresh rate
                        final Iterable<Display.Mode> candidateModes2 = this.getCandidateModes(activity);
                        final kotlin.Pair screenSize = DeviceUtils.INSTANCE.getScreenSize(activity);
                        // getScreenSize gives width as first and height as second.
                        final int screenWidth = ((Number) screenSize.getFirst()).intValue();
                        final int screenHeight = ((Number) screenSize.getSecond()).intValue();
                        final ArrayList<Display.Mode> nativeModes = new ArrayList<>();
                        for (final Display.Mode mode : candidateModes2) {
                            if (mode.getRefreshRate() >= 23.0f && mode.getPhysicalWidth() == screenWidth && mode.getPhysicalHeight() == screenHeight) {
                                nativeModes.add(mode);
                            }
                        }
                        // RefreshRateComparator puts 100 Hz first, then 50, 120 and 60, then the
                        // rest by falling rate. Native modes at 60, 50 and 24 Hz therefore become
                        // 50, 60, 24, and 50 is the mode restoreSavedMode falls back to.
                        final List sortedNativeModes = kotlin.collections.CollectionsKt.sortedWith(nativeModes, new ComparatorAdapter(RefreshRateComparator.instance, 0));
                        final ArrayList<Integer> nativeIds = new ArrayList<Integer>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedNativeModes, 10));
                        for (final Object mode : sortedNativeModes) {
                            nativeIds.add(((Display.Mode) mode).getModeId());
                        }
                        DisplayModeSelector.preferredModeIds = kotlin.collections.CollectionsKt.toList(nativeIds);
                        hasPreferred = !DisplayModeSelector.preferredModeIds.isEmpty();
                    }
                    // Without a native-size mode there is no fallback list, so no mode is chosen.
                    if (!hasPreferred) {
                        return;
                    }
                    // A forced "width×height" allows only modes of exactly that size, at any rate.
                    final String forcedResolution = app.util.AppUtils.emptyToNull(AppSettings2.FORCED_RESOLUTION.getString(false));
                    List<Integer> allowedIds;
                    if (forcedResolution != null) {
                        final List<String> parts = kotlin.text.StringsKt.split(forcedResolution, new String[] { "\u00d7" }, false, 0);
                        final String forcedWidth = parts.get(0);
                        final String forcedHeight = parts.get(1);
                        final ArrayList<Display.Mode> forcedModes = new ArrayList<>();
                        for (final Display.Mode mode : candidateModes) {
                            // A part that is not a number makes Integer.parseInt throw out of this
                            // method; resolveCacheEntry catches and logs it.
                            if (mode.getPhysicalWidth() == Integer.parseInt(forcedWidth) && mode.getPhysicalHeight() == Integer.parseInt(forcedHeight)) {
                                forcedModes.add(mode);
                            }
                        }
                        final ArrayList<Integer> forcedIds = new ArrayList<Integer>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(forcedModes, 10));
                        for (final Display.Mode mode : forcedModes) {
                            forcedIds.add(mode.getModeId());
                        }
                        allowedIds = forcedIds;
                    }
                    else {
                        // With "res", any mode at least as large as the content in both dimensions
                        // is allowed. For 1280×720 content this allows 1280×720 and 1920×1080 but
                        // not 720×576.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(AppSettings2.MODE_SWITCH.getString(false), "res")) {
                            final ArrayList<Display.Mode> largeEnoughModes = new ArrayList<>();
                            for (final Display.Mode mode : candidateModes) {
                                if (mode.getPhysicalWidth() >= width && mode.getPhysicalHeight() >= height) {
                                    largeEnoughModes.add(mode);
                                }
                            }
                            final ArrayList<Integer> largeEnoughIds = new ArrayList<Integer>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(largeEnoughModes, 10));
                            for (final Display.Mode mode : largeEnoughModes) {
                                largeEnoughIds.add(mode.getModeId());
                            }
                            allowedIds = largeEnoughIds;
                        }
                        else {
                            // Other settings keep the choice to the native-size ids.
                            allowedIds = DisplayModeSelector.preferredModeIds;
                        }
                    }
                    // Filtering keeps candidate order; allowedIds only decides membership.
                    final ArrayList<Display.Mode> allowedModes = new ArrayList<>();
                    for (final Display.Mode mode : candidateModes) {
                        if (allowedIds.contains(mode.getModeId())) {
                            allowedModes.add(mode);
                        }
                    }
                    ArrayList<Display.Mode> matchingModes = new ArrayList<>();
                    for (final Display.Mode mode : allowedModes) {
                        final String modeSwitch = AppSettings2.MODE_SWITCH.getString(false);
                        // "1x" needs the same rounded rate. "2x" accepts a mode whose rate divided
                        // by 1 through 5 rounds to the content rate, e.g. 50 Hz for 25 via 50 / 2,
                        // or 120 Hz for 23.976 via 120 / 5 = 24. Any other setting accepts a mode
                        // at least as fast after rounding, so 24 Hz content accepts 50 and 60.
                        boolean matches;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(modeSwitch, "1x")) {
                            matches = kotlin.math.MathKt.roundToInt(mode.getRefreshRate()) == kotlin.math.MathKt.roundToInt(refreshRate);
                        }
                        else if (kotlin.jvm.internal.Intrinsics.areEqual(modeSwitch, "2x")) {
                            // Accept modes running at a whole multiple of the content rate
                            matches = false;
                            final Iterable<Integer> multiples = new kotlin.ranges.IntRange(1, 5);
                            final Iterator<Integer> multipleIterator = multiples.iterator();
                            while (multipleIterator.hasNext()) {
                                final int multiple = ((kotlin.collections.IntIterator) multipleIterator).nextInt();
                                if (kotlin.math.MathKt.roundToInt(mode.getRefreshRate() / multiple) == kotlin.math.MathKt.roundToInt(refreshRate)) {
                                    matches = true;
                                    break;
                                }
                            }
                        }
                        else {
                            matches = kotlin.math.MathKt.roundToInt(mode.getRefreshRate()) >= kotlin.math.MathKt.roundToInt(refreshRate);
                        }
                        if (matches) {
                            matchingModes.add(mode);
                        }
                    }
                    // An empty match list becomes null and the method returns without choosing a
                    // mode.
                    if ((!matchingModes.isEmpty() ^ true)) {
                        matchingModes = null;
                    }
                    if (matchingModes == null) {
                        return;
                    }
                    // The sort puts smaller resolutions first, then the mode whose rate best fits
                    // the content rate; the first entry is applied.
                    final ModeOrderComparator modeOrderComparator = new ModeOrderComparator(refreshRate);
                    final int p4 = 2;
                    final List sortedModes = kotlin.collections.CollectionsKt.sortedWith(matchingModes, new ComparatorAdapter(modeOrderComparator, p4));
                    final WindowManager.LayoutParams attributes2 = activity.getWindow().getAttributes();
                    attributes2.preferredDisplayModeId = ((Display.Mode) kotlin.collections.CollectionsKt.first(sortedModes)).getModeId();
                    activity.getWindow().setAttributes(attributes2);
                }
            }
        }
    }

    public static final class ModeSelection
    {
        public final String tag;
        public final int width;
        public final int height;
        public final float refreshRate;
        public final long createdAt;
        
        public ModeSelection(final String tag, final int width, final int height, final float refreshRate, long createdAt, final int defaults) {
            // Bit 0x10 of defaults replaces the createdAt argument with the offset-adjusted
            // current time.
            final int useNow = defaults & 0x10;
            if (useNow != 0) {
                createdAt = System.currentTimeMillis() + AppGlobals.timeOffset;
            }
            this.tag = tag;
            this.width = width;
            this.height = height;
            this.refreshRate = refreshRate;
            this.createdAt = createdAt;
        }
    }
}
