/*
 * Fragment showing a channel list browser whose programme selections start archive playback.
 * onCreateView creates the base view, then wires a ChannelMenuPresenter with two handlers and
 * keeps the ListPresenter built around it in adapter. One handler sends the MainActivity's current
 * HomeFragment back to its home content. The other finds the programme's channel in the guide,
 * logs two analytics events, builds a category, channel and programme breadcrumb trail and hands
 * it all to PlaybackController. The layout switches to a vertical variant when DeviceUtils reports
 * a vertical device.
 */
package app.player;

import app.core.DeviceUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.AnalyticsLog;
import app.menu.ChannelMenuPresenter;
import app.menu.ListPresenter;
import app.menu.ListBrowser;
import app.launcher.BaseFragment;
import app.launcher.Breadcrumbs;
import app.util.AppUtils;

import java.util.Objects;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

public final class BrowseFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView. shouldHideStatus dereferences it, so that method must not run
     * before the view exists.
     */
    public ListPresenter adapter;

    final class ShowHomeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ShowHomeCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            HomeFragment home;
            FragmentActivity activity = BrowseFragment.this.getActivity();
            MainActivity mainActivity = null;
            // A host that is not MainActivity, or a detached fragment whose getActivity returns
            // null, yields no home fragment, and the callback then does nothing.
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                home = mainActivity.currentFragment();
            } else {
                home = null;
            }
            if (home != null) {
                HomeFragment.showHomeContent$default(home, true, true, false, 4);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    final class ArchiveClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ArchiveClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Programme programme = (Programme) obj;
            Objects.requireNonNull(programme);
            // A programme whose channel is not found in the guide is ignored, with no logging and
            // no playback.
            Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
            if (channel != null) {
                AnalyticsLog.logEvent("archive_channel", channel.name);
                AnalyticsLog.logEvent("archive_show", programme.getDisplayTitle());
                PlaybackController.Companion companion = PlaybackController.companion;
                FragmentActivity activity = BrowseFragment.this.requireActivity();
                CategoryItem category = channel.category;
                Breadcrumbs breadcrumbs = new Breadcrumbs();
                // Level 1 is the category. When the channel has none, a level-1 crumb is still
                // added, holding that null category.
                if (category != null) {
                    androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
                } else {
                    breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
                }
                android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
                android.support.v4.media.c_2.e(3, programme, breadcrumbs.crumbs);
                PlaybackController.Companion.startPlayback(companion, activity, 1, channel, programme, breadcrumbs, 0L, null, false, false, 0, 992);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public String getLogTag() {
        return "browse";
    }

    @Override
    public int getLayoutId() {
        return DeviceUtils.INSTANCE.isVertical(requireActivity()) ? R.layout.d_list_browser_vertical : R.layout.d_list_browser;
    }

    @Override
    public boolean shouldHideStatus() {
        ListPresenter adapter = this.adapter;
        // Resets the presenter's list state as a side effect before answering true.
        adapter.state.reset();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        FragmentActivity activity = requireActivity();
        ShowHomeCallback showHomeCallback = new ShowHomeCallback();
        // The programme handler is set on the presenter before ListPresenter receives it.
        ListBrowser presenter = new ChannelMenuPresenter(requireActivity(), showHomeCallback);
        presenter.onProgrammeSelected = new ArchiveClickHandler();
        this.adapter = new ListPresenter((ViewGroup) onCreateView, activity, presenter, false);
        return onCreateView;
    }
}
