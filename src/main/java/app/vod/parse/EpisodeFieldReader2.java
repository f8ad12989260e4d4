/*
 * Maps one field of an episode object onto a VodParseResult.SeasonModel. The number field becomes
 * the episode number, name is read through c_2.b, and files is read as an array with an InfoReader
 * per element, which gives a list of MediaSourceModel. The id and original_name fields and any
 * unknown names are skipped. EpisodeListReader creates one per episode object, and the
 * VodParseResult passed in is only stored.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import app.json.JsonArrayHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EpisodeFieldReader2 extends Lambda implements Function1 {
    public EpisodeFieldReader2(
            JsonReader jsonReader,
            VodParseResult.SeasonModel seasonModel,
            VodParseResult channel
    ) {
        super(1);
        this.reader = jsonReader;
        this.target = seasonModel;
        this.parser = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            switch (str) {
                case "number":
                    // nextInt accepts a quoted integer such as "3". A value such as 1.5 or a
                    // non-numeric string throws NumberFormatException.
                    this.target.number = this.reader.nextInt();
                    break;
                case "id":
                    // Named fields that are skipped behave like the default case: the value is
                    // consumed but not kept.
                    this.reader.skipValue();
                    break;
                case "name":
                    this.target.name = c_2.b(this.reader);
                    break;
                case "files": {
                    VodParseResult.SeasonModel seasonModel = this.target;
                    JsonReader jsonReader = this.reader;
                    seasonModel.files = JsonArrayHelper.readArray(
                            jsonReader,
                            new InfoReader(
                                    jsonReader
                            )
                    );
                    break;
                }
                case "original_name":
                    this.reader.skipValue();
                    break;
                default:
                    this.reader.skipValue();
                    break;
            }
            return Unit.INSTANCE;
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
    public final VodParseResult.SeasonModel target;
    public final VodParseResult parser;
}
