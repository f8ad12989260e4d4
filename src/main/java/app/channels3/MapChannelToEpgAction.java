/*
 * Receives the chosen EPG value and stores it on the cache entry for the captured channel through
 * SetEpgValueAction. It then shows the map_channel_to_epg_after toast and posts a
 * ChannelMapRunnable to the main handler. That runnable reopens the channel's default menu with
 * the same done and result callbacks, so the user returns to the menu after mapping.
 */
package app.channels3;

import android.app.Activity;

import app.player.AppBase;
import app.player.UiHelpers;
import app.channels.Channel;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.core.DeviceUtils;
import app.common.AppGlobals;
import wl.ukrainske.tv.R;

public final class MapChannelToEpgAction extends Lambda implements Function1 {
    public final Channel $channel;
    public final Function1<Channel, Unit> $onResult;
    public final Function0<Unit> $onDone;
    public final Activity $activity;

    public MapChannelToEpgAction(Channel channel, Activity activity, Function0<Unit> function0, Function1<? super Channel, Unit> function1) {
        super(1);
        this.$channel = channel;
        this.$activity = activity;
        this.$onDone = function0;
        // Because of erasure, this cast performs no runtime check; it only narrows the wildcard
        // type for the field.
        this.$onResult = (Function1<Channel, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        ChannelRepository repositories = ChannelRepository.INSTANCE;
        // The received value is passed untyped into SetEpgValueAction, and its type is not checked
        // here.
        ChannelRepository.cache.getOrCreateChannel(this.$channel).update(new SetEpgValueAction(obj));
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = this.$activity;
        AppBase appBase = AppBase.EMPTY;
        UiHelpers.showToast(R.string.map_channel_to_epg_after, deviceUtils, activity, null);
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        Channel channel = this.$channel;
        Activity activity2 = this.$activity;
        Function0<Unit> onDone = this.$onDone;
        Function1<Channel, Unit> onResult = this.$onResult;
        // delay is -1, so the runnable is always posted rather than delayed. It runs on a later
        // main-loop turn, after this invoke has returned and the toast has been requested.
        long delay = Integer.valueOf(-1).longValue();
        ChannelMapRunnable mapRunnable = new ChannelMapRunnable(null, null, null, channel, activity2, onDone, onResult);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(mapRunnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(mapRunnable, delay);
        }
        return Unit.INSTANCE;
    }
}
