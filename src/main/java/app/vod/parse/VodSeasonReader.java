/*
 * Builds one VodListParser.Season from the JSON object at the reader's position each time it is
 * invoked, with JsonArrayHelper.readObject calling back once per key. The counter is shared, so a
 * caller that reuses one IntRef across a season array numbers those seasons 1, 2, 3 in the order
 * they are read. Each episode object is filled by EpisodeFieldReader, which gets the same reader
 * and parser.
 */
package app.vod.parse;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Reads one season of a VOD list entry: its number ("season"; without one, its place in the list,
 * counted in counter), its info and its episodes.
 */
public final class VodSeasonReader extends Lambda<VodListParser.Season> implements Function0<VodListParser.Season> {
    public final JsonReader reader;
    public final Ref.IntRef counter;
    public final VodListParser parser;

    public VodSeasonReader(JsonReader reader, Ref.IntRef counter, VodListParser parser) {
        super(0);
        this.reader = reader;
        this.counter = counter;
        this.parser = parser;
    }

    @Override
    public VodListParser.Season invoke() {
        VodListParser.Season season = new VodListParser.Season();
        // The fallback number is set before any key is read, so a "season" key overrides it
        // wherever it appears; the counter still advances, e.g. a second season carrying "season":
        // 5 moves the counter from 1 to 2 anyway.
        season.number = ++counter.element;
        JsonArrayHelper.readObject(reader, (String key) -> {
            try {
                switch (key) {
                    case "season":
                        season.number = reader.nextInt();
                        break;
                    case "info":
                        season.info = VodListParser.parseInfo(parser, reader);
                        break;
                    case "episodes":
                        season.episodes = JsonArrayHelper.readArray(reader, () -> {
                            VodListParser.Episode episode = new VodListParser.Episode();
                            JsonArrayHelper.readObject(reader, new EpisodeFieldReader(episode, reader, parser));
                            return episode;
                        });
                        break;
                    default:
                        // Skipping unknown values keeps the reader lined up on the next key.
                        reader.skipValue();
                        break;
                }
            } catch (java.io.IOException e) {
                // The callback cannot throw a checked IOException, so it leaves invoke unchecked.
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        });
        return season;
    }
}
