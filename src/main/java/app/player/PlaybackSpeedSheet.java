/*
 * Reads the player's speed, then adds one row per PlaybackSpeeds.SPEEDS entry, labelled by LABELS
 * at the same index and bound to a PlaybackSpeedSetter for that speed, and shows the sheet on the
 * owner's activity.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;

import app.player.menu.ActionSheet;
import app.settings.PlaybackSpeeds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * The speed entry of the VOD player's playback parameters: a sheet of the speeds, the current one
 * checked; a choice is applied by PlaybackSpeedSetter.
 */
public final class PlaybackSpeedSheet extends Lambda<Unit> implements Function0<Unit> {
    public final PlayerMenuBuilder owner;

    public PlaybackSpeedSheet(PlayerMenuBuilder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        PlayerController controller = owner.playerState;
        ExoPlayer player = controller.player;
        // With no player the speed counts as 1.0, so a 1.0 row, if listed, is checked.
        double current = player != null ? player.getPlaybackParameters().speed : 1.0;
        ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.player_menu_playback_parameters_speed), null, false, 6);
        for (int i = 0; i < PlaybackSpeeds.SPEEDS.length; i++) {
            double speed = PlaybackSpeeds.SPEEDS[i];
            // Both sides are cut to float because the player keeps its speed as a float: 1.1 comes
            // back as 1.100000023841858, which equals 1.1 only once both are floats.
            ActionSheet.addItem(sheet, PlaybackSpeeds.LABELS[i], 0, null, 0, null, false, false, null, null, null, null,
                    (float) speed == (float) current, false, null, null, null, null, null, new PlaybackSpeedSetter(controller, speed), 260094);
        }
        sheet.show(owner.activity);
        return Unit.INSTANCE;
    }
}
