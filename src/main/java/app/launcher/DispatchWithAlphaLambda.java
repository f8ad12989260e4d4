/*
 * Starts playback of a programme on a channel, attaching a breadcrumb trail built from the
 * optional category and the channel.
 */
package app.launcher;

import android.app.Activity;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.player.Helpers;

public final class DispatchWithAlphaLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Activity activity;

    public DispatchWithAlphaLambda(Activity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Arguments arrive in the order programme, channel, category; other types fail the casts
        // with ClassCastException.
        Programme programme = (Programme) o;
        Channel channel = (Channel) o1;
        CategoryItem categoryItem = (CategoryItem) o2;
        Helpers.validateLongs(-3003230433306276156L, -3003230454781112636L, -3003230467666014524L);
        PlaybackController.Companion companion = PlaybackController.companion;
        Activity activity = this.activity;
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        // Without a category the channel's own category becomes the type 1 crumb; the programme is
        // not put in the trail but passed separately.
        if (categoryItem != null) {
            android.support.v4.media.b_2.f(1, categoryItem, breadcrumbs.crumbs);
        } else {
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
        }
        android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
        // Passes 1, where the channel-only dispatcher passes 0, together with the programme.
        PlaybackController.Companion.startPlayback(companion, activity, 1, channel, programme, breadcrumbs, 0L, null, false, false, 0, 992);
        return kotlin.Unit.INSTANCE;
    }
}
