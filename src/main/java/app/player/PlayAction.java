/*
 * Starts playback of a channel picked from a category list, using the host fragment's activity. It
 * builds a two-level breadcrumb trail, category then channel. It then calls
 * PlaybackController.startPlayback with no programme and a zero position, and returns Unit.
 */
package app.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.display.PlaybackController;
import app.launcher.Breadcrumbs;

public final class PlayAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Fragment host;

    public PlayAction(Fragment iconCallback) {
        super(2);
        this.host = iconCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CategoryItem category = (CategoryItem) obj;
        Channel channel = (Channel) obj2;
        PlaybackController.Companion companion = PlaybackController.companion;
        FragmentActivity activity = this.host.requireActivity();
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        // A null category still yields a level-1 crumb, built from the channel's own category
        // field.
        if (category != null) {
            androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
        } else {
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
        }
        android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
        PlaybackController.Companion.startPlayback(companion, activity, 0, channel, null, breadcrumbs, 0L, null, false, false, 0, 992);
        return kotlin.Unit.INSTANCE;
    }
}
