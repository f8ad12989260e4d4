package app.settings;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BootPermission {
    public static final BootPermission Instance = null;
    public static final CopyOnWriteArrayList<String> requestedPermissions = new CopyOnWriteArrayList<>();

    // Asks for the boot permission at most once per process, and only when the setting is on.
    public static final void requestBootPermission(Activity activity) {
        boolean enabled = AppSettings2.START_ON_BOOT.getBoolean(false);
        // The request is skipped when the permission is already granted.
        if(enabled && requestedPermissions.addIfAbsent("android.permission.RECEIVE_BOOT_COMPLETED") && activity.checkSelfPermission("android.permission.RECEIVE_BOOT_COMPLETED") == PackageManager.PERMISSION_DENIED) {
            String[] permissions = new String[]{"android.permission.RECEIVE_BOOT_COMPLETED"};
            // 999 is the request code that comes back in the permission result callback.
            activity.requestPermissions(permissions, 999);
        }

    }
}
