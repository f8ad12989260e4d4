/*
 * Runs on the main thread to start a video preview for the owning view. It returns early if the
 * held view was collected or is detached, or if the generation it was created with no longer
 * matches the owner's counter, which cancelPreview and new preview requests bump. On first use it
 * builds a renderer chosen by the codec setting, binds it to the preview surface and stores it on
 * the owner. It then hides the preview surface, stops the renderer and plays the url, channel and
 * event.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import app.channels.Channel;
import app.epg.EventRecord;
import app.renderer.ExoRenderer;
import app.renderer.MediaPlayerRenderer;
import app.renderer.SurfaceRenderer;
import app.renderer.VideoRenderer;
import app.renderer.VideoViewRenderer;
import app.common.AppGlobals;
import app.settings.AppSettings2;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewCompat;

public final class ShowDescriptionView$PreviewStart implements Runnable {
	public final WeakReference viewRef;
	public final Integer generation;
	public final ShowDescriptionView owner;
	public final String url;
	public final Channel channel;
	public final EventRecord event;

	public ShowDescriptionView$PreviewStart(WeakReference unusedRef, WeakReference viewRef, WeakReference unusedRef2, Integer generation, ShowDescriptionView owner, String url, Channel channel, EventRecord event) {
		this.viewRef = viewRef;
		this.generation = generation;
		this.owner = owner;
		this.url = url;
		this.channel = channel;
		this.event = event;
	}

	@Override
	public final void run() {
		try {
			// A null viewRef skips both view checks.
			if (viewRef != null) {
				View view = (View) viewRef.get();
				if (view == null) return;
				// skip when the view is no longer attached to a window
				if (!ViewCompat.isAttachedToWindow(view)) return;
			}

			// A null generation skips this check, so such a start is not dropped by a newer
			// request.
			if (generation != null) {
				int current = owner.previewGeneration.get();
				if (generation.intValue() != current) return;
			}

			if (owner.previewPlayer == null) {

				View videoPreviewNative = owner.getVideoPreview();
				VideoRenderer previewPlayerTmp;

				switch (owner.getCodecForPreview()) {
					case 1:
						previewPlayerTmp = new ExoRenderer(owner.getContext(), AppSettings2.PREVIEW_SOUND.getBoolean(false));
						break;
					case 6:
						previewPlayerTmp = new SurfaceRenderer(owner.getContext());
						break;
					case 5:
						previewPlayerTmp = new VideoViewRenderer(owner.getContext());
						break;
					case 3:
						previewPlayerTmp = new MediaPlayerRenderer(owner.getContext());
						break;
					default:
						previewPlayerTmp = new VideoViewRenderer(owner.getContext());
				}
				// Once playback is ready the renderer invokes this, which posts a PreviewStopTask
				// for the owner.
				previewPlayerTmp.onReady = new ShowDescriptionView$PreviewReady(owner);

				if (videoPreviewNative instanceof VideoView) {
					previewPlayerTmp.videoView = (VideoView) videoPreviewNative;
				} else if (videoPreviewNative instanceof SurfaceView) {
					previewPlayerTmp.surfaceView = (SurfaceView) videoPreviewNative;
				}

				previewPlayerTmp.init();
				// Set after init: muted when the preview is blocked or preview sound is turned
				// off.
				previewPlayerTmp.muted = owner.previewBlocked || !AppSettings2.PREVIEW_SOUND.getBoolean(false);
				owner.previewPlayer = previewPlayerTmp;
			}

			if (owner.numberOverlay != null) {
				owner.numberOverlay.setText("");
			}

			View videoPreviewBgToShow = owner.getVideoPreview();
			if (videoPreviewBgToShow != null) {
				videoPreviewBgToShow.setAlpha(0.0f);
			}

			// Stopping first ends any stream still playing before the new url starts.
			if (owner.previewPlayer != null) owner.previewPlayer.stop();
			if (owner.previewPlayer != null) owner.previewPlayer.play(this.url, this.channel, this.event);
		} catch (Exception th) {
			AppGlobals.INSTANCE.logError(th, null);
		}
	}
}
