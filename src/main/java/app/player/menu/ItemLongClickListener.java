/*
 * Long-press listener that hands its channel to ChannelListModel.handleLongPress. It returns that
 * method's result, which decides whether the press counts as consumed.
 */
package app.player.menu;

import android.view.View;

import app.channels.Channel;

public final class ItemLongClickListener implements View.OnLongClickListener {
   public final ChannelListModel owner;
   public final Channel item;

   public ItemLongClickListener(ChannelListModel owner, Channel item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View view) {
      return this.owner.handleLongPress(this.item);
   }
}
