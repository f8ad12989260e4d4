/*
 * Callback taking a Boolean result for a DetailFragment. False shows the localized invalid-domain
 * message as a toast over the fragment's activity, and true does nothing.
 */
package app.channels3;

import androidx.fragment.app.FragmentActivity;

import app.player.AppBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;
import app.core.DeviceUtils;
import wl.ukrainske.tv.R;

public final class InvalidDomainHandler extends Lambda implements Function1 {
   public final DetailFragment fragment;

   public InvalidDomainHandler(DetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      // The argument is unboxed here, so it must be a non-null Boolean.
      if (!(Boolean) value) {
         DeviceUtils dialogs = DeviceUtils.INSTANCE;
         // Fragment.getActivity returns null while the fragment is not attached, and the value is
         // passed to showToast as it is.
         FragmentActivity activity = this.fragment.getActivity();
         AppBase app = AppBase.EMPTY;
         String message = AppBase.getInstance().getString(R.string.invalid_domain);
         StringDecoder.decode(-3003250400609235260L);
         dialogs.showToast(activity, message, null);
      }
      return Unit.INSTANCE;
   }
}
