/*
 * Callback a renderer gets as its onReady: when invoked, it posts a PreviewStopTask for the owning
 * view to the main handler and returns Unit.
 */
package studio.daldefen.ottnavigator.ui.views;


import app.preview.PreviewStopTask;
import app.common.AppGlobals;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowDescriptionView$PreviewReady extends Lambda implements Function0 {
	public final ShowDescriptionView owner;

	public ShowDescriptionView$PreviewReady(ShowDescriptionView owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		long delay = -1L;
		PreviewStopTask task = new PreviewStopTask(null, null, null, this.owner);
		// With delay set to -1 just above, this branch is taken and the task is posted with no
		// delay.
		if (delay <= 0L) {
			AppGlobals.mainHandler.getValue().post(task);
		} else {
			AppGlobals.mainHandler.getValue().postDelayed(task, delay);
		}
		return Unit.INSTANCE;
	}
}
