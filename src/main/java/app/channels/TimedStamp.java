/*
 * Pairs a sequence number with a creation time and reports expiry once more than one second has
 * passed on the offset clock.
 */
package app.channels;

import app.common.AppGlobals;

final public class TimedStamp
{
    public TimedStamp(int sequence, long createdAt) {
        this.sequence = sequence;
        this.createdAt = createdAt;
    }

    public final boolean isExpired()
    {
        // For example, createdAt 5000 gives 6000, so the stamp counts as expired from an offset
        // time of 6001.
        long a = createdAt + 1000;

        return a < System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    final public long createdAt;
    final public int sequence;
}
