/*
 * Handles one field name inside an object-valued category. The name, icon and bg fields set the
 * target item's category, logo and category background through c_2.b, and any other field is
 * skipped so the shared reader stays on the next name. ChannelFieldReader creates one for each
 * category object, and it writes into the same ItemDetail that the channel reader fills.
 */
package app.vod.parse;

import android.support.v4.media.c_2;
import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryFieldReader extends Lambda implements Function1 {
    public CategoryFieldReader(VodListParser.ItemDetail itemDetail, JsonReader jsonReader) {
        super(1);
        this.target = itemDetail;
        this.reader = jsonReader;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            // The hash code only narrows the match, and each branch still checks equals, so a
            // different name that shares a hash is skipped rather than stored.
            int hashCode = str.hashCode();
            if (hashCode != 3141) {
                if (hashCode != 3226745) {
                    if (hashCode != 3373707) {
                        this.reader.skipValue();
                    } else if (str.equals("name")) {
                        this.target.category = c_2.b(this.reader);
                    } else {
                        this.reader.skipValue();
                    }
                } else if (str.equals("icon")) {
                    this.target.logo = c_2.b(this.reader);
                } else {
                    this.reader.skipValue();
                }
            } else if (str.equals("bg")) {
                this.target.categoryBackground = c_2.b(this.reader);
            } else {
                this.reader.skipValue();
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
}
