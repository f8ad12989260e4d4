package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.settings.AppSettings2;

/**
 * Stores LAYOUT as "list" before refreshing the menu's fragment, so the refresh can pick up
 * the new layout.
 */
public final class ShowChannelListAction extends Lambda implements Function0 {
   public final SettingsMenu menu;

   public ShowChannelListAction(SettingsMenu menu) {
      super(0);
      this.menu = menu;
   }

   @Override
   public Object invoke() {
      AppSettings2.options.set(AppSettings2.LAYOUT, "list", false);
      EpgFragment.refresh$default(this.menu.fragment, false, 1);
      return Unit.INSTANCE;
   }
}
