/*
 * Fetches detail data for one channel and hands each element of the returned JSON array to a
 * DetailEntryReader. invoke wraps the channel in a one-element list for the portal's buildUrl,
 * opens a buffered reader on that address, and walks the array. A null address or a null reader
 * means nothing is read. The JSON reader and then the buffered reader are closed, whether parsing
 * succeeds or fails.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.json.JsonArrayHelper;
import app.net.UrlBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.io.CloseableKt;
import java.io.BufferedReader;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ItemDetailParser extends Lambda<Unit> implements Function1<Channel, Unit> {
    public final PortalApi loader;

    @Override
    public Unit invoke(Channel channel) {
        try {
            Channel channel1 = (Channel) channel;
            PortalApi portal = loader;
            // buildUrl takes a list, so the single channel is wrapped in an immutable one-element
            // list.
            List<Channel> channels = Collections.singletonList(channel1);

            Objects.requireNonNull(portal);
            String s = portal.buildUrl(channels);
            if (s != null) {

                BufferedReader bufferedreader = UrlBuilder.openReader(UrlBuilder.INSTANCE, s, null, false, null, 14);
                if (bufferedreader != null) {
                    try {
                        JsonArrayHelper jsonarrayhelper = JsonArrayHelper.INSTANCE;
                        JsonReader jsonreader = JsonArrayHelper.createReader(bufferedreader);
                        try {
                            JsonArrayHelper.forEachElement(jsonreader, new DetailEntryReader(jsonreader, portal, channel1));
                        } catch (Throwable throwable) {
                            // closeFinally is given the original throwable, so a failure while
                            // closing is added as suppressed and does not replace it.
                            CloseableKt.closeFinally(jsonreader, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(jsonreader, null);
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(bufferedreader, throwable);
                        throw throwable;
                    }
                    // On success the buffered reader is closed after the JSON reader, so both are
                    // released on every path.
                    CloseableKt.closeFinally(bufferedreader, null);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave unwrapped through rethrow, since invoke
            // cannot declare them.
            throw rethrow(undeclared);
        }
    }

    public ItemDetailParser(PortalApi portalApi) {
        super(1);
        loader = portalApi;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
