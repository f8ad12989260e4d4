package app.vod.parse;

import android.util.JsonReader;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.playlist.PlaylistItem;
import kotlin.Unit;

// Episode fields parser
public final class EpisodeFieldReader extends Lambda implements Function1 {

	public final VodListParser owner;

	public final VodListParser.Episode episode;

	// Local property for JSON parsing
	public final JsonReader reader;

	/**
	 * Constructor with episode and parser.
	 * @param episode2 Result object
	 * @param reader4 JSON reader
	 * @param owner2 Result collection
	 */
	public EpisodeFieldReader(VodListParser.Episode episode2,
	                   JsonReader reader4, VodListParser owner2) {

		super(1);

		episode = episode2;
		reader = reader4;
		owner = owner2;
	}
	/**
	 * Main parsing method (lambda).
	 * @param param1 Field name
	 */
	@Override
	public Object invoke(Object param1) {

		try {
			String key = (String)param1;
			// Case-sensitive switch
			switch (key) {
				// Metadata object
				case "info":
					// The value must be an object. It is parsed the same way as movie info.
					episode.info = VodListParser.parseInfo(owner, reader);
					break;
				// Episode number
				case "episode":
					// Must be readable as an int, otherwise the exception leaves this reader.
					episode.number = reader.nextInt();
					break;
				// Video name
				case "name":
					episode.name = android.support.v4.media.c_2.b(reader);
					break;
				// DRM stream parameters
				case "drm":
					episode.drm = AppUtils.trimToNull(reader.nextString());
					break;
				// Read the same way as drm, under the lowercase "drmkey" name only.
				case "drmkey":
					episode.drmKey = AppUtils.trimToNull(reader.nextString());
					break;
				// Video address
				case "video":
					episode.videoUrl = android.support.v4.media.c_2.b(reader);
					break;
				// HTTP headers
				case "headers":
					// Replaces any headers read from an earlier "headers" field.
					episode.headers = PlaylistItem.readHeaders(reader);
					break;
				// Skip unknown fields
				default:
					reader.skipValue();
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			// invoke cannot declare IOException, so checked reader exceptions are rethrown
			// unwrapped. Callers catching Exception see the original type.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked reader exceptions unchanged
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
