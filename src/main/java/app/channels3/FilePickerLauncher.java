/*
 * Starts an activity for a result from the ScanTask's activity, using request code 1014. The
 * Intent's action, category, MIME type and string-array extra all come from StringDecoder. The
 * result comes back to that activity's onActivityResult under code 1014, so the handler there must
 * check that value. Only the ScanTask is kept from the constructor.
 */
package app.channels3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import strings.StringDecoder;

public final class FilePickerLauncher implements Runnable {

    public FilePickerLauncher(WeakReference sourceWeakRef, WeakReference scanTaskWeakRef, WeakReference activityWeakRef, ScanTask scanTask) {
        this.host = scanTask;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.host.activity;
            Intent intent = new Intent(StringDecoder.decode(-3003244331820446012L));
            intent.addCategory(StringDecoder.decode(-3003244486439268668L));
            intent.setType(StringDecoder.decode(-3003244628173189436L));
            intent.putExtra(StringDecoder.decode(-3003244645353058620L), new String[]{StringDecoder.decode(-3003244782792012092L), StringDecoder.decode(-3003244868691358012L), StringDecoder.decode(-3003244963180638524L), StringDecoder.decode(-3003245092029657404L), StringDecoder.decode(-3003245152159199548L), StringDecoder.decode(-3003245220878676284L)});
            activity.startActivityForResult(intent, 1014);
        } catch (ActivityNotFoundException e) {
            // no app can handle the picker intent
        } catch (Exception e2) {
            AppGlobals.INSTANCE.logError(e2, null);
        }
    }

    public final ScanTask host;
}
