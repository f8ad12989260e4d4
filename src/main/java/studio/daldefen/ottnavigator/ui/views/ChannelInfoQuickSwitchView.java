package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launcher.Breadcrumbs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;

/**
 * The strip of channels shown while switching channels in the player: the target in the middle,
 * two neighbours on each side. Each press moves the target; a while after the last one (or at once
 * on a digit) the strip goes and the target plays.
 */
public final class ChannelInfoQuickSwitchView extends FrameLayout {
    public PlaybackController session;
    /** The target's place in the list, -1 when none is picked. */
    public int index = -1;
    /** When the strip was last (re)shown. */
    public long hideAt;
    /** The pending switch, run when the strip times out. */
    public HideAction onHidden;
    public final Lazy<Views> views = LazyKt.lazy(() -> new Views());

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.quick_switch_view, this);
    }

    public final boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Takes the strip down and drops the pending switch; animate fades it out. */
    public final void hide(boolean animate) {
        HideAction pending = onHidden;
        onHidden = null;
        if (pending != null && session != null) {
            session.activity.uiHandler.getValue().removeCallbacks(pending);
        }
        if (!isShowing()) {
            return;
        }
        if (animate) {
            AlphaAnimation fadeOut = new AlphaAnimation(getAlpha(), 0f);
            fadeOut.setDuration(300L);
            startAnimation(fadeOut);
        }
        setVisibility(GONE);
    }

    /**
     * The channels of the category being watched (all channels when it has none), the next target
     * one step forward or back from the last one (or from the playing channel), wrapping at both
     * ends. Null when there is nothing to switch to.
     */
    public final Triple<Channel, Integer, List<Channel>> buildCycle(boolean forward) {
        if (session == null || session.channel == null) {
            return null;
        }
        CategoryItem category = session.breadcrumb != null ? session.breadcrumb.getFirstPayload() : null;
        if (category == null) {
            category = session.channel.category;
        }
        ChannelGuide guide = ChannelRepository.guide;
        List<Channel> list = category != null ? ChannelGuide.listPrograms$default(guide, category, false, false, true, false, 0) : null;
        if (list == null || list.isEmpty()) {
            list = ChannelGuide.listPrograms$default(guide, null, false, false, true, false, 0);
        }
        if (list.isEmpty()) {
            return null;
        }
        int from = index >= 0 && index < list.size() ? index : list.indexOf(session.channel);
        int target;
        if (from < 0) {
            target = forward ? 0 : list.size() - 1;
        } else if (forward) {
            target = from + 1 < list.size() ? from + 1 : 0;
        } else {
            target = from > 0 ? from - 1 : list.size() - 1;
        }
        return new Triple<>(list.get(target), target, list);
    }

    /** One neighbour's place in the strip. */
    public static final class Slot {
        public final View container;
        public final ChannelIconView icon;
        public final TextView name;
        public final TextView epg;

        public Slot(View container) {
            this.container = container;
            this.icon = (ChannelIconView) container.findViewById(R.id.quick_switch_slot_icon);
            this.name = (TextView) container.findViewById(R.id.quick_switch_slot_name);
            this.epg = (TextView) container.findViewById(R.id.quick_switch_slot_epg);
        }
    }

    public final class Views {
        public final Slot farPrev = new Slot(findViewById(R.id.quick_switch_far_prev));
        public final Slot prev = new Slot(findViewById(R.id.quick_switch_prev));
        public final Slot next = new Slot(findViewById(R.id.quick_switch_next));
        public final Slot farNext = new Slot(findViewById(R.id.quick_switch_far_next));
        public final View currentContainer = findViewById(R.id.quick_switch_current);
        public final ChannelIconView current = (ChannelIconView) findViewById(R.id.quick_switch_current_icon);
        public final TextView currentName = (TextView) findViewById(R.id.quick_switch_current_name);
        public final TextView currentEpg = (TextView) findViewById(R.id.quick_switch_current_epg);
    }

    /**
     * Ends the switching: the strip goes and, unless cancelled, the target channel plays, reached
     * through the category being watched. Bit 2 of mask leaves cancelled at false.
     */
    public final class HideAction implements Runnable {
        public final Channel channel;
        public final boolean cancelled;

        public HideAction(Channel channel, boolean cancelled, int mask) {
            this.channel = channel;
            this.cancelled = (mask & 2) == 0 && cancelled;
        }

        @Override
        public void run() {
            // A switch that a newer press or a hide replaced does nothing.
            if (onHidden != this) {
                return;
            }
            hide(false);
            if (cancelled || session == null) {
                return;
            }
            CategoryItem category = session.breadcrumb != null ? session.breadcrumb.getFirstPayload() : null;
            Breadcrumbs crumbs = Breadcrumbs.factory.create(channel, category, null);
            PlayerActivity.runPlaybackDefault(session.activity, 0, null, channel, crumbs, 0, 0L, false, 112);
        }
    }
}
