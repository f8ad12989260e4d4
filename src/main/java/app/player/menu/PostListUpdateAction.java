/*
 * Chooses a (category, channel) pair, loads the matching channels into a fresh list, cancels the
 * progress dialog holder, and posts a DelayedTask carrying both results to the main-thread
 * handler. The pair and the list travel in ObjectRef holders, so DelayedTask receives the same
 * references this method fills.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.CategoryItem;
import app.channels.CategoryHandler;
import app.channels.Channel;
import app.common.AppGlobals;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Works out which channels a list should show, then posts the result to the main thread through
 * DelayedTask.
 */
public final class PostListUpdateAction extends Lambda implements Function0 {

    public final Channel channel;
    public final CategoryItem group;
    public final boolean keepPosition;
    public final ProgressDialogHolder refresher;
    public final Object argument;
    public final Function1<Object, Unit> onResult;
    public final ChannelListModel owner;

    @Override
    public Object invoke() {
        Pair selection;
        ObjectRef valueRef = new ObjectRef();
        // With showAll on, the given group is replaced by the all-channels category; the channel
        // is kept either way.
        if (owner.showAll.getValue()) {
            Object allCategory = ((Lazy) CategoryHandler.allCategory).getValue();
            selection = new Pair(allCategory, channel);
        } else {
            selection = new Pair(group, channel);
        }
        valueRef.element = selection;
        ObjectRef valueRef2 = new ObjectRef();
        ChannelListModel model = owner;
        Object obj = ((Pair)valueRef.element).getSecond();
        // A channel takes priority over a category, and a pair with neither yields allChannels();
        // the result is copied into a new list so the fallback below can replace it.
        valueRef2.element = new ArrayList((obj != null) ? model.channelsFor((Channel)obj) : ((((Pair) valueRef.element).getFirst()) != null) ? model.channelsIn((CategoryItem)((Pair)valueRef.element).getFirst()) : model.allChannels());
        if (((List) valueRef2.element).isEmpty()) {
            // Falls back only for a category-only pair when keepPosition is set: with group G, no
            // channel and no channels in G, the list becomes all channels and the pair becomes
            // (null, null).
            if (((Pair)valueRef.element).getFirst() != null && ((Pair)valueRef.element).getSecond() == null) {
                if (keepPosition) {
                    valueRef2.element = new ArrayList(owner.allChannels());
                    valueRef.element = new Pair(null, null);
                }
            }
        }
        refresher.cancel();
        Activity activity = owner.activity;
        // The delay is -1, so the runnable is posted at once.
        long delay = Integer.valueOf(-1).longValue();
        // The activity is held weakly, or null when the model has none.
        WeakReference activityRef = activity != null ? new WeakReference(activity) : null;
        DelayedTask runnable = new DelayedTask(null, null, activityRef, owner, valueRef, argument, valueRef2, onResult);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
        }
        return Unit.INSTANCE;
    }

    public PostListUpdateAction(ChannelListModel channelListModel, Channel channel, CategoryItem categoryItem, boolean z, ProgressDialogHolder progressDialogHolder, Object obj, Function1 function1) {
        super(0);
        this.owner = channelListModel;
        this.channel = channel;
        this.group = categoryItem;
        this.keepPosition = z;
        this.refresher = progressDialogHolder;
        this.argument = obj;
        this.onResult = function1;
    }
}
