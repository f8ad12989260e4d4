package epgcache;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Where EventStore keeps each channel's programmes: one file per channel, in one of 256
 * subdirectories of root chosen by the hash of the channel's name.
 */
public final class FileLayout {
    public final File root;

    public FileLayout(File root) {
        this.root = root;
    }

    public final File lookup(String channel) {
        String partition = String.format("%02x", channel.hashCode() & 0xff);
        String fileName;
        try {
            fileName = URLEncoder.encode(channel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new File(new File(root, partition), fileName);
    }
}
