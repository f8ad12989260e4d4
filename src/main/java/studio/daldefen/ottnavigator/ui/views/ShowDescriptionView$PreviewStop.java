/*
 * Main-thread step of cancelPreview: stops the owner's renderer if one exists and clears the
 * number overlay text, logging any exception instead of throwing it.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.widget.TextView;

import app.renderer.VideoRenderer;
import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class ShowDescriptionView$PreviewStop implements Runnable {
	public final ShowDescriptionView owner;

	public ShowDescriptionView$PreviewStop(WeakReference unusedRef, WeakReference unusedRef2, WeakReference unusedRef3, ShowDescriptionView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// Fields are read into locals so each null check and the call after it use the same
			// value.
			VideoRenderer previewPlayer = owner.previewPlayer;
			if (previewPlayer != null) previewPlayer.stop();
			TextView numberOverlay = owner.numberOverlay;
			if (numberOverlay != null) numberOverlay.setText("");
		} catch (Exception th) {
			AppGlobals.INSTANCE.logError(th, null);
		}
	}
}
