package player;

import android.view.animation.AlphaAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.StudioActivity;
import views.ChannelView;

/**
 * Runs when a multi-view cell starts a channel: the screen lays its cells out again and shows the
 * labels, the first cell gets the sound, and the cell fades in unless noTransition is set.
 */
public final class IconSource extends Lambda<Unit> implements Function0<Unit> {
    public final StudioActivity activity;
    public final ChannelView view;
    public final boolean noTransition;

    public IconSource(StudioActivity activity, ChannelView view, boolean noTransition) {
        super(0);
        this.activity = activity;
        this.view = view;
        this.noTransition = noTransition;
    }

    @Override
    public Unit invoke() {
        activity.relayoutChannels();
        activity.updateChannelLabels();
        if (activity.soundChannel == null || !activity.channels.contains(activity.soundChannel)) {
            activity.setSoundChannel(view);
        }
        if (!noTransition) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(500L);
            view.startAnimation(fadeIn);
        }
        return Unit.INSTANCE;
    }
}
