package app.core;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** The storage the user can browse: the shared storage and the mounted volumes (cards, USB). */
public final class StorageRoots {
    private StorageRoots() {
    }

    public static List<File> getRoots() {
        LinkedHashSet<File> roots = new LinkedHashSet<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null && primary.canRead()) {
            roots.add(primary);
        }
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                // "emulated" and "self" lead to the shared storage again.
                if (volume.isDirectory() && volume.canRead() && !volume.getName().equals("emulated") && !volume.getName().equals("self")) {
                    roots.add(volume);
                }
            }
        }
        return new ArrayList<>(roots);
    }
}
