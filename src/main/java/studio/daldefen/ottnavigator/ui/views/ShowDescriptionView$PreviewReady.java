package studio.daldefen.ottnavigator.ui.views;

import android.os.Handler;

import app.preview.PreviewStopTask;
import app.runtime.AppGlobals;

import hb.a_2;

import ib.i_2;

import xa.e_2;
import xa.h_2;

/**
 * Renderer ready callback. It always posts a PreviewStopTask to the main handler and never runs it
 * inline.
 */
public final class ShowDescriptionView$PreviewReady extends i_2 implements a_2 {
	public final ShowDescriptionView owner;

	public ShowDescriptionView$PreviewReady(ShowDescriptionView owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		long delay = -1L;
		PreviewStopTask task = new PreviewStopTask(null, null, null, this.owner);
		if (delay <= 0L) {
			((Handler) ((e_2) AppGlobals.mainHandler).getValue()).post(task);
		} else {
			((Handler) ((e_2) AppGlobals.mainHandler).getValue()).postDelayed(task, delay);
		}
		return h_2.a;
	}
}
