package app.events;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.util.HashMap;

import kotlin.Unit;

/**
 * A named channel field with the functions that write it to JSON and read it back
 * into a map keyed by {@link #name}.
 */
public class JsonField {
    public final String name;
    public final kotlin.jvm.functions.Function2<ChannelMeta, JsonWriter, Unit> writer;
    public final kotlin.jvm.functions.Function2<HashMap<String, Object>, JsonReader, Unit> reader;

    public JsonField(String name,
                     kotlin.jvm.functions.Function2<? super ChannelMeta, ? super JsonWriter, Unit> writer,
                     kotlin.jvm.functions.Function2<? super HashMap<String, Object>, ? super JsonReader, Unit> reader) {
        this.name = name;
        this.writer = (kotlin.jvm.functions.Function2<ChannelMeta, JsonWriter, Unit>) writer;
        // The casts only narrow the declared parameter types. A function over supertypes still
        // accepts these arguments.
        this.reader = (kotlin.jvm.functions.Function2<HashMap<String, Object>, JsonReader, Unit>) (kotlin.jvm.functions.Function2) reader;
    }
}
