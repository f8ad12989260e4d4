/*
 * Checks free storage for the app's files directory and, when space is short, shows the disk-full
 * message and launches ClearCachesAction. On API 30 and above it asks StorageManager for
 * allocatable bytes; below that it uses StatFs available bytes. Any exception is logged and
 * counted as enough space.
 */
package app.player;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;

import app.common.AppGlobals;
import app.base.DeferredTask;
import app.core.DeviceUtils;
import app.util.RandomUtils;

import java.util.UUID;

public final class DiskSpaceChecker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final AppBase app;

	@Override
	public Object invoke() {
		Context context = this.app;
		Context appContext = context.getApplicationContext();
		boolean hasSpace;
		try {
			if (Build.VERSION.SDK_INT >= 30) {
				StorageManager storageManager = context.getSystemService(StorageManager.class);
				// A missing StorageManager counts as enough space.
				if (storageManager == null) {
					hasSpace = true;
				} else {
					UUID uuid = storageManager.getUuidForPath(appContext.getFilesDir());
					long allocatableBytes = storageManager.getAllocatableBytes(uuid);
					long megabyte = 1048576;
					// Integer division to whole MB: above 500 passes, 100 to 500 passes after
					// reserving that much with allocateBytes, and below 100 fails. E.g. 300 MB
					// free reserves 300 × 1048576 bytes and passes.
					long freeMegabytes = allocatableBytes / megabyte;
					if (freeMegabytes > 500) {
						hasSpace = true;
					} else if (freeMegabytes >= 100) {
						storageManager.allocateBytes(uuid, freeMegabytes * megabyte);
						hasSpace = true;
					} else {
						// under 100 MB: retry later and report the disk as full
						long delay = RandomUtils.minutes(1);
						DeferredTask task = new DeferredTask(null, null, null, context, 100, 1048576);
						if (delay <= 0L) {
							AppGlobals.mainHandler.getValue().post(task);
						} else {
							AppGlobals.mainHandler.getValue().postDelayed(task, delay);
						}
						hasSpace = false;
					}
				}
			} else if (new StatFs(context.getFilesDir().getAbsolutePath()).getAvailableBytes() / 1048576 > 100) {
				hasSpace = true;
			} else {
				hasSpace = false;
			}
		} catch (Exception e) {
			AppGlobals.INSTANCE.logError(e, null);
			hasSpace = true;
		}
		if (!hasSpace) {
			DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
			androidx.fragment.app.n_2.c(wl.ukrainske.tv.R.string.disk_is_full, -3003059171485348156L, deviceUtils, null, null);
			AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, ClearCachesAction.INSTANCE, 1);
		}
		return kotlin.Unit.INSTANCE;
	}

	public DiskSpaceChecker(AppBase appBase) {
		super(0);
		this.app = appBase;
	}
}
