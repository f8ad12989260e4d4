/*
 * Replaces an EpgFragment with a new one that starts at the old one's current item. Run on the
 * main thread, it asks the current HomeFragment to open the "vod" section with the new fragment
 * and FlagSetCheck. It does nothing when there is no HomeFragment, and any exception, including a
 * failed cast to MainActivity, is logged rather than thrown.
 */
package app.channels3;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.MainActivity;

import app.common.AppGlobals;
import app.player.HomeFragment;

public final class ReopenRunnable implements Runnable {
   public final FragmentActivity activity;
   public final EpgFragment fragment;

   public ReopenRunnable(WeakReference firstRef, WeakReference secondRef, WeakReference thirdRef,
           FragmentActivity activity, EpgFragment fragment) {
      this.activity = activity;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      try {
         HomeFragment home = ((MainActivity) activity).currentFragment();
         if (home != null) {
            EpgFragment reopened = new EpgFragment();
            reopened.initialItem = fragment.currentItem;
            home.openSection("vod", reopened, false, FlagSetCheck.INSTANCE);
         }
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
   }
}
