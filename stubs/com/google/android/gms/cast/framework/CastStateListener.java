package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Google Cast SDK's CastStateListener (play-services-cast-framework is not served
 * here): told of each change of CastContext.getCastState().
 */
public interface CastStateListener {
    void onCastStateChanged(int newState);
}
