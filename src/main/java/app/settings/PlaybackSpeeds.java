/*
 * Parallel arrays: LABELS[i] names SPEEDS[i], e.g. index 5 is 1.75 and "1.75×".
 */
package app.settings;

public interface PlaybackSpeeds {
    public static final double[] SPEEDS = {1, 1.1, 1.2, 1.3, 1.5, 1.75, 2, 0.9, 0.75, 0.5};
    public static final String[] LABELS = {"1×", "1.1×","1.2×","1.3×", "1.5×","1.75×", "2×","0.9×", "0.75×", "0.5×"};
}
