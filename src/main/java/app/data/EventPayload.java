package app.data;

import kotlin.Triple;

/**
 * One audio, video or subtitle track of the playing stream, as a codec lists it: its id (the
 * value a selection passes back), names, languages and, for video, width, height and frame rate.
 */
public final class EventPayload {
    public int id;
    public String name;
    public String label;
    public String language;
    public String altLanguage;
    public Triple<Integer, Integer, Float> dimensions;
}
