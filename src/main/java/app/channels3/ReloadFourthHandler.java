/*
 * Callable that reopens the fragment's current item, with no initial item and returnToParent
 * false, through openItemDefaults$default with mask 6.
 */
package app.channels3;

public final class ReloadFourthHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final EpgFragment fragment;

   public ReloadFourthHandler(EpgFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      EpgFragment target = fragment;
      EpgFragment.openItemDefaults$default(target, target.currentItem, null, false, 6);
      return kotlin.Unit.INSTANCE;
   }
}
