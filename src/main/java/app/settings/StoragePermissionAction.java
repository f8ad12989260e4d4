/*
 * ChannelSettings attaches this to the icons-directory item. Given a GuideState, it checks whether
 * READ_EXTERNAL_STORAGE is granted to that state's activity. If it is, it schedules an
 * IconFolderScanner on ChannelRepository together with a ProgressDialogHolder. If it is not, it
 * shows a toast asking the user to grant and retry, then requests the permission with request code
 * 1001. The scan never starts in the same call as the request, so the user must trigger the action
 * again after granting.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import app.player.UiHelpers;
import app.player.menu.ProgressDialogHolder;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class StoragePermissionAction extends Lambda implements Function1 {
    public static final StoragePermissionAction INSTANCE = new StoragePermissionAction();

    public StoragePermissionAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState guideState = (GuideState) o;
        Activity activity = guideState.activity;
        boolean allGranted = true;

        //read permission
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
        int i = 0;
        int pLength = permissions.length;
        while (i < pLength) {
            // 0 is PackageManager.PERMISSION_GRANTED; the loop stops at the first permission that
            // is not granted.
            boolean granted = activity.checkSelfPermission(permissions[i]) == 0;
            if (!granted) {
                allGranted = false;
                break;
            }
            i++;
        }

        boolean willGranted = false;
        if (allGranted) {
            willGranted = true;
        } else {
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            UiHelpers.showToast(
                    R.string.error_require_file_permission_grant_and_try_again,
                    deviceUtils,
                    activity,
                    null);

            //request permission
            activity.requestPermissions(permissions, 1001);
        }
        //if user has permission
        if (willGranted) {

            Activity maybeActivity = guideState.activity;
            long duration = 0;
            ProgressDialogHolder progressHolder =
                    new ProgressDialogHolder(maybeActivity, duration, 2);

            ChannelRepository channelManager = ChannelRepository.INSTANCE;
            IconFolderScanner iconFolder = new IconFolderScanner(progressHolder, guideState);
            // The IconFolderScanner receives the progress holder and the GuideState, and is
            // scheduled with the value 10.
            channelManager.schedule(10, iconFolder);

        }
        return Unit.INSTANCE;
    }
}
