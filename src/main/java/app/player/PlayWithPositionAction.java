/*
 * Starts playback of a channel, optionally at a programme, from a given position, using the host
 * fragment's activity. Arguments arrive untyped as category, channel, programme and a Number
 * position, which is unboxed to long. The breadcrumb trail gets the category at level 1 and the
 * channel at level 2. The programme is added at level 3 only when one is given.
 */
package app.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.launcher.Breadcrumbs;

public final class PlayWithPositionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final Fragment host;

    public PlayWithPositionAction(Fragment iconCallback) {
        super(4);
        this.host = iconCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CategoryItem category = (CategoryItem) obj;
        Channel channel = (Channel) obj2;
        Programme programme = (Programme) obj3;
        long longValue = ((Number) obj4).longValue();
        PlaybackController.Companion companion = PlaybackController.companion;
        FragmentActivity activity = this.host.requireActivity();
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        if (category != null) {
            androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
        } else {
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
        }
        android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
        // A null programme leaves the trail at two levels and is passed on to startPlayback as
        // null.
        if (programme != null) {
            android.support.v4.media.c_2.e(3, programme, breadcrumbs.crumbs);
        }
        PlaybackController.Companion.startPlayback(companion, activity, 1, channel, programme, breadcrumbs, longValue, null, false, false, 0, 960);
        return kotlin.Unit.INSTANCE;
    }
}
