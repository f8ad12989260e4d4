/*
 * Builds and shows a per-channel action sheet with items for EPG mapping, time shift and logo
 * mapping. The channel's metadata comes from the shared cache in ChannelRepository, and each item
 * hands its own action the activity and callbacks held here. A null channel or an active
 * child-mode lock shows nothing, and CacheHolder.limited drops the mapping and logo items, leaving
 * only the time-shift entry.
 */
package app.channels3;

import android.app.Activity;

import app.player.AppBase;
import app.player.CacheHolder;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;
import app.settings.AppSettings2;
import app.core.LocaleHelper;

public final class EpgMappingDialogAction extends Lambda implements Function0 {
   public final Channel channel;
   public final Activity activity;
   public final Function0<Unit> onDone;
   public final Function1<Channel, Unit> onSaved;
   public final Function1<ActionSheet, Unit> onSelected;

   /**
    * The callbacks are accepted with wildcard types and cast unchecked to the field types;
    * generics are erased, so no check happens at run time.
    */
   public EpgMappingDialogAction(Channel channel, Activity activity, Function0<Unit> onDone,
         Function1<? super Channel, Unit> onSaved, Function1<? super ActionSheet, Unit> onSelected) {
      super(0);
      this.channel = channel;
      this.activity = activity;
      this.onDone = onDone;
      this.onSaved = (Function1<Channel, Unit>) onSaved;
      this.onSelected = (Function1<ActionSheet, Unit>) onSelected;
   }

   @Override
   public Object invoke() {
      Channel channel = this.channel;
      Activity activity = this.activity;
      Function0<Unit> onDone = this.onDone;
      Function1<Channel, Unit> onSaved = this.onSaved;
      Function1<ActionSheet, Unit> onSelected = this.onSelected;
      // A null channel skips everything, and invoke just returns Unit.
      if (channel != null) {
         // The lock setting is read once and cached in LocaleHelper.cachedRtl. Later changes to
         // the setting are not seen while that cache holds a value.
         Boolean cachedLock = LocaleHelper.cachedRtl;
         boolean locked;
         if (cachedLock != null) {
            locked = cachedLock;
         } else {
            locked = AppSettings2.childModeEnabled.getBoolean(false);
            LocaleHelper.cachedRtl = locked;
         }

         if (!locked) {
            // The sheet is titled with the channel name, and TimeShiftMenuAction (the menu again) receives every
            // callback.
            ActionSheet sheet = new ActionSheet(channel.name, new TimeShiftMenuAction(channel, activity, onDone, onSaved, onSelected), false, 4);
            ChannelRepository repository = ChannelRepository.INSTANCE;
            // The metadata read here supplies the time zone and logo file values that appear next
            // to the items.
            ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(channel);
            CacheHolder cache = CacheHolder.INSTANCE;
            // limited is read once and gates both the EPG mapping item and the logo item.
            boolean limited = CacheHolder.limited;
            if (!limited) {
               // Items appear in the order they are added: EPG mapping first, then time shift,
               // then logo.
               ActionSheet.addItem(sheet, null, wl.ukrainske.tv.R.string.map_channel_to_epg, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.LINK, null, null, null, false, null, null, null, null, null, new ScheduleTaskAction(activity, channel, onDone, onSaved), 261885);
            }

            AppBase app = AppBase.EMPTY;
            // The time-shift title is the localized label followed by " (TZ)".
            String title = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.cfg_time_shift_from_utc) + " (TZ)";
            // A null tz leaves the item without a value text; tz 3 shows "3", and tz -2 shows
            // "-2".
            Integer timeZone = meta.tz;
            ActionSheet.addItem(sheet, title, 0, timeZone != null ? timeZone.toString() : null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TIMELAPSE, null, null, null, false, null, null, null, null, null, new TimeShiftPickerAction(meta, activity, channel, onDone, onSaved, onSelected), 261818);
            if (!limited) {
               String logoSource = AppSettings2.logoSourceSetting.getString(false);
               // A null logo source, or one that kotlin.text.StringsKt.isBlank accepts, omits the logo item.
               boolean blank = logoSource == null || kotlin.text.StringsKt.isBlank(logoSource);

               if (!blank) {
                  // The logo item shows meta.logoFile as its value and runs
                  // ScheduleLocalSearchAction with the same metadata object.
                  ActionSheet.addItem(sheet, AppBase.getInstance().getString(wl.ukrainske.tv.R.string.ch_man_map_to_logo), 0, meta.logoFile, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.IMAGE, null, null, null, false, null, null, null, null, null, new ScheduleLocalSearchAction(activity, channel, onDone, onSaved, onSelected, meta), 261882);
               }
            }

            sheet.show(activity);
         }
      }
      return Unit.INSTANCE;
   }
}
