/*
 * Fills one Playlist from a JSON object, one member at a time. Invoked with a member name, it
 * reads that member's value from the shared reader into the matching field. The "added" time is
 * not stored on the playlist but in the shared LongRef, which the caller clamps and copies
 * afterwards. Nested attrs go to AttrReader, and unknown names are skipped so the reader moves on
 * to the next member.
 */
package app.launch;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import app.json.JsonArrayHelper;

public final class PlaylistFieldReader extends Lambda implements Function1 {
    public final PlaylistRepository.Playlist playlist;
    public final JsonReader reader;
    public final LongRef timeHolder;

    @Override
    public Object invoke(Object n) {
        try {
            String name = (String) n;
            switch (name) {
                case "id":
                    playlist.id = reader.nextInt();
                    break;
                case "type":
                    playlist.type = reader.nextString();
                    break;
                case "active":
                    playlist.active = JsonArrayHelper.readBoolean(reader);
                    break;
                case "added":
                    // Stored as seconds after a fixed offset; converted back to milliseconds
                    timeHolder.element = (reader.nextInt() + 1562871850) * 1000L;
                    break;
                case "name":
                    playlist.name = reader.nextString();
                    break;
                case "url":
                    playlist.url = reader.nextString();
                    break;
                case "login":
                    playlist.login = reader.nextString();
                    break;
                case "pass":
                    playlist.pass = reader.nextString();
                    break;
                case "token":
                    playlist.token = reader.nextString();
                    break;
                case "server":
                    playlist.server = reader.nextString();
                    break;
                case "attrs":
                    // The nested object is read with the same reader, so on return the reader is
                    // positioned after the attrs value.
                    JsonArrayHelper.readObject(reader, new AttrReader(playlist, reader));
                    break;
                default:
                    reader.skipValue();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public PlaylistFieldReader(PlaylistRepository.Playlist p, JsonReader r, LongRef m) {
        super(1);
        playlist = p;
        reader = r;
        timeHolder = m;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
