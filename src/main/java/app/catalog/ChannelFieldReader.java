/*
 * Handles one field of a channel JSON object; ChannelParser creates one instance per channel and
 * passes it to JsonArrayHelper.readFields, which calls it with each field name. Each call consumes
 * exactly that field's value from the shared JsonReader, by reading it or by skipValue. The value
 * goes into the captured Channel, into the FeedSource archive state, or into the shared
 * BooleanRef. ChannelParser reads the BooleanRef after the object is done to decide whether the
 * channel is kept.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.Unit;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import java.util.Collections;
import java.util.HashMap;
import app.json.JsonArrayHelper;
import app.catalog.SourceBase.StreamType;
import app.playlist.PlaylistItem;
import app.util.RandomUtils;

public final class ChannelFieldReader extends Lambda implements Function1 {
   public final Channel channel;
   public final HashMap<String, CategoryItem> groups;
   public final BooleanRef flags;
   public final JsonReader reader;
   public final FeedSource state;

   public ChannelFieldReader(JsonReader reader, BooleanRef flags, FeedSource state, Channel channel, HashMap<String, CategoryItem> groups) {
      super(1);
      this.reader = reader;
      this.flags = flags;
      this.state = state;
      this.channel = channel;
      this.groups = groups;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         StringDecoder.decode(-3003171532124778812L);
         Number days = null;
         // Dispatch is on hashCode first, then equals confirms the key. A different string with
         // the same hash falls to skipValue like an unknown key, so collisions still consume the
         // value.
         switch (key.hashCode()) {
            case -1684475468: {
               if (!key.equals(StringDecoder.decode(-3003171630909026620L))) {
                  this.reader.skipValue();
                  break;
               }
               // Only positive counts are used; zero or a negative count leaves days null and
               // changes nothing, though the value is still consumed.
               Number value = this.reader.nextInt();
               if (value.intValue() > 0) {
                  days = value;
               }
               if (days != null) {
                  FeedSource state = this.state;
                  Channel channel = this.channel;
                  int dayCount = days.intValue();
                  state.archiveEnabled = true;
                  Double maxAge = state.archiveHours;
                  // The archive window only grows. With 48 hours stored and a count of 3, max(48,
                  // 72) stores 72; a later count of 1 (24 hours) keeps 72. A null stored value
                  // counts as 0.
                  state.archiveHours = Math.max(maxAge != null ? maxAge.doubleValue() : 0.0, dayCount * 24.0);
                  channel.expiresAt = RandomUtils.days(dayCount);
               }
               break;
            }
            case -748101438:
               if (!key.equals(StringDecoder.decode(-3003171549304647996L))) {
                  this.reader.skipValue();
                  break;
               }
               // Only the exact value 1 turns on archive, marks the channel adult and tags it with
               // the Shift stream type; any other integer is read and ignored. channel.adult is
               // separate from the BooleanRef that ChannelParser checks.
               if (this.reader.nextInt() == 1) {
                  this.state.archiveEnabled = true;
                  Channel channel = this.channel;
                  channel.adult = true;
                  channel.setExtra(StringDecoder.decode(-3003171974506410300L), StreamType.Shift.value());
               }
               break;
            case -475670498: {
               if (!key.equals(StringDecoder.decode(-3003171871427195196L))) {
                  this.reader.skipValue();
                  break;
               }
               String icon = this.reader.nextString();
               this.channel.icon = icon;
               break;
            }
            case 116079:
               if (!key.equals(StringDecoder.decode(-3003171721103339836L))) {
                  this.reader.skipValue();
                  break;
               }
               // The string is read and discarded; like skipValue, this keeps the reader aligned
               // for the next name.
               this.reader.nextString();
               break;
            case 3327403:
               if (!key.equals(StringDecoder.decode(-3003171824182554940L))) {
                  this.reader.skipValue();
                  break;
               }
               this.channel.url = this.reader.nextString();
               break;
            case 3373707: {
               if (!key.equals(StringDecoder.decode(-3003171776937914684L))) {
                  this.reader.skipValue();
                  break;
               }
               String name = this.reader.nextString();
               Channel channel = this.channel;
               StringDecoder.decode(-3003171953031573820L);
               // The same text becomes both the display name, through setName with a null first
               // argument, and the channel code.
               channel.setName(null, name);
               channel.code = name;
               break;
            }
            case 3536286:
               if (!key.equals(StringDecoder.decode(-3003171583664386364L))) {
                  this.reader.skipValue();
                  break;
               }
               // This key is recognized but its value is only skipped, as are the two similar
               // cases below.
               this.reader.skipValue();
               break;
            case 50511102: {
               if (!key.equals(StringDecoder.decode(-3003171914376868156L))) {
                  this.reader.skipValue();
                  break;
               }
               String groupTitle = this.reader.nextString();
               Channel channel = this.channel;
               FeedSource state = this.state;
               HashMap<String, CategoryItem> groups = this.groups;
               // The group title is wrapped as a single GROUP_TITLE attribute for
               // FeedSource.buildCategory. The groups map passed along is shared by every channel
               // that ChannelParser parses in this pass.
               channel.category = state.buildCategory(Collections.singletonMap(PlaylistItem.ItemAttribute.GROUP_TITLE, groupTitle), groups);
               break;
            }
            case 92902992: {
               if (!key.equals(StringDecoder.decode(-3003171798412751164L))) {
                  this.reader.skipValue();
                  break;
               }
               String epgId = this.reader.nextString();
               this.channel.epgId = epgId;
               break;
            }
            case 100490289:
               if (!key.equals(StringDecoder.decode(-3003171605139222844L))) {
                  this.reader.skipValue();
                  break;
               }
               // These two keys both write flags.element, with opposite sense. Whichever appears
               // later in the object wins.
               this.flags.element = !JsonArrayHelper.readBoolean(this.reader);
               break;
            case 100490630:
               if (!key.equals(StringDecoder.decode(-3003171845657391420L))) {
                  this.reader.skipValue();
                  break;
               }
               this.flags.element = JsonArrayHelper.readBoolean(this.reader);
               break;
            case 1742656460:
               if (!key.equals(StringDecoder.decode(-3003171738283209020L))) {
                  this.reader.skipValue();
                  break;
               }
               this.reader.skipValue();
               break;
            case 2082112566:
               if (!key.equals(StringDecoder.decode(-3003171686743601468L))) {
                  this.reader.skipValue();
                  break;
               }
               this.reader.skipValue();
               break;
            default:
               this.reader.skipValue();
               break;
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // JsonReader throws checked IOExceptions, which Function1.invoke cannot declare; rethrow
         // passes them on unchanged.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
