package app.channels3;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.common.AppGlobals;
import app.launch.PlaylistRepository;
import app.launcher.BaseActivity;
import app.player.menu.ProviderApplyWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a playlist from a file on the device: the system picker (FilePickerLauncher, request code
 * 1014) chooses it, its content is copied into the app's file named fileName, which the playlist
 * reads, and the playlist is applied.
 */
public final class ScanTask {
    public final Activity activity;
    public final ProvidersScreen screen;
    public final String fileName;
    public final PlaylistRepository.Playlist playlist;

    public ScanTask(Activity activity, ProvidersScreen screen, String fileName, PlaylistRepository.Playlist playlist) {
        this.activity = activity;
        this.screen = screen;
        this.fileName = fileName;
        this.playlist = playlist;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).activityResultCallbacks.put(1014, new PickedCallback(this));
        }
        AppGlobals.mainHandler.getValue().post(new FilePickerLauncher(null, null, null, this));
    }

    /** The picked document goes to scan on the main thread. */
    public static final class PickedCallback extends Lambda<Unit> implements Function1<android.content.Intent, Unit> {
        public final ScanTask task;

        public PickedCallback(ScanTask task) {
            super(1);
            this.task = task;
        }

        @Override
        public Unit invoke(android.content.Intent data) {
            ArrayList<Uri> files = new ArrayList<>();
            if (data.getData() != null) {
                files.add(data.getData());
            }
            AppGlobals.mainHandler.getValue().post(new ScanRunnable(null, null, null, task, files));
            return Unit.INSTANCE;
        }
    }

    /** Copies the first picked file into the playlist's file and applies the playlist. */
    public static void scan(ScanTask task, ArrayList files) throws Exception {
        if (files.isEmpty()) {
            return;
        }
        File target = new File(task.activity.getFilesDir(), task.fileName);
        InputStream in = task.activity.getContentResolver().openInputStream((Uri) files.get(0));
        if (in == null) {
            return;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        task.playlist.url = task.fileName;
        task.playlist.active = true;
        new ProviderApplyWidget(task.playlist, true, null, new RefreshAction(task.screen), 4).show(task.activity);
    }
}
