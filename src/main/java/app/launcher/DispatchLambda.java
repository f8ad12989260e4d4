/*
 * Starts live playback of a channel picked with an optional category, handing PlaybackController a
 * fresh breadcrumb trail of that category and the channel.
 */
package app.launcher;

import android.app.Activity;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.display.PlaybackController;
import strings.StringDecoder;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Activity activity;

    public DispatchLambda(Activity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Channel channel = (Channel) o;
        CategoryItem categoryItem = (CategoryItem) o1;
        StringDecoder.decode(-3003230381766668604L);
        StringDecoder.decode(-3003230394651570492L);
        PlaybackController.Companion companion = PlaybackController.companion;
        Activity activity = this.activity;
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        // A null category falls back to the channel's own category, as Breadcrumbs.Factory.create
        // does; the channel always follows as the type 2 crumb.
        if (categoryItem != null) {
            android.support.v4.media.b_2.f(1, categoryItem, breadcrumbs.crumbs);
        } else {
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
        }
        android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
        // Passes 0 where the programme dispatcher passes 1, and no programme; the trail built
        // above goes along for later navigation.
        PlaybackController.Companion.startPlayback(companion, activity, 0, channel, null, breadcrumbs, 0L, null, false, false, 0, 992);
        return kotlin.Unit.INSTANCE;
    }
}
