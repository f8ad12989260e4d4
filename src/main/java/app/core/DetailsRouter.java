package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;

import java.util.List;

import app.analytics.Analytics;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.OpenPlayerAction;
import app.display.PlaybackController;
import app.events.MediaSourceRepository;
import app.events.OpenRequest;
import app.launcher.Breadcrumbs;
import app.player.menu.ActionSheet;
import app.player.menu.TreeNode;
import app.settings.ChannelItem;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Where the player's keys and the menus' picks lead: the action of a key, timeshift, switching and
 * recalling channels, the category view, starting a channel or a recorded programme, choosing
 * among a channel's sources, and the information rows of the menus.
 */
public final class DetailsRouter {
    public static final DetailsRouter INSTANCE = new DetailsRouter();

    private DetailsRouter() {
    }

    /**
     * The action bound to the key: the one the user bound (the value store holds the action's key
     * under "key" and the key code), else the menu and guide keys' own actions, the next channel
     * for up and channel up, the previous one for down and channel down, else NONE.
     */
    public ChannelItem findAction(int keyCode, PlaybackController state) {
        String bound = Analytics.INSTANCE.get("key" + keyCode);
        if (bound != null) {
            for (ChannelItem item : ChannelItem.values()) {
                if (bound.equals(item.key)) {
                    return item;
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return ChannelItem.MENU;
        }
        if (keyCode == KeyEvent.KEYCODE_GUIDE) {
            return ChannelItem.GUIDE;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            return ChannelItem.NEXT_CHANNEL;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            return ChannelItem.PREVIOUS_CHANNEL;
        }
        return ChannelItem.NONE;
    }

    /**
     * Timeshift: plays the current programme of the channel from the archive, from its start, or
     * from the given time (in milliseconds, either sign) before now.
     */
    public void seekBy(PlaybackController controller, boolean fromStart, int millis) {
        Programme programme = controller.show;
        if (programme == null) {
            return;
        }
        long offset = fromStart ? 0L
                : Math.max(0L, System.currentTimeMillis() - Math.abs((long) millis) - programme.getStartMillis());
        PlayerActivity.runPlaybackDefault(controller.activity, 1, programme, controller.channel, controller.breadcrumb, 1, offset, false, 64);
    }

    public void nextChannel(PlaybackController controller, PlayerActivity activity) {
        activity.showQuickSwitch(true);
    }

    public void previousChannel(PlaybackController controller, PlayerActivity activity) {
        activity.showQuickSwitch(false);
    }

    /** Goes back to the channel that played before the current one. */
    public void recallChannel(PlaybackController controller) {
        Pair<Channel, Breadcrumbs> last = controller.lastChannelPair;
        if (last != null && last.getFirst() != null) {
            new OpenPlayerAction(controller.activity, 0, last.getFirst(), null, last.getSecond(), 0L, null, true, false).invoke();
        }
    }

    /** Opens the category view of the player, at the category when one is given. */
    public void openCategory(PlaybackController controller, CategoryItem category) {
        controller.activity.openCategory(category != null ? category.key : null, true);
    }

    /** Plays the channel live, with the category (its own when null) as the way it was reached. */
    public void playChannel(Activity activity, Channel channel, CategoryItem category) {
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, category != null ? category : channel.category));
        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(2, channel));
        new OpenPlayerAction(activity, 0, channel, null, breadcrumbs, 0L, null, true, false).invoke();
    }

    /** Plays a recorded programme of the channel from its start. */
    public void playProgramme(Activity activity, Channel channel, Programme programme, CategoryItem category) {
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, category != null ? category : channel.category));
        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(2, channel));
        breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(3, programme));
        new OpenPlayerAction(activity, 1, channel, programme, breadcrumbs, 0L, null, true, false).invoke();
    }

    /** The details of what plays: the current programme's sheet, or the category view without one. */
    public void openDetails(PlaybackController controller, PlayerActivity activity) {
        if (controller.show != null) {
            new TreeNode(controller.show, activity, null, 4).showSheet();
        } else {
            activity.openCategory(null, false);
        }
    }

    /**
     * Lets the user choose which source of the channel to open when it has several; the choice (or
     * the channel itself) goes to onPick.
     */
    public void route(Activity activity, Channel channel, OpenRequest.Options options, Function1 onPick) {
        List<Channel> sources = MediaSourceRepository.INSTANCE.getSourcesFor(channel);
        if (sources == null || sources.size() < 2) {
            onPick.invoke(channel);
            return;
        }
        CharSequence[] names = new CharSequence[sources.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sources.get(i).getDisplayName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(channel.getDisplayName())
                .setItems(names, (dialog, which) -> onPick.invoke(sources.get(which)))
                .show();
    }

    /**
     * Adds an information row to the sheet: the title and the detail from the two suppliers, read
     * when the row is added. Picking the row copies both to the clipboard.
     */
    public void addDetails(ActionSheet sheet, Activity activity, Function0 title, Function0 detail) {
        String name = String.valueOf(title.invoke());
        String text = String.valueOf(detail.invoke());
        Function0 copy = () -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(name, name + "\n" + text));
            DeviceUtils.INSTANCE.showToast(activity, text, null);
            return kotlin.Unit.INSTANCE;
        };
        ActionSheet.addItem(sheet, name, 0, text, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, copy, 262138);
    }
}
