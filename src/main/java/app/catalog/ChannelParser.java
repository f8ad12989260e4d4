/*
 * Builds one Channel from the JSON object at the reader's current position, with
 * ChannelFieldReader filling it field by field. The channel is then appended to the shared list
 * unless it is flagged and adult hiding is on.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.HashMap;
import app.json.JsonArrayHelper;

public final class ChannelParser extends Lambda implements Function0 {
   public final ArrayList<Channel> channels;
   public final HashMap<String, CategoryItem> groups;
   public final JsonReader reader;
   public final FeedSource state;

   public ChannelParser(JsonReader reader, ArrayList<Channel> channels, FeedSource state, HashMap<String, CategoryItem> groups) {
      super(0);
      this.reader = reader;
      this.channels = channels;
      this.state = state;
      this.groups = groups;
   }

   @Override
   public Object invoke() {
      Channel channel = new Channel();
      BooleanRef flags = new BooleanRef();
      JsonReader reader = this.reader;
      JsonArrayHelper.readFields(reader, new ChannelFieldReader(reader, flags, this.state, channel, this.groups));
      // The channel is dropped only when the field reader set the BooleanRef and HIDE_ADULT
      // (default false) is enabled.
      if (!flags.element || !AppSettings2.HIDE_ADULT.getBoolean(false)) {
         // sortOrder is the 1-based position among kept channels: with 4 already kept this one
         // gets 5, and dropped channels leave no gap.
         channel.sortOrder = this.channels.size() + 1;
         this.channels.add(channel);
      }
      return Unit.INSTANCE;
   }
}
