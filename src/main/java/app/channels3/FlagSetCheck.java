/*
 * Reports whether bit 0x80 of AppFlags.flags is set; ReopenRunnable passes it to openSection.
 */
package app.channels3;

import app.player.AppFlags;

public final class FlagSetCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final FlagSetCheck INSTANCE = new FlagSetCheck();

   public FlagSetCheck() {
      super(0);
   }

   @Override
   public Object invoke() {
      return (AppFlags.flags & 0x80) == 128;
   }
}
