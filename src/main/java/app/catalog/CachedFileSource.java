/*
 * Points a source at a cached file in the app's files directory, named by the playlist url or by
 * its id plus a fixed suffix, and counts the source as valid only when that file has a plausible
 * size.
 */
package app.catalog;

import android.net.Uri;
import app.player.AppBase;
import strings.StringDecoder;
import java.io.File;

public final class CachedFileSource extends SourceBase {
    public CachedFileSource() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public Uri buildUri() {
        return Uri.fromFile(cacheFile());
    }

    @Override
    public boolean isValid() {
        File file = cacheFile();
        // Both bounds are exclusive, so a file of exactly 100 bytes is rejected.
        return file.exists() && file.length() > 100L && file.length() < 100000000L;
    }

    public final File cacheFile() {
        File filesDir = AppBase.getInstance().getFilesDir();
        String fileName = getPlaylist().url;
        if (fileName == null) {
            fileName = getPlaylist().id + StringDecoder.decode(-3003184696199541052L);
        }
        return new File(filesDir, fileName);
    }
}
