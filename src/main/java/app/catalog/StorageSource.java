package app.catalog;

import android.net.Uri;

import java.io.File;

/**
 * A playlist kept as a file on the device (its url is the file's path): read as an M3U or XML
 * track list like any playlist, and valid only while the file is there.
 */
public final class StorageSource extends SourceBase {
    public StorageSource() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public boolean isValid() {
        Uri uri = buildUri();
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return scheme == null || scheme.equals("file") ? new File(scheme == null ? uri.toString() : uri.getPath()).isFile() : true;
    }
}
