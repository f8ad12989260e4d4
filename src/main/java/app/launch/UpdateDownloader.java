/*
 * Handles the HTTP response of an update download. On success it shows a toast naming the current
 * and new versions, then streams the body into a file in the activity's files directory. If that
 * file is non-empty, it posts an UpdateInstallRunnable to the main thread, which hands the file to
 * the installer. An unsuccessful response does nothing. Any throwable, including an IOException
 * from the copy, is rethrown to the caller of invoke without being wrapped.
 */
package app.launch;

import android.app.Activity;

import strings.StringDecoder;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.json.JsonUtils;
import app.player.AppBase;
import app.util.RandomUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.io.CloseableKt;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UpdateDownloader extends Lambda<Unit> implements Function1<Response, Unit> {

    public final AppUpdater.VersionInfo versionInfo;

    public final AppUpdater info;

    /**
     * This is the version shown before the new one in the toast; it is set from the constructor's
     * originalVersion argument.
     */
    public final String versionName;

    public final AppUpdater.Installer installer;

    public UpdateDownloader(AppUpdater.VersionInfo versionInfo, AppUpdater info, String originalVersion, String newVersionName, AppUpdater.Installer installer) {
        super(1);
        this.versionInfo = versionInfo;
        this.info = info;
        this.versionName = originalVersion;
        this.installer = installer;
    }

    @Override
    public final Unit invoke(Response response) {
        try {
            StringDecoder.decode(-3003153540506775868L);
            if (response.isSuccessful()) {
                // With a positive timestamp, this is the absolute gap between now (in seconds,
                // offset applied) and the timestamp, integer-divided by RandomUtils.days(1)/1000.
                // For a divisor of 86,400, a gap of 172,800 gives 2 and a gap of 100,000 gives 1.
                // Otherwise a decoded fallback is used.
                String str = this.versionInfo.timestamp > 0 ? JsonUtils.builderOf(' ').append(Math.abs(((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000)) - this.versionInfo.timestamp) / ((int) (RandomUtils.days(Integer.valueOf(1)) / 1000))).append(StringDecoder.decode(-3003153574866514236L)).toString() : StringDecoder.decode(-3003153617816187196L);
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                Activity activity = this.info.activity;
                AppBase appBase = AppBase.EMPTY;
                String string = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.has_updates_starting);
                StringDecoder.decode(-3003153626406121788L);
                deviceUtils.showToast(activity, string + StringDecoder.decode(-3003153781024944444L) + this.versionName + StringDecoder.decode(-3003153793909846332L) + this.versionInfo.version + '(' + this.versionInfo.build + str + ')', RandomUtils.seconds(5));
                // The file name is fixed and FileOutputStream truncates by default, so each
                // download overwrites the previous one.
                File file = new File(this.info.activity.getFilesDir(), StringDecoder.decode(-3003153819679650108L));
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    ResponseBody body = response.body();
                    InputStream input;
                    // A null body or stream leaves the file empty, and the length check below then
                    // skips the install.
                    if (body != null && (input = body.byteStream()) != null) {
                        try {
                            AppUpdater categoryConstants = AppUpdater.INSTANCE;
                            // The body is copied in 64 KiB chunks until read returns -1.
                            byte[] buffer = new byte[65536];
                            while (true) {
                                int read = input.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable th3) {
                            // On failure, closeFinally closes the input, adds any close error as
                            // suppressed to the original, and the original is rethrown.
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(input, th3);
                                throw th4;
                            }
                        }
                        CloseableKt.closeFinally(input, null);
                    }
                } catch (Throwable th5) {
                    try {
                        throw th5;
                    } catch (Throwable th6) {
                        CloseableKt.closeFinally(fileOutputStream, th5);
                        throw th6;
                    }
                }
                // The output is closed before the file is checked, so the length covers every
                // written byte.
                CloseableKt.closeFinally(fileOutputStream, null);
                // A missing or zero-length file means nothing was received, so no install is
                // posted.
                if (file.exists() && file.length() > 0) {
                    // Deletion is only registered for normal VM exit, so the file is still there
                    // for the install task.
                    file.deleteOnExit();
                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                    AppUpdater info = this.info;
                    Activity activity2 = info.activity;
                    AppUpdater.Installer installer = this.installer;
                    long delayMs = Integer.valueOf(-1).longValue();
                    // The install task holds the activity weakly and is skipped if the activity
                    // has finished by the time it runs.
                    WeakReference weakReference = activity2 != null ? new WeakReference<>(activity2) : null;
                    UpdateInstallRunnable task = new UpdateInstallRunnable(null, null, weakReference, installer, info, file);
                    // A non-positive delay posts the task right away
                    if (delayMs <= 0L) {
                        AppGlobals.mainHandler.getValue().post(task);
                    } else {
                        AppGlobals.mainHandler.getValue().postDelayed(task, delayMs);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast passes and the
        // original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
