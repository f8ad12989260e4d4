/*
 * Opens the stored address in another app by starting an activity with an Intent built from a
 * decoded action and the address. When starting fails, it shows the not_supported_by_device
 * message instead.
 */
package app.player.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.DeviceUtils;
import app.player.AppBase;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

public final class OpenUrlClickListener implements View.OnClickListener {
   public final String url;
   public final Activity activity;

   @Override
   public final void onClick(View view) {
      String url = this.url;
      Activity activity = this.activity;
      StringDecoder.decode(-3003272558345515324L);

      try {
         // add the scheme prefix when the address lacks it
         activity.startActivity(new Intent(StringDecoder.decode(-3003272601295188284L),
               Uri.parse(!kotlin.text.StringsKt.contains(url, StringDecoder.decode(-3003272717259305276L), false)
               ? StringDecoder.decode(-3003272734439174460L) + url : url)));
      } catch (Exception exception) {
         // Any exception from startActivity, such as no app being able to handle the Intent, lands
         // here instead of escaping the click handler.
         DeviceUtils utils = DeviceUtils.INSTANCE;
         AppBase base = AppBase.EMPTY;
         androidx.fragment.app.n_2.c(R.string.not_supported_by_device, -3003272863288193340L, utils, activity, null);
      }
   }

   public OpenUrlClickListener(String url, Activity activity) {
      this.url = url;
      this.activity = activity;
   }
}
