package epgcache;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Where EventStore keeps each channel's programmes: one file per channel and day (UTC), named
 * after the channel with the day as extension (three base-36 digits: year of the century, month,
 * day of month), in one of 256 subdirectories of root chosen by the hash of the channel's name.
 */
public final class FileLayout {
    public final File root;

    public FileLayout(File root) {
        this.root = root;
    }

    /** The base name of the channel's files. */
    public final String lookup(String channel) {
        try {
            return URLEncoder.encode(channel, "UTF-8").replace(".", "%2E");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public final File partition(String channel) {
        return new File(root, String.format("%02x", channel.hashCode() & 0xff));
    }

    /** The file of the channel's programmes that start on the (UTC) day of time. */
    public final File dayFile(String channel, long time) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(time);
        String extension = Character.toString(Character.forDigit(day.get(Calendar.YEAR) % 100 % 36, 36))
                + Character.forDigit(day.get(Calendar.MONTH) + 1, 36)
                + Character.forDigit(day.get(Calendar.DAY_OF_MONTH), 36);
        return new File(partition(channel), lookup(channel) + "." + extension);
    }

    /** Every day file of the channel. */
    public final List<File> dayFiles(String channel) {
        ArrayList<File> files = new ArrayList<>();
        String prefix = lookup(channel) + ".";
        File[] all = partition(channel).listFiles();
        if (all != null) {
            for (File file : all) {
                String name = file.getName();
                if (name.startsWith(prefix) && name.length() == prefix.length() + 3) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
