/*
 * Shared action that flips the stored show-info-before-VOD flag, so false becomes true and true
 * becomes false; it only writes the setting and does not refresh any screen.
 */
package app.channels3;

import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleInfoBeforeVod extends Lambda implements Function0 {
   public static final ToggleInfoBeforeVod instance;

   static {
      instance = new ToggleInfoBeforeVod();
   }

   public ToggleInfoBeforeVod() {
      super(0);
   }

   @Override
   public Object invoke() {
      AppSettings2.SettingsEditor editor = AppSettings2.options;
      AppSettings2 key = AppSettings2.showInfoBeforeVod;
      editor.set(key, !key.getBoolean(false), false);
      return Unit.INSTANCE;
   }
}
