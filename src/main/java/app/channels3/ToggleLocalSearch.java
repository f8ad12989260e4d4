/*
 * Shared action that flips the stored use-local-search flag, so false becomes true and true
 * becomes false; it only writes the setting and does not refresh any screen.
 */
package app.channels3;

import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleLocalSearch extends Lambda implements Function0 {
   public static final ToggleLocalSearch instance;

   static {
      instance = new ToggleLocalSearch();
   }

   public ToggleLocalSearch() {
      super(0);
   }

   @Override
   public Object invoke() {
      AppSettings2.SettingsEditor editor = AppSettings2.options;
      AppSettings2 key = AppSettings2.useLocalSearchKey;
      editor.set(key, !key.getBoolean(false), false);
      return Unit.INSTANCE;
   }
}
