/*
 * Kotlin Random source that forwards every call to the calling thread's ThreadLocalRandom, so no
 * generator state is shared between threads.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
   @Override
   public int nextInt(int from, int until) {
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public long nextLong(long until) {
      // until must be positive, or ThreadLocalRandom throws IllegalArgumentException.
      return ThreadLocalRandom.current().nextLong(until);
   }

   @Override
   public long nextLong(long from, long until) {
      return ThreadLocalRandom.current().nextLong(from, until);
   }

   @Override
   public Random getImpl() {
      // The returned instance belongs to the calling thread and is not meant to be passed to
      // another thread.
      return ThreadLocalRandom.current();
   }
}
