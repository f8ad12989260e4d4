package app.events;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.util.HashMap;

import xa.Unit;

/**
 * A named channel field with the functions that write it to JSON and read it back
 * into a map keyed by {@link #name}.
 */
public class JsonField {
    public final String name;
    public final hb.p_2<ChannelMeta, JsonWriter, Unit> writer;
    public final hb.p_2<HashMap<String, Object>, JsonReader, Unit> reader;

    public JsonField(String name,
                     hb.p_2<? super ChannelMeta, ? super JsonWriter, Unit> writer,
                     hb.p_2<? super HashMap<String, Object>, ? super JsonReader, Unit> reader) {
        this.name = name;
        this.writer = (hb.p_2<ChannelMeta, JsonWriter, Unit>) writer;
        // The casts only narrow the declared parameter types. A function over supertypes still
        // accepts these arguments.
        this.reader = (hb.p_2<HashMap<String, Object>, JsonReader, Unit>) (hb.p_2) reader;
    }
}
