/*
 * Singleton no-argument function that only starts NetworkHelper's background task and returns
 * Unit; CheckInvalidSourcesAction schedules it.
 */
package app.player;

import app.core.NetworkHelper;

public final class ClearStateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public static final ClearStateAction INSTANCE = new ClearStateAction();

	public ClearStateAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		NetworkHelper nh = NetworkHelper.INSTANCE;
		nh.startBackgroundTask();
		return kotlin.Unit.INSTANCE;
	}
}
