/*
 * Sends a two-parameter request through a RequestRunner. If the reply is non-blank JSON that holds
 * a certain nested object, that object goes to runner.applyConfig. A blank reply, unparsable text
 * or a missing object ends quietly with Unit and no config change.
 */
package app.catalog;

import app.util.RandomUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;
import strings.StringDecoder;
import app.util.AppUtils;

public final class ConfigFetchTask extends Lambda implements Function0 {
   public final RequestRunner runner;

   public ConfigFetchTask(RequestRunner runner) {
      super(0);
      this.runner = runner;
   }

   @Override
   public Object invoke() {
      RequestRunner runner = this.runner;
      // linkedMapOf keeps insertion order, so the parameters go out in the order they are set
      // here.
      Pair[] params = new Pair[2];
      String key = StringDecoder.decode(-3003187161510768956L);
      String value = StringDecoder.decode(-3003187182985605436L);
      params[0] = new Pair<>(key, value);
      key = StringDecoder.decode(-3003187238820180284L);
      value = StringDecoder.decode(-3003187268884951356L);
      params[1] = new Pair<>(key, value);
      String response = RequestRunner.request(runner, kotlin.collections.MapsKt.linkedMapOf(params), false, false, null, false, 30);
      // A reply of only whitespace counts as no reply, so parseJsonOrNull is never given blank
      // text.
      if (AppUtils.trimToNull(response) == null) {
         response = null;
      }
      if (response != null) {
         JSONObject object = RandomUtils.parseJsonOrNull(response);
         if (object != null) {
            JSONObject config = RandomUtils.optObject(object, StringDecoder.decode(-3003187329014493500L));
            if (config != null) {
               this.runner.applyConfig(config);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
