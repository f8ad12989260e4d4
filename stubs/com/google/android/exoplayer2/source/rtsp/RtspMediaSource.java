package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's RTSP media source (exoplayer-rtsp), which no registry here serves. It
 * holds no RTSP client: preparing it reports a load error that names RTSP as unavailable, so the
 * player's error path runs (and the user can switch to a codec that plays rtsp, such as VLC).
 */
public final class RtspMediaSource extends BaseMediaSource {
    private final MediaItem mediaItem;
    private final String userAgent;

    private RtspMediaSource(MediaItem mediaItem, String userAgent) {
        this.mediaItem = mediaItem;
        this.userAgent = userAgent;
    }

    public static final class Factory {
        private String userAgent = "ExoPlayerLib/2.19.1";

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem, this.userAgent);
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    }

    /** The source never gets a timeline: this is the load error the player reports. */
    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        String uri = this.mediaItem.localConfiguration != null ? String.valueOf(this.mediaItem.localConfiguration.uri) : "";
        throw new IOException("RTSP is not available in this build (" + uri + ", " + this.userAgent + ")");
    }

    /** Never reached: without a timeline the player asks for no period. */
    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        throw new IllegalStateException("RTSP is not available in this build");
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    protected void releaseSourceInternal() {
    }
}
