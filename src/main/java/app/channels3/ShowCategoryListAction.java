/*
 * Switches VOD grouping off and redraws: it stores "no" for VOD_GROUPING, then refreshes the
 * menu's fragment.
 */
package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.settings.AppSettings2;

public final class ShowCategoryListAction extends Lambda implements Function0 {
   public final SettingsMenu menu;

   public ShowCategoryListAction(SettingsMenu menu) {
      super(0);
      this.menu = menu;
   }

   @Override
   public Object invoke() {
      // The setting is written before the refresh so that the redraw reads the new grouping.
      AppSettings2.options.set(AppSettings2.VOD_GROUPING, "no", false);
      EpgFragment.refresh$default(this.menu.fragment, false, 1);
      return Unit.INSTANCE;
   }
}
