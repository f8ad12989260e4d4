package com.google.android.exoplayer2.ext.cast;

/**
 * Stand-in for ExoPlayer's cast-extension SessionAvailabilityListener (the extension needs the
 * Google Cast SDK, which no registry here serves): told when a cast session starts or ends.
 */
public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
