/*
 * Click listener that dispatches on clickType to one of six behaviours for the object held in
 * target: forwarding the view to a callback, opening the player menu, raising a seek offset,
 * closing an item menu, and two premium-only sheets. Non-premium users get a toast instead of
 * those sheets. Each branch casts target to its own type, so the constructor's two arguments must
 * agree.
 */
package app.channels3;

import android.view.View;

import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.player.menu.BaseDialog;
import app.player.menu.ItemMenu;
import app.player.menu.SearchDialog;
import app.player.menu.SeekWidget;
import app.player.menu.SearchDialog$DialogViews$SingleQueryUpdate;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import app.display.PlayerKeyHandler;
import app.settings.ChannelItem;
import strings.StringDecoder;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import app.core.DeviceUtils;

import wl.ukrainske.tv.R;

public final class ItemClickHandler implements View.OnClickListener {
   public final int clickType;
   public final Object target;

   /**
    * No type check happens here; a target that does not match clickType fails with a
    * ClassCastException only when clicked.
    */
   public ItemClickHandler(Object target, int clickType) {
      this.clickType = clickType;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.clickType) {
         case 0: {
            Function1 callback = (Function1) this.target;
            int screenId = DetailFragment.SCREEN_ID;
            StringDecoder.decode(-3003263921166283068L);
            callback.invoke(view);
            return;
         }
         case 1: {
            PlayerActivity playerActivity = ((PlayerHud) this.target).playerActivity;
            // The MENU action runs through the key handler of the HUD's player activity, with the
            // remaining arguments left to runAction's defaults.
            PlayerKeyHandler.runAction$default((playerActivity == null ? null : playerActivity).getKeyHandler(), ChannelItem.MENU, null, 2);
            return;
         }
         case 2: {
            SeekWidget widget = (SeekWidget) this.target;
            // Each click raises the offset by one minute before redrawing. No upper bound is applied
            // here.
            widget.offsetMinutes++;
            widget.updateStatusText();
            return;
         }
         case 3: {
            BaseDialog dialog = (ItemMenu) this.target;
            ItemMenu.Companion companion = ItemMenu.Companion;
            // Closing goes through the dialog returned by getDialog on the ItemMenu.
            dialog.getDialog().dismiss();
            return;
         }
         case 4: {
            SearchDialog searchDialog = (SearchDialog) this.target;
            AppBase app = AppBase.EMPTY;
            // Only premium users reach the history sheet; others see the premium-required toast
            // over the search dialog's activity.
            if (!AppBase.getInstance().isPremium()) {
               DeviceUtils.INSTANCE.showToast(searchDialog.activity, AppBase.getInstance().getString(R.string.feature_requires_premium), null);
            } else {
               ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.category_recent_channels), null, false, 6);
               // Each saved query becomes one sheet item, in the history list's iteration order,
               // and picking it runs SingleQueryUpdate with that query.
               Iterator<String> queries = searchDialog.historyList.iterator();

               while (queries.hasNext()) {
                  String query = queries.next();
                  ActionSheet.addItem(sheet, query, 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new SearchDialog$DialogViews$SingleQueryUpdate(searchDialog, query), 262142);
               }

               sheet.show(searchDialog.activity);
            }
            return;
         }
         // Any clickType above 4 lands here and expects the VOD screen's SettingsMenu as target.
         default: {
            SettingsMenu menu = (SettingsMenu) this.target;
            AppBase app = AppBase.EMPTY;
            if (!AppBase.getInstance().isPremium()) {
               DeviceUtils.INSTANCE.showToast(menu.fragment.requireActivity(), AppBase.getInstance().getString(R.string.feature_requires_premium), null);
            } else {
               ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.select_sort_order), null, false, 6);
               // requireNonNull stops the branch with a NullPointerException before the sheet is
               // shown when selectionState is null.
               Objects.requireNonNull(menu.fragment.selectionState);
               sheet.show(menu.fragment.requireActivity());
            }
            return;
         }
      }
   }
}
