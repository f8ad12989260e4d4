/*
 * Drains a Reader into the captured StringBuilder through the captured char buffer. After each
 * read it appends only the chars that read returned, and it stops when read reports end of stream.
 * Buffer and builder are shared with whoever created this instance.
 */
package app.catalog;

import kotlin.Unit;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.Reader;

public final class ReaderCopier extends Lambda implements Function1 {
   public final char[] buffer;
   public final StringBuilder builder;

   public ReaderCopier(char[] buffer, StringBuilder builder) {
      super(1);
      this.buffer = buffer;
      this.builder = builder;
   }

   @Override
   public Object invoke(Object o) {
      try {
         Reader source = (Reader) o;
         StringDecoder.decode(-3003187711266582844L);

         while (true) {
            // A count of 0 just loops again; only a negative count ends the copy. The Reader is
            // not closed here.
            int read = source.read(this.buffer);
            if (read < 0) {
               return Unit.INSTANCE;
            }

            this.builder.append(this.buffer, 0, read);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
