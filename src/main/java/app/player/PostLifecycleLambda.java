package app.player;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import core.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Hands the received list to the fragment after a fixed 100 ms delay.
 */
public final class PostLifecycleLambda extends ib.i_2 implements hb.l_2 {
    public final HomeFragment fragment;


    public PostLifecycleLambda(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
     public final Object invoke(Object arg)
     {
         List toInvoke = (List)arg;
        AppGlobals instance = AppGlobals.instance;
        // Fixed at 100, so the immediate post branch below is never taken.
        long l = (long)Integer.valueOf(100);

      HomeFragment fragment = this.fragment;

        LifecycleOwner fr = fragment.E();
        WeakReference nullable = null;
        // Held weakly so the pending runnable does not keep the owner alive. When E() returns
        // null, the runnable skips its lifecycle check.
        WeakReference ownerRef = fr != null ? new WeakReference(fr) : null;
        Runnable runnable = new LifecycleRunnable(ownerRef, nullable, nullable,  this.fragment, toInvoke);
        if (l <= 0L) {
            ((Handler) ((xa.e_2) AppGlobals.mainHandler).getValue()).post(runnable);
        } else {
            ((Handler) ((xa.e_2) AppGlobals.mainHandler).getValue()).postDelayed(runnable, l);
        }
         return xa.h_2.a;
     }
}
