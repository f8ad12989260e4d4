/*
 * Walks every storage root breadth-first and keeps the directories that have at least 50 entries
 * and more than 30 image files. Each path is scanned once and hidden subdirectories are skipped.
 * An exception in one directory is logged without stopping the walk. At the end it cancels the
 * progress dialog and posts a SearchResultsTask with the found folders to the main handler,
 * holding the owner's activity only through a weak reference.
 */
package app.settings;

import android.app.Activity;
import android.os.Handler;

import app.catalog.M3uParser;
import app.core.StorageRoots;
import app.player.menu.ProgressDialogHolder;
import kotlin.text.StringsKt;
import app.common.AppGlobals;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Scans storage for folders holding many image files, then closes the progress dialog and posts the found folders to the main thread.
 */
public final class IconFolderScanner extends Lambda<Object> implements Function0<Object> {
    public final GuideState owner;
    public final ProgressDialogHolder progress;

    @Override
    public final Object invoke() {
        List<File> roots = StorageRoots.getRoots();
        LinkedList<File> queue = new LinkedList<>(roots);
        List<File> results = new ArrayList<>();
        // Paths already seen are skipped, so a directory reached twice is scanned only once.
        Set<String> visited = new LinkedHashSet<>();

        File current;
        while ((current = queue.poll()) != null) {
            if (visited.contains(current.getPath())) {
                continue;
            }
            visited.add(current.getPath());
            try {
                boolean hasMediaFiles;
                File[] children = current.listFiles();
                if (children == null) {
                    hasMediaFiles = false;
                } else if (children.length < 50) {
                    hasMediaFiles = false;
                } else {
                    int imageCount = 0;
                    for (File child : children) {
                        // The extension is the text after the last dot, or an empty string when
                        // there is no dot, and it is checked with a leading dot added, so
                        // "logo.png" checks ".png".
                        String ext = StringsKt.substringAfterLast(child.getName(), '.', "");
                        if (M3uParser.imageExtensions.contains("." + ext)) {
                            imageCount++;
                        }
                    }
                    // At least 31 images are needed, so 30 images among 60 entries do not qualify.
                    hasMediaFiles = imageCount > 30;
                }

                if (hasMediaFiles) {
                    results.add(current);
                }

                // The directory is listed again for the descent. A null listing becomes an empty
                // array, so no children are queued.
                File[] subDirs = current.listFiles();
                if (subDirs == null) {
                    subDirs = new File[0];
                }
                for (File child : subDirs) {
                    // Descend into directories that are not hidden
                    boolean isVisibleDir = child.isDirectory() && !StringsKt.startsWith(child.getName(), '.', false);
                    if (isVisibleDir) {
                        queue.add(child);
                    }
                }
            } catch (Exception ex) {
                AppGlobals.INSTANCE.logError(ex, null);
            }
        }

        // The dialog is cancelled whether or not any folder was found.
        this.progress.cancel();
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        Activity ownerActivity = this.owner.activity;
        if (ownerActivity != null) {
            WeakReference activityRef = new WeakReference<>(ownerActivity);
            Runnable resultTask = new SearchResultsTask(null, null, activityRef, results, this.owner);
            // The delay is -1, so the check below always takes the immediate post branch.
            long delayInt = Integer.valueOf(-1).longValue();
            if (delayInt <= 0) {
                AppGlobals.mainHandler.getValue().post(resultTask);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(resultTask, delayInt);
            }
            return Unit.INSTANCE;
        }
        // Without an activity the task gets a null reference and therefore skips its liveness
        // check.
        WeakReference activityRef4 = null;
        Runnable resultTask5 = new SearchResultsTask(null, null, activityRef4, results, this.owner);
        long delayInt6 = Integer.valueOf(-1).longValue();
        if (delayInt6 <= 0) {
            AppGlobals.mainHandler.getValue().post(resultTask5);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(resultTask5, delayInt6);
        }
        return Unit.INSTANCE;
    }

    public IconFolderScanner(ProgressDialogHolder progress, GuideState owner) {
        super(0);
        this.progress = progress;
        this.owner = owner;
    }
}
