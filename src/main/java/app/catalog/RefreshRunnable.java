/*
 * A Runnable that sends an asynchronous two-parameter request through the VodSource's session
 * runner. The reply goes through ResponseCallback to a MapItemParser built from the source, the
 * items list and the results list. results is filled later, on the callback, not by the time run
 * returns.
 */
package app.catalog;

import app.player.Helpers;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import strings.StringDecoder;

public final class RefreshRunnable implements Runnable {
   public final VodSource source;
   public final List items;
   public final ArrayList results;

   public RefreshRunnable(VodSource source, List items, ArrayList results) {
      this.source = source;
      this.items = items;
      this.results = results;
   }

   @Override
   public final void run() {
      VodSource source = this.source;
      List items = this.items;
      ArrayList results = this.results;
      Helpers.validateLongs(-3003205642755043644L, -3003205672819814716L, -3003205724359422268L);
      RequestRunner runner = source.session.getValue();
      MapItemParser parser = new MapItemParser(source, items, results);
      StringDecoder.decode(-3003193402098250044L);
      Pair[] params = new Pair[2];
      String key = StringDecoder.decode(-3003193414983151932L);
      String value = StringDecoder.decode(-3003193436457988412L);
      params[0] = new Pair<>(key, value);
      key = StringDecoder.decode(-3003193453637857596L);
      value = StringDecoder.decode(-3003193483702628668L);
      params[1] = new Pair<>(key, value);
      // requestAsync returns before the reply arrives, so results must not be read straight after
      // run.
      RequestRunner.requestAsync(runner, kotlin.collections.MapsKt.linkedMapOf(params), false, false, false, new ResponseCallback(parser), 6);
   }
}
