/*
 * A player dialog that browses channels. The constructor resolves omitted arguments from the bits
 * of subMask. show2 sets up the hide button and then builds a ChannelListModel over the
 * list_holder view with three callbacks. A channel pick dismisses the dialog and then calls
 * onPick. A programme pick dismisses and calls onPickTimed, but only when that callback is set. A
 * close only dismisses.
 */
package app.player.menu;

import android.app.Activity;
import android.view.View;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.core.DeviceUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.launch.AnalyticsLog;
import kotlin.Unit;
import app.player.ActionClickListener;
import kotlin.jvm.internal.Lambda;
import app.settings.ChannelItem;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import wl.ukrainske.tv.R;

public final class ChannelBrowseWidget extends BaseDialog {
    public final CategoryItem group;
    public final Channel channelEntry;
    public final Object selection;
    public final Function2<CategoryItem, Channel, Unit> onPick;
    public final Function3<CategoryItem, Channel, Programme, Unit> onPickTimed;

    /**
     * Bits of subMask mark omitted arguments: bit 1 clears group, bit 2 clears channelEntry, bit 8
     * rebuilds the selection, and bit 32 clears onPickTimed.
     */
    public ChannelBrowseWidget(CategoryItem group, Channel channelEntry, Programme programme, Object selection, Function2<CategoryItem,Channel,Unit> onPick,
                               Function3<CategoryItem,Channel,Programme,Unit> onPickTimed, int subMask) {
        super(14);
        Object augumentedSelection = selection;
        if ((subMask & 1) != 0) {
            group = null;
        }
        if ((subMask & 2) != 0) {
            channelEntry = null;
        }
        // This step runs after bits 1 and 2 have cleared their values. With mask 2|8 the selection
        // falls back to the group, and with mask 1|2|8 the selection becomes null.
        if ((subMask & 8) != 0) {
            augumentedSelection = channelEntry != null ? channelEntry : group;
        }
        // Without onPickTimed, a programme pick in PickTimedAction does nothing and the dialog
        // stays open.
        if ((subMask & 32) != 0) {
            onPickTimed = null;
        }
        this.group = group;
        this.channelEntry = channelEntry;
        this.selection = augumentedSelection;
        this.onPick = onPick;
        this.onPickTimed = onPickTimed;
    }

    @Override
    public boolean acceptsType(ChannelItem item) {
        int ordinal = item.ordinal();
        return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 26 || ordinal == 41;
    }

    @Override
    public void show2(Activity activity2) {
        super.show2(activity2);
        final ListWDesc channelsContainer = (ListWDesc) getDialog().findViewById(R.id.list_holder);

        AnalyticsLog.logEvent(null, "player", "select");
        getDialog().show();
        Activity activity = activity2;
        // The hide button closes the dialog through ActionClickListener. The next check hides it
        // on non-touch devices, so it only appears on touch screens.
        View hideView = getDialog().findViewById(R.id.hide_button);
        if (hideView != null) {
            hideView.setOnClickListener(new ActionClickListener(this, 4));
        }
        if (!DeviceUtils.INSTANCE.isTouchDevice(null)) {
            View hideButton = getDialog().findViewById(R.id.hide_button);
            if (hideButton != null) {
                hideButton.setVisibility(View.GONE);
            }
        }
        // These values are handed to the ChannelListModel constructor at the end of show2.
        CategoryItem group2 = this.group;
        Channel channel = this.channelEntry;
        Object obj = this.selection;

        final class PickAction extends Lambda implements Function2 {
            PickAction() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                CategoryItem category = (CategoryItem) obj;
                Channel channel = (Channel) obj2;
                // The dialog is dismissed before onPick runs, so the callback sees it already
                // closed.
                ChannelBrowseWidget.this.getDialog().dismiss();
                ChannelBrowseWidget.this.onPick.invoke(category, channel);
                return Unit.INSTANCE;
            }
        }

        final class PickTimedAction extends Lambda implements Function4 {
            PickTimedAction() {
                super(4);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                CategoryItem category = (CategoryItem) obj;
                Channel channel = (Channel) obj2;
                Programme programme = (Programme) obj3;
                ((Number) obj4).longValue();
                if (ChannelBrowseWidget.this.onPickTimed != null) {
                    ChannelBrowseWidget.this.getDialog().dismiss();
                    ChannelBrowseWidget.this.onPickTimed.invoke(category, channel, programme);
                }
                return Unit.INSTANCE;
            }
        }

        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ChannelBrowseWidget.this.getDialog().dismiss();
                return Unit.INSTANCE;
            }
        }

        // The model is not kept in a field; the three actions above are this dialog's only link to
        // it.
        new ChannelListModel(activity, channelsContainer, true, group2, channel, obj, new PickAction(), new PickTimedAction(), new CloseAction());
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_ch_browse_widget;
    }
}
