/*
 * Sends a fixed two-parameter request through the RequestRunner and ignores the reply.
 * ConfigFetchTask, by contrast, applies the config it gets back.
 */
package app.catalog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ReloadAction extends Lambda implements Function0 {
   public final RequestRunner runner;

   public ReloadAction(RequestRunner runner) {
      super(0);
      this.runner = runner;
   }

   @Override
   public Object invoke() {
      RequestRunner runner = this.runner;
      Pair[] params = new Pair[2];
      String key = StringDecoder.decode(-3003187341899395388L);
      String value = StringDecoder.decode(-3003187363374231868L);
      params[0] = new Pair<>(key, value);
      key = StringDecoder.decode(-3003187419208806716L);
      value = StringDecoder.decode(-3003187449273577788L);
      params[1] = new Pair<>(key, value);
      // The returned string is discarded, so invoke gives Unit whatever comes back, including
      // null.
      RequestRunner.request(runner, kotlin.collections.MapsKt.linkedMapOf(params), false, false, null, false, 30);
      return Unit.INSTANCE;
   }
}
