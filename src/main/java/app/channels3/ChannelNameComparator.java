/*
 * Orders channels by display name regardless of case, lowercasing both names with the default
 * locale before comparing them.
 */
package app.channels3;

import java.util.Comparator;
import java.util.Locale;

import app.channels.Channel;
import kotlin.comparisons.ComparisonsKt;

public final class ChannelNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((Channel) first).getDisplayName();
      // An empty name skips the lowercase step and sorts before any non-empty one; e.g. "" vs "a"
      // is negative, and "abc" vs "ABD" becomes "abc" vs "abd", which is also negative.
      boolean firstEmpty = firstName.length() == 0;
      if (!firstEmpty) {
         firstName = firstName.toLowerCase(Locale.getDefault());
      }

      String secondName = ((Channel) second).getDisplayName();
      boolean secondEmpty = secondName.length() == 0;
      if (!secondEmpty) {
         secondName = secondName.toLowerCase(Locale.getDefault());
      }

      return ComparisonsKt.compareValues(firstName, secondName);
   }
}
