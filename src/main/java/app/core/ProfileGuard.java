package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.common.AppGlobals;

/**
 * The signature check: the app is genuine when one of the certificates it is signed with has a
 * code (Signature.hashCode) among the codes the build knows (AppBase.getSupportedCodes).
 */
public final class ProfileGuard {
    public static final ProfileGuard INSTANCE = new ProfileGuard();

    private ProfileGuard() {
    }

    public static boolean check(Context context, int[] codes) {
        for (int code : signatureCodes(context)) {
            for (int known : codes) {
                if (code == known) {
                    return true;
                }
            }
        }
        return false;
    }

    /** For a build that knows no codes yet: shows the codes of the certificates it is signed with. */
    public static void check(Activity activity) {
        DeviceUtils.INSTANCE.showToast(activity, String.valueOf(signatureCodes(activity)), 5000L);
    }

    private static List<Integer> signatureCodes(Context context) {
        List<Integer> codes = new ArrayList<>();
        try {
            PackageManager manager = context.getPackageManager();
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo != null ? info.signingInfo.getApkContentsSigners() : null;
            } else {
                signatures = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures != null) {
                for (Signature signature : signatures) {
                    codes.add(signature.hashCode());
                }
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        return codes;
    }
}
