package app.vod.parse;

import android.util.JsonReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.json.JsonArrayHelper;
import kotlin.Unit;

// Content fields parser
public final class ItemFieldReader extends Lambda implements Function1 {

	public final VodParseResult.VodInfo item;
	public final VodParseResult parser;

	// Local property for JSON parsing
	public final JsonReader reader;

	/**
	 * Constructor with item and parser.
	 * @param reader6 JSON reader
	 * @param item5 Result object
	 * @param parser2 Result collection
	 */
	public ItemFieldReader(JsonReader reader6,
	                VodParseResult.VodInfo item5, VodParseResult parser2) {

		super(1);

		reader = reader6;
		item = item5;
		parser = parser2;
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
				// Ignored fields
				case "id":
				case "original_name":
				case "data_provider":
					reader.skipValue();
					break;
				// Movie name
				case "name":
					item.name = android.support.v4.media.c_2.b(reader);
					break;
				// Description
				case "description":
					item.description = android.support.v4.media.c_2.b(reader);
					break;
				// Poster (cover)
				case "poster":
					item.poster = android.support.v4.media.c_2.b(reader);
					break;
				// Duration
				case "time":
					item.time = android.support.v4.media.c_2.b(reader);
					break;
				// Year
				case "year":
					item.year = android.support.v4.media.c_2.b(reader);
					break;
				// Age limitation
				case "age":
					item.age = android.support.v4.media.c_2.b(reader);
					break;
				// Director
				case "director":
					item.director = android.support.v4.media.c_2.b(reader);
					break;
				// Actors
				case "actors":
					item.actors = android.support.v4.media.c_2.b(reader);
					break;
				// Content rating
				case "rating":
					item.rating = android.support.v4.media.c_2.b(reader);
					break;
				// Country
				case "country":
					item.country = android.support.v4.media.c_2.b(reader);
					break;
				// Time added
				case "added":
					// The value must be readable as an int. Anything else throws out of this
					// reader.
					item.added = reader.nextInt();
					break;
				// Content category/tag
				case "category":
					item.category = reader.nextString();
					break;
				// Adult content flag
				case "adult":
					// Only 1 sets the flag, and other values never reset it to false.
					if (reader.nextInt() == 1) {
						item.adult = true;
					}
					break;
				// Genre/tags
				case "genres":
					// A repeated collection field replaces the earlier list instead of adding to
					// it.
					item.genres = JsonArrayHelper.readArray(
							reader, new CategoryReader(reader)
					);
					break;
				// Files collection
				case "files":
					item.files = JsonArrayHelper.readArray(
							reader, new InfoReader(reader)
					);
					break;
				// Seasons collection
				case "seasons":
					item.seasons = JsonArrayHelper.readArray(
							reader, new SeasonReader(reader, parser)
					);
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
