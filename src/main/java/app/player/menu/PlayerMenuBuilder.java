package app.player.menu;

import android.app.Activity;

import app.player.AppBase;
import app.settings.AppSettings2;
import app.settings.Helpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Builds the menu-type sheet, with one checkable row per entry in OptionPresets.ENTRIES, and shows
 * it on the activity.
 */
public final class PlayerMenuBuilder extends Lambda implements Function0 {
   public final Activity activity;
   public final ItemMenu host;

   @Override
   public Object invoke() {
      AppBase base = AppBase.EMPTY;
      String title = AppBase.getInstance().getString(R.string.pla_menu_type);
      ItemMenu sheetHost = this.host;
      Activity sheetActivity = this.activity;
      JumpAction jumpAction = new JumpAction(sheetHost, sheetActivity);
      ActionSheet sheet = new ActionSheet(title, jumpAction, false, 4);
      ItemMenu itemHost = this.host;
      Activity itemActivity = this.activity;

      // Field first is the key that is matched against CURRENT_CATEGORY and passed to the row action.
      // Field third yields the row label.
      for (Triple section : OptionPresets.ENTRIES) {
         String key = (String)section.getFirst();
         // The checked state comes from matchesValue on CURRENT_CATEGORY for this key. The final mask
         // marks which arguments keep their defaults.
         ActionSheet.addItem(sheet, (CharSequence)((Function0)section.getThird()).invoke(), 0, null, 0, null, false, false, null, null, null, null,
               Helpers.matchesValue(AppSettings2.CURRENT_CATEGORY, false, 1, null, key), false, null, null, null, null, null, new DelayedRefreshAction(key, itemHost, itemActivity),
               260094);
      }

      sheet.show(this.activity);
      return Unit.INSTANCE;
   }

   public PlayerMenuBuilder(Activity activity, ItemMenu host) {
      super(0);
      this.activity = activity;
      this.host = host;
   }
}
