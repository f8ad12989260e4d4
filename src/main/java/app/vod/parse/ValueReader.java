/*
 * Reads one entry of an episode list into a new VodListParser.Episode and numbers it. A string
 * entry becomes the episode's video URL, an object is read field by field through
 * EpisodeFieldReader, and any other token is skipped but still yields an episode. The IntRef held
 * by this instance goes up by one on every invoke, so an entry without its own number gets its
 * 1-based position.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;
import android.util.JsonToken;

import app.json.JsonArrayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ValueReader extends Lambda implements Function0 {
    public ValueReader(
            JsonReader jsonReader,
            Ref.IntRef counterRef,
            VodListParser vodListParser
    ) {
        super(0);
        this.reader = jsonReader;
        this.counter = counterRef;
        this.parser = vodListParser;
    }

    @Override
    public final Object invoke() {
        try {
            final VodListParser.Episode episode = new VodListParser.Episode();
            // An entry is either a bare video URL or an object with fields.
            JsonToken peek = this.reader.peek();
            if (peek == JsonToken.STRING) {
                String ks = c_2.b(this.reader);
                episode.videoUrl = ks;
            } else if (peek == JsonToken.BEGIN_OBJECT) {
                this.reader.beginObject();
                JsonArrayHelper.forEachField(
                        this.reader,
                        new EpisodeFieldReader(
                                episode,
                                this.reader,
                                this.parser
                        )
                );
                this.reader.endObject();
            } else {
                this.reader.skipValue();
            }
            // The counter advances for every entry, whether numbered, unnumbered or skipped, so
            // positions stay aligned. With entries [a, {number 5}, c], the counter reaches 1, 2
            // and 3, and the episodes get 1, 5 and 3. An explicit number of 0 cannot be told apart
            // from a missing one, so it is replaced as well.
            Ref.IntRef counterRef = this.counter;
            int i = counterRef.element + 1;
            counterRef.element = i;
            // Entries without their own number are numbered by position.
            if (episode.number == 0) {
                episode.number = i;
            }
            return (VodListParser.Episode) episode;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked reader exceptions through the lambda interface unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final JsonReader reader;
    public final Ref.IntRef counter;
    public final VodListParser parser;
}
