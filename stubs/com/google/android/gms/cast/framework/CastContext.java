package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Google Cast SDK's CastContext (play-services-cast-framework, which no registry
 * here serves). It holds the cast state of the one shared context and tells its listeners of every
 * change. No cast device can be discovered from this host, so the state starts at
 * NO_DEVICES_AVAILABLE and only changes when setCastState reports a device or a session.
 */
public final class CastContext {
    private static CastContext sharedInstance;

    private final Context context;
    private final List<CastStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext(Context context) {
        this.context = context;
    }

    /** The one context of the process, made on the first call. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sharedInstance;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    /** Records a new state (a device found or lost, a session connected or ended) and tells every listener. */
    public void setCastState(int state) {
        if (castState == state) {
            return;
        }
        castState = state;
        for (CastStateListener listener : listeners) {
            listener.onCastStateChanged(state);
        }
    }
}
