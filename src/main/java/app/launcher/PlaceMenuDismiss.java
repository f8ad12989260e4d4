/*
 * Adapts a caller's Function0 into the action sheet's dismiss handler for the place menu, running
 * it and returning Unit.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PlaceMenuDismiss extends Lambda<Unit> implements Function0<Unit> {
  public final Function0<Unit> callback;

  @Override
  public Unit invoke() {
    this.callback.invoke();
    return Unit.INSTANCE;
  }

  public PlaceMenuDismiss(Function0<Unit> function0) {
    super(0);
    this.callback = function0;
  }
}
