package app.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.launcher.BaseFragment;
import app.menu.ChannelMenuPresenter;
import app.menu.ChannelPickerMenu;
import app.menu.ListPresenter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * The live TV section of home: the channel list (categories, then their channels); a picked
 * channel plays (PlayAction). categoryProvider, when set, gives the category to open and the
 * channel to pick out in it.
 */
public final class LiveFragment extends BaseFragment {
    public Function0 categoryProvider;
    public ListPresenter adapter;

    @Override
    public String getLogTag() {
        return "live";
    }

    @Override
    public int getLayoutId() {
        return DeviceUtils.INSTANCE.isVertical(requireActivity()) ? R.layout.d_list_browser_vertical : R.layout.d_list_browser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ChannelPickerMenu menu = new ChannelPickerMenu(requireActivity(), null, 2);
        PlayAction play = new PlayAction(this);
        menu.onChannelSelected = channel -> {
            play.invoke(channel.category, channel);
            return Unit.INSTANCE;
        };
        this.adapter = new ListPresenter((ViewGroup) view, requireActivity(), menu, false);
        Function0 provider = this.categoryProvider;
        Pair pair = provider != null ? (Pair) provider.invoke() : null;
        if (pair != null && pair.getFirst() != null) {
            CategoryItem category = (CategoryItem) pair.getFirst();
            Channel channel = (Channel) pair.getSecond();
            // The menu resets itself to the top 50 ms after it is built; the category opens after
            // that.
            AppGlobals.mainHandler.getValue().postDelayed(() -> menu.showItems(
                    Collections.singletonList(new ChannelMenuPresenter.MenuSelection(category, null, 2)), channel), 100L);
        }
        return view;
    }
}
