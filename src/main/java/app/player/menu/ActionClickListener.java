/*
 * Closes the VOD info dialog, then hands the dialog's vod and the stored activity to
 * ChannelBrowser.tryPlayChannel through the shared repository browser.
 */
package app.player.menu;

import android.app.Activity;
import android.view.View;

import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import strings.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
   public final VodInfoDialog owner;
   public final Activity activity;

   @Override
   public final void onClick(View view) {
      VodInfoDialog owner = this.owner;
      Activity activity = this.activity;
      StringDecoder.decode(-3003272412316627260L);
      StringDecoder.decode(-3003272442381398332L);
      // The dialog is dismissed before playback is requested, so the play call below runs with it
      // already closed; 28 is the mask of arguments left at their defaults.
      owner.dismissDialog();
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelBrowser.tryPlayChannel(ChannelRepository.browser, activity, owner.vod, false, false, null, 28);
   }

   public ActionClickListener(VodInfoDialog owner, Activity activity) {
      this.owner = owner;
      this.activity = activity;
   }
}
