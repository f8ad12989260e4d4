/*
 * Adapts VodSource.parseCatalogItems into a one-argument Kotlin function. Each call casts its
 * argument to a JSONArray and passes it, with the captured source, provider item, output list and
 * ItemRef, to that static method.
 */
package app.catalog;

import kotlin.Unit;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.vod.parse.CatalogItem;
import java.util.ArrayList;
import org.json.JSONArray;

public final class ArrayProcessor extends Lambda implements Function1 {
   public final VodSource context;
   public final CatalogItem provider;
   public final ArrayList<CatalogItem> list;
   public final ItemRef sink;

   public ArrayProcessor(VodSource context, CatalogItem provider, ArrayList<CatalogItem> list, ItemRef sink) {
      super(1);
      this.context = context;
      this.provider = provider;
      this.list = list;
      this.sink = sink;
   }

   @Override
   public Object invoke(Object o) {
      JSONArray array = (JSONArray) o;
      StringDecoder.decode(-3003199337743053116L);
      // Results land in the captured list and sink; the function itself returns only Unit.
      VodSource.parseCatalogItems(this.context, array, this.provider, this.list, this.sink);
      return Unit.INSTANCE;
   }
}
