/*
 * Starts the flow for borrowing another channel's guide. invoke hands an EpgLoadAction to
 * AppGlobals.launch; that action collects and sorts every other channel and then shows a letter
 * search dialog whose choice goes to MapChannelToEpgAction. The activity, channel and both
 * callbacks are carried unchanged through each step.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.common.AppGlobals;

public final class ScheduleTaskAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Activity activity;
    public final Channel channel;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final kotlin.jvm.functions.Function1<Channel, kotlin.Unit> channelCallback;

    public ScheduleTaskAction(Activity activity, Channel channel,
                              kotlin.jvm.functions.Function0<kotlin.Unit> callback, kotlin.jvm.functions.Function1<? super Channel, kotlin.Unit> channelCallback) {
        super(0);
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
        // An unchecked cast narrows the wildcard callback type so it can be stored.
        this.channelCallback = (kotlin.jvm.functions.Function1<Channel, kotlin.Unit>) channelCallback;
    }

    /**
     * Lists every channel (by shown name) in a letter search; the one picked lends its guide to the
     * channel through MapChannelToEpgAction.
     */
    public static final class EpgLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Activity activity;
        public final Channel channel;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
        public final kotlin.jvm.functions.Function1<Channel, kotlin.Unit> onResult;

        public EpgLoadAction(Activity activity, Channel channel, kotlin.jvm.functions.Function0<kotlin.Unit> onDone,
                             kotlin.jvm.functions.Function1<Channel, kotlin.Unit> onResult) {
            super(0);
            this.activity = activity;
            this.channel = channel;
            this.onDone = onDone;
            this.onResult = onResult;
        }

        @Override
        public Object invoke() {
            java.util.ArrayList<kotlin.Pair<String, Object>> items = new java.util.ArrayList<>();
            for (Channel other : app.events.ChannelRepository.guide.index.programsById.values()) {
                // The comparison is by reference, so only this exact Channel object is excluded; a
                // distinct object with the same data stays in the list.
                if (other != channel) {
                    // Each pair holds the shown name for display, with the channel's name as its
                    // value.
                    items.add(new kotlin.Pair<>(other.getDisplayName(), other.name));
                }
            }
            // Sorting ignores case, so "abc" comes before "BBC". The dialog is then built and
            // shown in a task posted to the main handler, whatever thread launch ran this on.
            items.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getFirst(), b.getFirst()));
            ((android.os.Handler) AppGlobals.mainHandler.getValue()).post(() -> new app.player.menu.LetterSearchDialog(items,
                    new MapChannelToEpgAction(channel, activity, onDone, onResult), channel.getDisplayName(), false, 0, 24).show(activity));
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L,
                new EpgLoadAction(this.activity, this.channel, this.callback, this.channelCallback),
                1);
        return kotlin.Unit.INSTANCE;
    }
}
