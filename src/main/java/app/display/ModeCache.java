/*
 * Thread-safe map from string keys to counters that hold a use count and a last-used time. In
 * Counter's three-argument constructor, bit 1 of defaults forces count to 0 and bit 2 forces
 * lastUsed to 0.
 */
package app.display;

import java.util.concurrent.ConcurrentHashMap;

public final class ModeCache
{
    public final ConcurrentHashMap<String, Counter> entries;
    
    public ModeCache() {
        this.entries = new ConcurrentHashMap<String, Counter>();
    }
    
    public static final class Counter
    {
        public int count;
        public long lastUsed;
        
        public Counter() {
            this.count = 0;
            this.lastUsed = 0L;
        }

        public Counter(final int count, final long lastUsed, final int defaults) {
            // For example, defaults 3 yields count 0 and lastUsed 0 whatever values are passed.
            final int resolvedCount = (defaults & 1) != 0 ? 0 : count;
            final long resolvedLastUsed = (defaults & 2) != 0 ? 0L : lastUsed;
            this.count = resolvedCount;
            this.lastUsed = resolvedLastUsed;
        }
    }
}
