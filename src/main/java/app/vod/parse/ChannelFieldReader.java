/*
 * Maps one field of a channel or title object onto a VodListParser.ItemDetail, reading the value
 * from the shared JsonReader and storing it in the matching field. Nested values are delegated: an
 * object-valued category goes to CategoryFieldReader, info to VodListParser.parseInfo, headers to
 * PlaylistItem.readHeaders, and seasons to JsonArrayHelper.readArray with a VodSeasonReader. Every
 * branch consumes exactly one value and unknown names are skipped, so the reader stays aligned for
 * the next field name.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;
import android.util.JsonToken;

import app.json.JsonArrayHelper;
import app.playlist.PlaylistItem;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ChannelFieldReader extends Lambda implements Function1 {
    public ChannelFieldReader(
            VodListParser.ItemDetail itemDetail,
            JsonReader jsonReader,
            VodListParser vodListParser
    ) {
        super(1);
        this.target = itemDetail;
        this.reader = jsonReader;
        this.parser = vodListParser;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            switch (str) {
                case "drmkey":
                    this.target.drmKey = AppUtils.trimToNull(this.reader.nextString());
                    break;
                case "drm":
                    this.target.drm = AppUtils.trimToNull(this.reader.nextString());
                    break;
                case "info":
                    this.target.info = VodListParser.parseInfo(
                            this.parser,
                            this.reader
                    );
                    break;
                case "name":
                    // nextString accepts a string or number token, and a JSON null here throws
                    // IllegalStateException, which leaves invoke through rethrow.
                    this.target.name = this.reader.nextString();
                    break;
                case "category":
                    // The category is either an object with name, icon and background, or a plain name.
                    JsonToken jsonToken = JsonToken.BEGIN_OBJECT;
                    // peek does not consume anything, so when the value is not an object the same
                    // token is still in place for c_2.b below.
                    if (jsonToken == this.reader.peek()) {
                        this.reader.beginObject();
                        JsonArrayHelper.forEachField(
                                this.reader,
                                new CategoryFieldReader(
                                        this.target,
                                        this.reader
                                )
                        );
                        // endObject must follow the nested field loop so that the reader leaves
                        // the category object before the next channel field.
                        this.reader.endObject();
                        break;
                    }
                    this.target.category = c_2.b(this.reader);
                    break;
                case "video":
                    this.target.video = c_2.b(this.reader);
                    break;
                case "headers": {
                    VodListParser.ItemDetail detail = this.target;
                    detail.headers = PlaylistItem.readHeaders(this.reader);
                    break;
                }
                case "seasons": {
                    VodListParser.ItemDetail detail = this.target;
                    VodListParser vodListParser = this.parser;
                    JsonReader jsonReader = this.reader;
                    // A new IntRef is made for each seasons field, starting at zero, so any count
                    // the VodSeasonReader keeps in it does not carry over from another title.
                    Ref.IntRef counterRef = new Ref.IntRef();
                    detail.seasons = JsonArrayHelper.readArray(
                            jsonReader,
                            new VodSeasonReader(
                                    jsonReader,
                                    counterRef,
                                    vodListParser
                            )
                    );
                    break;
                }
                default:
                    // skipValue consumes a whole value, including nested arrays and objects, so an
                    // unknown field of any shape leaves the reader on the next name.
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

    public final VodListParser.ItemDetail target;
    public final JsonReader reader;
    public final VodListParser parser;
}
