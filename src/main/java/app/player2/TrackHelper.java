/*
 * Maps ExoPlayer's track selector state to the app's track lists and back. list walks the
 * selector's current mapped track info renderer by renderer, keeps the renderers of the requested
 * type, and packs each track's renderer, group and index into one int id. select and isSelected
 * unpack that id against the mapped info current at their call to set or test a selection
 * override. TrackSwitcher takes a list when it is built and shows it as an action sheet whose
 * items call select and then the caller's callback. Because ids index into the mapped info, select
 * bound-checks them, and an id from an older list fails or names another track once that info
 * changes.
 */
package app.player2;

import android.app.Activity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

import app.data.EventPayload;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import wl.ukrainske.tv.R;

/**
 * Lists and selects the tracks of an ExoPlayer stream through its track selector. Track types are
 * the app's: 1 audio, 2 video, 3 subtitles. A track's id packs its renderer, group and index, so
 * select can find it again.
 */
public final class TrackHelper {
    public static final TrackHelper INSTANCE = new TrackHelper();

    private TrackHelper() {
    }

    /**
     * Every type other than 1 and 2 maps to text, so subtitles may be asked for with 3 or any
     * other value.
     */
    public static int exoType(int trackType) {
        return trackType == 1 ? C.TRACK_TYPE_AUDIO : trackType == 2 ? C.TRACK_TYPE_VIDEO : C.TRACK_TYPE_TEXT;
    }

    /** The tracks of one type in the player's current stream; empty without a player. */
    public final List<EventPayload> getTracks(Player player, TrackSelector trackSelector, int trackType) {
        if (player == null) {
            return new ArrayList<>();
        }
        // Given a player, the list comes from the selector alone; the player is not queried.
        return list(trackSelector, trackType);
    }

    static List<EventPayload> list(TrackSelector trackSelector, int trackType) {
        ArrayList<EventPayload> tracks = new ArrayList<>();
        // Only a MappingTrackSelector exposes mapped info; any other selector, or one with nothing
        // mapped yet, gives an empty list.
        MappingTrackSelector.MappedTrackInfo info = trackSelector instanceof MappingTrackSelector
                ? ((MappingTrackSelector) trackSelector).getCurrentMappedTrackInfo() : null;
        if (info == null) {
            return tracks;
        }
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) != exoType(trackType)) {
                continue;
            }
            TrackGroupArray groups = info.getTrackGroups(renderer);
            for (int group = 0; group < groups.length; group++) {
                TrackGroup trackGroup = groups.get(group);
                for (int index = 0; index < trackGroup.length; index++) {
                    Format format = trackGroup.getFormat(index);
                    EventPayload track = new EventPayload();
                    // Ten bits each for group and index, the higher bits for the renderer:
                    // renderer 1, group 2, index 3 gives 1048576 + 2048 + 3 = 1050627. A group or
                    // index of 1024 or more would spill into the next field.
                    track.id = (renderer << 20) | (group << 10) | index;
                    track.label = format.label;
                    track.language = format.language;
                    if (trackType == 2) {
                        track.dimensions = new Triple<>(format.width, format.height, format.frameRate);
                    }
                    // The number counts tracks across all matching renderers, starting at 1.
                    track.name = describe(format, trackType, tracks.size() + 1);
                    tracks.add(track);
                }
            }
        }
        return tracks;
    }

    /**
     * Label first, else the language unless "und", else "#number"; then video size or audio
     * channels, then any positive bitrate in whole kbps. Example: audio "de", 2 channels, 128000
     * bps gives "de, 2ch, 128 kbps".
     */
    static String describe(Format format, int trackType, int number) {
        StringBuilder name = new StringBuilder();
        if (format.label != null) {
            name.append(format.label);
        } else if (format.language != null && !"und".equals(format.language)) {
            name.append(format.language);
        } else {
            name.append('#').append(number);
        }
        if (trackType == 2 && format.width > 0) {
            name.append(", ").append(format.width).append('x').append(format.height);
        } else if (trackType == 1 && format.channelCount > 0) {
            name.append(", ").append(format.channelCount).append("ch");
        }
        if (format.bitrate > 0) {
            name.append(", ").append(format.bitrate / 1000).append(" kbps");
        }
        return name.toString();
    }

    /**
     * Selects the track with this id (from getTracks) for its type; for subtitles an id of -1
     * turns them off. False when the selector holds no such track.
     */
    public static boolean select(TrackSelector trackSelector, int trackType, int id) {
        if (!(trackSelector instanceof DefaultTrackSelector)) {
            return false;
        }
        DefaultTrackSelector selector = (DefaultTrackSelector) trackSelector;
        if (id == -1) {
            // -1 disables the whole track type for any trackType passed; a later select with a
            // real id enables it again.
            selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(exoType(trackType), true));
            return true;
        }
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        int renderer = id >> 20;
        int group = (id >> 10) & 0x3ff;
        int index = id & 0x3ff;
        // Checked left to right so each getTrackGroups call uses a renderer, and each get a group,
        // already known to be in range.
        if (info == null || renderer >= info.getRendererCount() || group >= info.getTrackGroups(renderer).length
                || index >= info.getTrackGroups(renderer).get(group).length) {
            return false;
        }
        TrackGroup trackGroup = info.getTrackGroups(renderer).get(group);
        // setOverrideForType replaces any override of the same track type, so one chosen track per
        // type is forced from here on.
        selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(exoType(trackType), false)
                .setOverrideForType(new TrackSelectionOverride(trackGroup, index)));
        return true;
    }

    /** Whether the track with this id is the one the selector's override names. */
    static boolean isSelected(TrackSelector trackSelector, int id) {
        if (!(trackSelector instanceof DefaultTrackSelector)) {
            return false;
        }
        DefaultTrackSelector selector = (DefaultTrackSelector) trackSelector;
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        if (info == null) {
            return false;
        }
        // Expects an id built by list from the current mapped info, so its renderer and group are
        // in range.
        TrackGroup trackGroup = info.getTrackGroups(id >> 20).get((id >> 10) & 0x3ff);
        TrackSelectionOverride override = selector.getParameters().overrides.get(trackGroup);
        // Only an explicit override counts as selected; the selector's own automatic choice is
        // never marked.
        return override != null && override.trackIndices.contains(id & 0x3ff);
    }

    /**
     * A sheet of one type's tracks: picking one selects it and hands it to the caller's callback.
     */
    public static final class TrackSwitcher {
        public final TrackSelector trackSelector;
        public final int trackType;
        public final List<EventPayload> tracks;

        public TrackSwitcher(TrackSelector trackSelector, int trackType) {
            this.trackSelector = trackSelector;
            this.trackType = trackType;
            // The list is taken once; a switcher built before the stream's tracks are mapped stays
            // empty, which isValid reports.
            this.tracks = list(trackSelector, trackType);
        }

        /** True when there is a track to choose. */
        public final boolean isValid() {
            return !this.tracks.isEmpty();
        }

        public final void applyTo(Activity activity, final Function1<? super EventPayload, Unit> onChoice) {
            // Any type other than 1 or 2 gets the subtitles title.
            int title = this.trackType == 1 ? R.string.media_tracks_audio
                    : this.trackType == 2 ? R.string.media_tracks_video : R.string.media_tracks_sub;
            ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(title), null, false, 6);
            for (final EventPayload track : this.tracks) {
                Function0<Unit> onClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The caller's callback runs only when select accepted the id.
                        if (select(TrackSwitcher.this.trackSelector, TrackSwitcher.this.trackType, track.id)) {
                            onChoice.invoke(track);
                        }
                        return Unit.INSTANCE;
                    }
                };
                // isSelected is evaluated once per item while the sheet is built, from the
                // overrides in place at that moment.
                ActionSheet.addItem(sheet, track.name, 0, null, 0, null, false, false, null, null, null, null,
                        isSelected(this.trackSelector, track.id), false, null, null, null, null, null, onClick, 262142);
            }
            sheet.show(activity);
        }
    }
}
