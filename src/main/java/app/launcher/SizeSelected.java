/*
 * Handles a choice in the size menu. It saves the entry's key as PIP_SIZE, resizes the overlay at
 * once through updateLayout, then reopens the menu, which now marks the new key as current.
 */
package app.launcher;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.Map;

public final class SizeSelected extends Lambda<Unit> implements Function0<Unit> {
  public final Map.Entry<String, String> entry;
  public final PipController pip;
  public final Function0<Unit> onDone;

  public SizeSelected(Map.Entry<String, String> entry, PipController pip, Function0<Unit> function0) {
    super(0);
    this.entry = entry;
    this.pip = pip;
    this.onDone = function0;
  }

  @Override
  public Unit invoke() {
    AppSettings2.options.set(AppSettings2.PIP_SIZE, this.entry.getKey(), false);
    this.pip.updateLayout();
    this.pip.showSizeMenu(this.onDone);
    return Unit.INSTANCE;
  }
}
