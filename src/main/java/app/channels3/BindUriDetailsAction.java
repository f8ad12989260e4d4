/*
 * Fills three text views of a DetailFragment from the URL held since construction. The base-URL
 * view gets the part of the URL before a decoded delimiter, and the other two views get the values
 * of two query parameters named by decoded strings. Uri.parse is applied to the held URL, not to
 * the string passed to invoke.
 */
package app.channels3;

import android.net.Uri;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

public final class BindUriDetailsAction extends Lambda implements Function1 {
   public final String url;
   public final DetailFragment binding;

   public BindUriDetailsAction(String url, DetailFragment binding) {
      super(1);
      this.url = url;
      this.binding = binding;
   }

   @Override
   public Object invoke(Object value) {
      String input = (String) value;
      StringDecoder.decode(-3003250142911197500L);
      // The same parsed Uri serves both query-parameter lookups below.
      Uri uri = Uri.parse(this.url);
      TextView baseUrlView = this.binding.baseUrlView;
      TextView thirdView = null;
      if (baseUrlView == null) {
         StringDecoder.decode(-3003250155796099388L);
         baseUrlView = null;
      }

      // substringBefore is given the URL itself as the value for a missing delimiter, so a URL
      // without that delimiter is shown whole.
      baseUrlView.setText(kotlin.text.StringsKt.substringBefore(this.url, StringDecoder.decode(-3003250194450805052L), this.url));
      TextView firstParamView = this.binding.firstParamView;
      if (firstParamView == null) {
         StringDecoder.decode(-3003250228810543420L);
         firstParamView = null;
      }

      // getQueryParameter returns null when the parameter is absent, and setText then shows an
      // empty view.
      firstParamView.setText(uri.getQueryParameter(StringDecoder.decode(-3003250276055183676L)));
      TextView secondParamView = this.binding.secondParamView;
      if (secondParamView == null) {
         StringDecoder.decode(-3003250314709889340L);
      } else {
         thirdView = secondParamView;
      }

      thirdView.setText(uri.getQueryParameter(StringDecoder.decode(-3003250357659562300L)));
      return Unit.INSTANCE;
   }
}
