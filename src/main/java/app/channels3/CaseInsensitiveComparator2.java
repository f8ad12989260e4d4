/*
 * Orders channels by display name while ignoring case, by lower-casing both names with the
 * device's default locale before comparing them.
 */
package app.channels3;

import java.util.Comparator;
import java.util.Locale;

import app.channels.Channel;

public final class CaseInsensitiveComparator2<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((Channel) first).getDisplayName();
      // Lower-casing follows the default locale, so the order can differ between devices; for
      // example "BBC" against "abc" becomes "bbc" against "abc", which puts "abc" first.
      String left = firstName.length() != 0 ? firstName.toLowerCase(Locale.getDefault()) : firstName;
      String secondName = ((Channel) second).getDisplayName();
      String right = secondName.length() != 0 ? secondName.toLowerCase(Locale.getDefault()) : secondName;
      return kotlin.comparisons.ComparisonsKt.compareValues(left, right);
   }
}
