package app.vod.parse;

import android.util.JsonReader;
import android.util.JsonToken;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.Reader;
import app.json.JsonArrayHelper;
import app.common.AppGlobals;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// JSON parser for VOD streams
public final class DataJsonParser extends Lambda implements Function1 {

	// Parent object for storing results
	public final VodParseResult target;

	/**
	 * Constructor with target storage.
	 * @param parser Result collection object
	 */
	public DataJsonParser(VodParseResult parser) {

		super(1);

		target = parser;
	}
	/**
	 * Main parsing method.
	 * @param param1 Response reader
	 */
	@Override
	public Object invoke(Object param1) {

		Reader src = (Reader)param1;
		// Reader wrapper
		JsonReader reader = new JsonReader(src);
		// Failure passed on when closing the reader
		Throwable failure = null;

		try {
			// Allow tolerant parsing
			reader.setLenient(true);
			try {
				// Determine root type
				JsonToken nick = reader.peek();
				// Any root other than an array or an object adds nothing to target, and that token
				// is left unread.
				if (nick != null) {
					switch (nick) {
						// Array of items
						case BEGIN_ARRAY:
							// Start array
							JsonArrayHelper.readArray(reader,
									new SeriesTreeReader(reader, target));
							break;
						// Object with nested items
						case BEGIN_OBJECT:
							// Start object
							reader.beginObject();
							// Every "data" field found here is read into the same target, so
							// several "data" arrays add up. All other fields are skipped.
							while (reader.hasNext()) {
								// Object field name
								String name2 = reader.nextName();
								// Data field, containing items
								if (Intrinsics.areEqual(name2, "data")) {
									// Start array
									JsonArrayHelper.readArray(reader,
											new SeriesTreeReader(reader, target));
								// Other fields are ignored
								} else {
									// Skip the value
									reader.skipValue();
								}
							}
							// Close object
							reader.endObject();
					}
				}
			} catch (Exception exc2) {
			// Parsing errors are recoverable
			AppGlobals.INSTANCE.logError(
				exc2, String.valueOf(reader)
			);
			}
		} catch (Throwable exc) {
			// Only throwables that are not an Exception get this far. They are kept for
			// closeFinally and then rethrown.
			failure = exc;
			throw exc;
		} finally {
			CloseableKt.closeFinally(reader, failure);
		}
		return Unit.INSTANCE;
	}
}
