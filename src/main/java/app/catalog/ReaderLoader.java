/*
 * Parses a whole JSON array of series objects from a Reader and appends them to the shared results
 * list. JsonArrayHelper.readArray builds each element through ReadObjectAction. The JsonReader
 * wrapping the input is closed on both the success and failure paths, and closing it also closes
 * the Reader.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;

import java.io.Reader;
import java.util.ArrayList;

public final class ReaderLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArrayList<SeriesParser.SeriesInfo> results;
    public final SeriesParser parser;

    public ReaderLoader(ArrayList<SeriesParser.SeriesInfo> results, SeriesParser parser) {
        super(1);
        this.results = results;
        this.parser = parser;
    }

    @Override
    public Object invoke(Object o) {
        Reader input = (Reader) o;
        JsonReader reader = new JsonReader(input);
        ArrayList<SeriesParser.SeriesInfo> results = this.results;
        SeriesParser parser = this.parser;
        try {
            // Lenient mode accepts input that strict JSON rejects, such as unquoted names or
            // single-quoted strings.
            reader.setLenient(true);
            // addAll runs only after the whole array has been read, so a failure partway adds
            // nothing to results.
            results.addAll(JsonArrayHelper.INSTANCE.readArray(reader, new ReadObjectAction(reader, parser)));
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // On failure kotlin.io.CloseableKt.closeFinally gets the reader and the error before it is rethrown; on
                // success it gets null. It runs exactly once either way.
                kotlin.io.CloseableKt.closeFinally(reader, error);
            }
        }
        kotlin.io.CloseableKt.closeFinally(reader, null);
        return kotlin.Unit.INSTANCE;
    }
}
