/*
 * A player dialog that hosts a ListBrowser. The constructor drops optional callbacks by subMask
 * bits. show2 shows the dialog and installs three callbacks on the browser: a programme pick
 * resolves its channel through the repository's guide, a channel pick is forwarded, and a close
 * dismisses. It then creates a ListPresenter over the root_layer view. Each pick dismisses before
 * calling its callback, and that callback may be null.
 */
package app.player.menu;

import android.app.Activity;
import android.view.ViewGroup;

import app.channels.Channel;
import app.channels.Programme;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.menu.ListBrowser;
import app.menu.ListPresenter;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListBrowseWidget extends BaseDialog {
    public final ListBrowser<androidx.leanback.widget.Presenter.ViewHolder, Object> browser;
    public final Function2<Channel, Programme, Unit> onChannelPicked;
    public final Function1<Channel, Unit> onItemPicked;

    public ListBrowseWidget(ListBrowser browser,
                            Function2<Channel, Programme, Unit> biConsumer,
                            Function1<Channel, Unit> function1, int subMask) {
        super(20);
        // Bit 2 drops the channel-and-programme callback and bit 4 drops the channel callback. A
        // dropped callback turns that pick into a plain dismiss.
        Function2<Channel, Programme, Unit> biConsumer2 = (subMask & 2) != 0 ? null : biConsumer;
        Function1<Channel, Unit> function12 = (subMask & 4) != 0 ? null : function1;
        this.browser = browser;
        this.onChannelPicked = biConsumer2;
        this.onItemPicked = function12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_list_browser;
    }

    @Override
    public void show2(Activity activity) {
        super.show2(activity);

        ViewGroup parentView = (ViewGroup) getDialog().findViewById(R.id.root_layer);

        getDialog().show();
        ListBrowser<androidx.leanback.widget.Presenter.ViewHolder, Object> listBrowser = this.browser;

        final class ProgrammeSelect extends Lambda implements Function1 {
            ProgrammeSelect() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Programme programme = (Programme) obj;
                ChannelRepository repository = ChannelRepository.INSTANCE;
                // If the guide cannot resolve the programme's channelId, the pick is ignored: the
                // dialog stays open and onChannelPicked is not called.
                Channel finded = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
                if (finded != null) {
                    ListBrowseWidget.this.getDialog().dismiss();
                    Function2<Channel, Programme, Unit> biConsumer = ListBrowseWidget.this.onChannelPicked;
                    if (biConsumer != null) {
                        biConsumer.invoke(finded, programme);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // These assignments write into the browser object passed in, replacing any callbacks it
        // already had.
        listBrowser.onProgrammeSelected = new ProgrammeSelect();

        final class ChannelSelect extends Lambda implements Function1 {
            ChannelSelect() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Channel channel = (Channel) obj;
                // The dialog is dismissed even when onItemPicked is null.
                ListBrowseWidget.this.getDialog().dismiss();
                Function1<Channel, Unit> function1 = ListBrowseWidget.this.onItemPicked;
                if (function1 != null) {
                    function1.invoke(channel);
                }
                return Unit.INSTANCE;
            }
        }
        listBrowser.onChannelSelected = new ChannelSelect();

        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ListBrowseWidget.this.getDialog().dismiss();
                return Unit.INSTANCE;
            }
        }
        listBrowser.onClose = new CloseAction();

        // The presenter is created after all three callbacks are set and is not stored in a field.
        new ListPresenter(parentView, activity, listBrowser, false, 8);
    }
}
