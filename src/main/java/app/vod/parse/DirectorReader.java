/*
 * Reads one director entry of an array by passing the shared JsonReader to c_2.b. MovieFieldReader
 * uses it as the element reader for the director array.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DirectorReader extends Lambda implements Function0 {
    public DirectorReader(JsonReader jsonReader) {
        super(0);
        this.reader = jsonReader;
    }

    @Override
    public final Object invoke() {
        return c_2.b(this.reader);
    }

    public final JsonReader reader;
}
