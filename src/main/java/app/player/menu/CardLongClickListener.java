/*
 * Long-press handler for a menu card that records the press time on the presenter. It then runs
 * the row's own long-press action, or, when there is none, opens the default channel menu for the
 * card's channel.
 */
package app.player.menu;

import android.view.View;

import app.channels.Channel;
import app.channels3.ChannelMenu;
import app.common.AppGlobals;

public final class CardLongClickListener implements View.OnLongClickListener {
   public final ItemMenu.MenuPresenter lastTouch;
   public final ItemMenu.MenuItem rowActions;
   public final ItemMenu owner;
   public final Channel item;

   public CardLongClickListener(ItemMenu.MenuPresenter lastTouch, ItemMenu.MenuItem rowActions, ItemMenu owner, Channel item) {
      this.lastTouch = lastTouch;
      this.rowActions = rowActions;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View view) {
      // The time is recorded before either branch, so it is updated even when neither action runs.
      this.lastTouch.lastClickTime = System.currentTimeMillis() + AppGlobals.timeOffset;
      if (this.rowActions != null) {
         this.rowActions.onLongInvoke.invoke(this.owner.playerContext, this.owner);
      } else if (this.item != null) {
         ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, this.item, this.owner.playerContext.activity, null, null, null, 28);
      }

      // Returning true consumes the long press in every case, including when both rowActions and
      // item are null.
      return true;
   }
}
