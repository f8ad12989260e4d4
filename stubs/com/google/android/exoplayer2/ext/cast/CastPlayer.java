package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer's cast-extension CastPlayer (the extension needs the Google Cast SDK,
 * which no registry here serves), with only the members the app calls. It follows the cast
 * context: a session is available while the context's state is CONNECTED, and the availability
 * listener hears each start and end. Media items are queued on the session; without one they are
 * dropped, as the real player does.
 */
public final class CastPlayer {
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean sessionAvailable;
    private List<MediaItem> queue = Collections.emptyList();

    public CastPlayer(CastContext castContext) {
        castContext.addCastStateListener(this::onCastStateChanged);
        sessionAvailable = castContext.getCastState() == CastState.CONNECTED;
    }

    private void onCastStateChanged(int state) {
        boolean available = state == CastState.CONNECTED;
        if (available == sessionAvailable) {
            return;
        }
        sessionAvailable = available;
        if (!available) {
            queue = Collections.emptyList();
        }
        SessionAvailabilityListener listener = sessionAvailabilityListener;
        if (listener != null) {
            if (available) {
                listener.onCastSessionAvailable();
            } else {
                listener.onCastSessionUnavailable();
            }
        }
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return sessionAvailable;
    }

    /** Replaces the session's queue, which then plays from its first item. */
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        if (!sessionAvailable) {
            return;
        }
        queue = new ArrayList<>(mediaItems);
    }

    /** The item the session plays, or null when its queue is empty. */
    public MediaItem getCurrentMediaItem() {
        return queue.isEmpty() ? null : queue.get(0);
    }
}
