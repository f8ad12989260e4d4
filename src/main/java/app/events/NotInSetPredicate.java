package app.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

/**
 * Checks if a set doesn't contain a given String key
 */
public final class NotInSetPredicate extends Lambda implements Function1 {
  public final HashSet<String> seenKeys;

  /**
   * True when the key is absent; it reads the live set, so later additions count.
   */
  @Override
  public Object invoke(Object obj) {
    String key = (String) obj;
    return !seenKeys.contains(key);
  }

  public NotInSetPredicate(HashSet<String> hashSet) {
    super(1);
    this.seenKeys = hashSet;
  }
}
