package display;

import java.util.Map;

import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.events.ChannelRepository;
import app.events.RestrictedCode;
import app.launch.PlaylistRepository;
import app.launcher.Breadcrumbs;
import app.settings.AppSettings2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The checks a channel switch inside the player passes before the stream opens: a protected
 * channel asks for the parental code first (and plays once it is given), a channel set to play in
 * an outside app is handed over there.
 */
public final class TreeNode {
    private TreeNode() {
    }

    /** True when the switch was taken over here, so the player leaves its stream alone. */
    public static boolean tryLaunch(final PlayerActivity activity, final int kind, final Programme programme, final Channel channel,
            final Breadcrumbs crumbs, final int playMode, final boolean catchup) {
        if (channel.isProtected()) {
            Function0<Unit> unlocked = () -> {
                activity.runPlayback(kind, programme, channel, crumbs, playMode, 0L, catchup);
                return Unit.INSTANCE;
            };
            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, unlocked, 2);
            return true;
        }
        if (isExternal(channel)) {
            PlaybackController.companion.runInBackground(activity, kind == 0, channel, programme);
            return true;
        }
        return false;
    }

    /** As PlaybackController decides for a start from outside the player. */
    public static boolean isExternal(Channel channel) {
        if (channel.extras.get("ext") != null) {
            return true;
        }
        if (!AppSettings2.preferNativePlayer.getBoolean(false) && ChannelRepository.settings.resolveCategory(channel) == 4) {
            return true;
        }
        PlaylistRepository.Playlist playlist = PlaylistRepository.findPlaylistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
        Map<String, String> attrs = playlist != null ? playlist.attrs : null;
        Pair<Integer, Integer> codec = AppSettings2.codecs.get(attrs != null ? attrs.get("cdc") : null);
        return codec != null && codec.getFirst() == 4 || AppSettings2.streamType.getInt() == 4;
    }
}
