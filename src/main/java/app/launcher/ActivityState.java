/*
 * Immutable holder for a single int: two instances are equal exactly when their values match, and
 * the hash code is that value.
 */
package app.launcher;

public final class ActivityState {
  public final int value;

  @Override
  public boolean equals(Object other) {
    return other instanceof ActivityState && this.value == ((ActivityState) other).value;
  }

  @Override
  public String toString() {
    return "ActivityState(i=" + value + ")";
  }

  @Override
  public int hashCode() {
    return value;
  }

  public ActivityState(int i) {
    this.value = i;
  }
}
