/*
 * Looks up the guide views once, from the dialog passed in, so the dialog's layout must already be
 * set. A view whose id is missing from that layout is stored as null.
 */
package app.guide;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import wl.ukrainske.tv.R;

/**
 * The views of the remote-control guide layout (tvg_screen_rc) that GuideBrowser draws into.
 */
public final class GuideHost {
    public final RecyclerView channelList;
    public final TextView titleView;
    public final FrameLayout timelineContainer;
    public final View headerView;

    public GuideHost(Dialog dialog) {
        this.channelList = (RecyclerView) dialog.findViewById(R.id.tv_guide_list);
        this.titleView = (TextView) dialog.findViewById(R.id.tv_guide_category_selection);
        this.timelineContainer = (FrameLayout) dialog.findViewById(R.id.tv_guide_screen_root);
        this.headerView = dialog.findViewById(R.id.tv_guide_holder);
    }
}
