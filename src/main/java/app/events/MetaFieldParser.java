/*
 * Reads one property of a channel's JSON object into a ChannelMeta. invoke receives the property
 * name, reads the matching value from the shared JsonReader and stores it in the corresponding
 * meta field. Names that are not built-in fields are looked up in ChannelMeta.fieldParsers; a
 * match is stored into the extras HashMap given to the constructor, and any other value is
 * skipped. The reader must sit on the value for the name passed in, so each call must directly
 * follow reading that name.
 */
package app.events;

import android.util.JsonReader;
import android.util.JsonToken;

import kotlin.Lazy;
import kotlin.Unit;
import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.RandomUtils;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public final class MetaFieldParser extends Lambda implements Function1 {
    public final ChannelMeta meta;
    public final JsonReader reader;
    /**
     * Collects the values of registered extra fields; meta.extras itself is not touched here.
     */
    public final HashMap<String, Object> extras;

    @Override
    public Object invoke(Object obj) {
        try {
            String str = (String) obj;
            // A null name makes the string switch throw NullPointerException.
            switch (str) {
                case "subTrack":
                    // nextInt throws on a null, non-numeric or fractional token, and that
                    // exception leaves invoke through sneakyThrow.
                    this.meta.subTrack = Integer.valueOf(this.reader.nextInt());
                    break;
                case "soundSoft": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    // The boolean fields go through JsonArrayHelper.nextBooleanOrNull, so they can
                    // end up null.
                    channelMeta.soundSoft = JsonArrayHelper.nextBooleanOrNull(this.reader);
                    break;
                }
                case "restricted": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    channelMeta.restricted = JsonArrayHelper.nextBooleanOrNull(this.reader);
                    break;
                }
                case "resize": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    JsonReader jsonReader = this.reader;
                    // The token is only peeked here. Depending on its entry in JsonArrayHelper's
                    // token table, the field is set to null, or a string is read and passed to
                    // AppUtils.trimToNull.
                    JsonToken token = jsonReader.peek();
                    channelMeta.resize = (token == null ? -1 : JsonArrayHelper.TokenMappings.$SwitchMap$android$util$JsonToken[token.ordinal()]) == 4
                            ? null : AppUtils.trimToNull(jsonReader.nextString());
                    break;
                }
                case "id":
                    // Overwrites whatever id the constructor received.
                    this.meta.channelId = this.reader.nextString();
                    break;
                case "tz":
                    this.meta.tz = Integer.valueOf(this.reader.nextInt());
                    break;
                case "cnt":
                    this.meta.cnt = Integer.valueOf(this.reader.nextInt());
                    break;
                case "fav": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    channelMeta.fav = JsonArrayHelper.nextBooleanOrNull(this.reader);
                    break;
                }
                case "num":
                    this.meta.num = Integer.valueOf(this.reader.nextInt());
                    break;
                case "dup1": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    channelMeta.dup1 = JsonArrayHelper.nextBooleanOrNull(this.reader);
                    break;
                }
                case "hide": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    channelMeta.hide = JsonArrayHelper.nextBooleanOrNull(this.reader);
                    break;
                }
                case "name":
                    this.meta.name = this.reader.nextString();
                    break;
                case "zoom":
                    this.meta.zoom = Integer.valueOf(this.reader.nextInt());
                    break;
                case "category":
                    this.meta.category = this.reader.nextString();
                    break;
                case "child": {
                    ChannelMeta channelMeta = this.meta;
                    JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
                    channelMeta.child = JsonArrayHelper.nextBooleanOrNull(this.reader);
                    break;
                }
                case "codec":
                    this.meta.codec = Integer.valueOf(this.reader.nextInt());
                    break;
                case "order":
                    this.meta.order = Integer.valueOf(this.reader.nextInt());
                    break;
                case "audioDelay":
                    this.meta.audioDelay = Integer.valueOf(this.reader.nextInt());
                    break;
                case "audioTrack":
                    this.meta.audioTrack = Integer.valueOf(this.reader.nextInt());
                    break;
                case "logoFile":
                    this.meta.logoFile = this.reader.nextString();
                    break;
                default: {
                    // Unknown keys go to the registered extra fields, or are skipped.
                    JsonField jsonField = (JsonField) ((Map) ((Lazy) ChannelMeta.fieldParsers).getValue()).get(str);
                    if (jsonField != null) {
                        // For example, key "epg" runs StringMetaReader, which puts nextString()
                        // into extras under "epg"; "sx" and "tun" use IntJsonField's reader.
                        jsonField.reader.invoke(this.extras, this.reader);
                    } else {
                        // skipValue consumes the whole value, nested objects and arrays included.
                        this.reader.skipValue();
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // IOException from JsonReader is rethrown unchanged, since Function1.invoke cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public MetaFieldParser(ChannelMeta channelMeta, JsonReader jsonReader, HashMap<String, Object> hashMap) {
        super(1);
        this.meta = channelMeta;
        this.reader = jsonReader;
        this.extras = hashMap;
    }

    // Rethrows checked exceptions of the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
