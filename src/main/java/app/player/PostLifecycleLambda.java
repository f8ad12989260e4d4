/*
 * Receives a list and posts a LifecycleRunnable to the main handler after a delay. The list
 * therefore reaches HomeFragment.populateItems only if the fragment's view lifecycle is resumed
 * when the runnable executes.
 */
package app.player;


import androidx.lifecycle.LifecycleOwner;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PostLifecycleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;


    public PostLifecycleLambda(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
     public final Object invoke(Object arg)
     {
         // The argument must be a List, or the cast throws ClassCastException before anything is
         // posted.
         List toInvoke = (List)arg;
        AppGlobals instance = AppGlobals.INSTANCE;
        // The delay is always 100 ms, so the postDelayed branch below is the one taken.
        long l = (long)Integer.valueOf(100);

      HomeFragment fragment = this.fragment;

        LifecycleOwner fr = fragment.getViewLifecycleOwner();
        WeakReference nullable = null;
        // A null owner leaves the reference null, and LifecycleRunnable then populates without any
        // lifecycle check.
        WeakReference ownerRef = fr != null ? new WeakReference(fr) : null;
        Runnable runnable = new LifecycleRunnable(ownerRef, nullable, nullable,  this.fragment, toInvoke);
        if (l <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, l);
        }
         return kotlin.Unit.INSTANCE;
     }
}
