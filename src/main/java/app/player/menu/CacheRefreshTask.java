/*
 * Recomputes the current programme of one channel and stores it with a timestamp in the shared
 * ChannelListModel cache, keyed by channel name. It then posts a main-thread task that redraws the
 * row if that row still shows this channel.
 */
package app.player.menu;

import android.util.LruCache;

import java.lang.ref.WeakReference;

import app.channels.Channel;
import app.channels.Programme;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.common.AppGlobals;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class CacheRefreshTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ChannelListModel owner;
   public final Channel item;
   public final ChannelListModel.Listener listener;
   public final ChannelListModel.Updater callback;

   public CacheRefreshTask(ChannelListModel owner, Channel item, ChannelListModel.Listener listener, ChannelListModel.Updater callback) {
      super(0);
      this.owner = owner;
      this.item = item;
      this.listener = listener;
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      long offset = 0L;
      // The time shift is used only when it is non-zero and the channel's adult flag is set. Hours
      // are converted to milliseconds, so 2 hours gives 7,200,000.
      if (this.owner.timeShiftHours.getValue().intValue() != 0 && this.item.adult) {
         AppGlobals globals = AppGlobals.INSTANCE;
         offset = (long) (this.owner.timeShiftHours.getValue().doubleValue() * 3600000L);
      }

      LruCache cache = ChannelListModel.CACHE;
      String name = this.item.name;
      // The entry is stamped with the offset-corrected current time, the same clock the other
      // classes here use.
      Long updatedAt = System.currentTimeMillis() + AppGlobals.timeOffset;
      Programme current = ChannelGuide.currentEntry$default(ChannelRepository.guide, this.item, false, offset, 2);
      cache.put(name, new kotlin.Pair<>(updatedAt, current));
      ListWDesc view = this.owner.view;
      // The delay is -1, so the refresh task is posted without delay.
      long delay = Integer.valueOf(-1).longValue();
      // The list view is held weakly, so the queued task does not keep it alive and can skip a
      // view that is gone.
      WeakReference reference = view != null ? new WeakReference<>(view) : null;
      ChannelRefreshTask task = new ChannelRefreshTask(null, reference, null, this.listener, this.item, this.callback);
      if (delay <= 0L) {
         AppGlobals.mainHandler.getValue().post(task);
      } else {
         AppGlobals.mainHandler.getValue().postDelayed(task, delay);
      }
      return kotlin.Unit.INSTANCE;
   }
}
