package studio.daldefen.ottnavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new RetainingDataSourceSupplier on each invoke. It backs the frameCache lazy in PlayerActivity. super(0)
 * is the lambda's arity.
 */
public final class SessionFactory extends Lambda<Object> implements Function0<Object> {
   public static final SessionFactory INSTANCE = new SessionFactory();

   @Override
   public Object invoke() {
      return new com.facebook.datasource.RetainingDataSourceSupplier<>();
   }

   public SessionFactory() {
      super(0);
   }
}
