package app.catalog;

import android.util.JsonReader;

import app.core.JsonArrayHelper;

import java.io.Reader;
import java.util.ArrayList;

public final class ReaderLoader extends ib.i_2 implements hb.l_2 {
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
            // Lenient mode lets the reader accept JSON that strict parsing rejects.
            reader.setLenient(true);
            // Entries are added only after the whole array is read, so a failure leaves results
            // unchanged.
            results.addAll(JsonArrayHelper.INSTANCE.readArray(reader, new ReadObjectAction(reader, parser)));
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // On failure k3.x_2.j gets the reader and the error before it is rethrown; on
                // success it gets null. It runs exactly once either way.
                k3.x_2.j(reader, error);
            }
        }
        k3.x_2.j(reader, null);
        return xa.h_2.a;
    }
}
