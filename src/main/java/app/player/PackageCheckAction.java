/*
 * Compares the running package name with the id from app.getAppId and starts NetworkHelper's
 * background task only when they differ; when they are equal it does nothing. Returns Unit either
 * way.
 */
package app.player;

import app.core.NetworkHelper;

public final class PackageCheckAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final AppBase app;

	public PackageCheckAction(AppBase app2) {
		super(0);
		this.app = app2;
	}

	@Override
	public Object invoke() {

		boolean isEqualPkg = false;

		AppBase appInstance = AppBase.EMPTY;
		String appPkg = app.getAppId();

		if (kotlin.jvm.internal.Intrinsics.areEqual(AppBase.getInstance().getPackageName(), appPkg)) {
			isEqualPkg = true;
		}

		if (!isEqualPkg) {
			NetworkHelper networkHelper2 = NetworkHelper.INSTANCE;
			networkHelper2.startBackgroundTask();
		}

		return kotlin.Unit.INSTANCE;
	}
}
