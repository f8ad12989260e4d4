/*
 * ExoPlayer listener tied to a PlayerController that reacts to two callbacks only. Subtitle cues
 * go to the controller's subtitle view. Video size changes update the controller's stored sizes
 * and aspect ratio and then call applyVideoSize. Every other callback is an empty override.
 */
package app.player;

import java.util.List;

public final class PlayerListenerAdapter implements com.google.android.exoplayer2.Player.Listener {

    public final PlayerController playerFragment;

    @Override
    public void onCues(List<com.google.android.exoplayer2.text.Cue> list) {
        // The new cues replace whatever the subtitle view showed, so an empty list clears it.
        this.playerFragment.getViews().subtitles.setCues(list);
    }

    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {}

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int i) {}

    @Override
    public void onVolumeChanged(float f) {}

    @Override
    public void onPlaybackStateChanged(int i) {}

    @Override
    public void onPlayWhenReadyChanged(boolean bl, int i) {}

    @Override
    public void onPositionDiscontinuity(com.google.android.exoplayer2.Player.PositionInfo positionInfo, com.google.android.exoplayer2.Player.PositionInfo positionInfo2, int i) {}

    @Override
    public void onIsLoadingChanged(boolean z) {}

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {}

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {}

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int i) {}

    @Override
    public void onLoadingChanged(boolean z) {}

    @Override
    public void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {}

    @Override
    public void onPlayerStateChanged(boolean bl, int i) {}

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {

        // Sizes of zero or less, which ExoPlayer reports while the size is unknown, are ignored,
        // so the stored values keep their last valid size.
        if(videoSize.width <= 0 || videoSize.height <= 0) {
            return;
        }

        PlayerController fragment = this.playerFragment;
        fragment.surfaceWidth = videoSize.width;
        fragment.surfaceHeight = videoSize.height;

        // Finds a small integer ratio close to the pixel aspect ratio.
        for (int ww = 1; ww < 50; ww++) {
            float ratio = videoSize.pixelWidthHeightRatio;
            // For each candidate height ww from 1 to 49, wh is ratio × ww rounded, and the first
            // pair within 0.01 of the ratio is kept. For example, ratio 1.333 fails at ww 1 (wh 1)
            // and ww 2 (wh 3), then matches at ww 3 with wh 4. If nothing matches, videoWidth and
            // videoHeight keep their previous values.
            int wh = (int) (ww * ratio + 0.5);
            if (Math.abs(ratio - (double) wh / ww) < 0.01) {
                fragment.videoWidth = wh;
                fragment.videoHeight = ww;
                break;
            }
        }

        fragment.pixelWidth = videoSize.width;
        fragment.pixelHeight = videoSize.height;
        // applyVideoSize runs last, after all the size fields have been set.
        fragment.applyVideoSize();
    }

    @Override
    public void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {}

    @Override
    public void onIsPlayingChanged(boolean z) {}

    @Override
    public void onRepeatModeChanged(int i) {}

    @Override
    public void onDeviceVolumeChanged(int i, boolean bl) {}

    @Override
    public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean bl) {}

    @Override
    public void onAudioSessionIdChanged(int i) {}

    @Override
    public void onAvailableCommandsChanged(com.google.android.exoplayer2.Player.Commands commands) {}

    @Override
    public void onEvents(com.google.android.exoplayer2.Player player, com.google.android.exoplayer2.Player.Events events) {}

    @Override
    public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {}

    public PlayerListenerAdapter(PlayerController playerFragment) {
        this.playerFragment = playerFragment;
    }
}
