package app.core;

import android.content.res.Resources;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.player.AppBase;
import wl.ukrainske.tv.R;

/**
 * Dates, clock times and durations as the screens show them.
 */
public final class TextFormat {
    /** The guide refresh setting, copied in by AppInitializer.loadSettings. */
    public static int value;
    /** First letters of the day, hour and minute unit names, filled on first use. */
    public static final String[] unitLetters = new String[3];
    /**
     * The date formats made so far (clock time, date, day, 24-hour, 12-hour). Emptied when the
     * settings are restored, so a new language or clock setting takes effect.
     */
    public static final Object[] formatCache = new Object[5];

    private TextFormat() {
    }

    private static SimpleDateFormat format(int slot) {
        Object cached = formatCache[slot];
        if (cached != null) {
            return (SimpleDateFormat) cached;
        }
        String pattern;
        switch (slot) {
            case 0:
                pattern = DateFormat.is24HourFormat(AppBase.getInstance()) ? "HH:mm" : "h:mm a";
                break;
            case 1:
                pattern = "dd.MM.yyyy";
                break;
            case 2:
                pattern = "EEE d MMM";
                break;
            case 3:
                pattern = "HH:mm";
                break;
            default:
                pattern = "h:mm a";
                break;
        }
        SimpleDateFormat created = new SimpleDateFormat(pattern, Locale.getDefault());
        formatCache[slot] = created;
        return created;
    }

    private static String format(int slot, long millis) {
        SimpleDateFormat dateFormat = format(slot);
        synchronized (dateFormat) {
            return dateFormat.format(new Date(millis));
        }
    }

    /** The clock time, in the device's 12- or 24-hour form. */
    public static String formatTime(long millis) {
        return format(0, millis);
    }

    public static String formatTime24(long millis) {
        return format(3, millis);
    }

    public static String formatTime12(long millis) {
        return format(4, millis);
    }

    public static String formatDate(long millis) {
        return format(1, millis);
    }

    /** The weekday and the day of the month. */
    public static String formatDay(long millis) {
        return format(2, millis);
    }

    /** A length of time as hours, minutes and seconds, for example "1:02:05" or "0:12:05". */
    public static String formatDuration(long millis) {
        long seconds = Math.abs(millis) / 1000L;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }

    /** A count of seconds in the largest unit that divides it, for example "10 Seconds" or "2 Hours". */
    public static String formatDuration(Resources resources, long seconds) {
        if (seconds != 0 && seconds % 3600L == 0) {
            return (seconds / 3600L) + " " + resources.getString(R.string.hours);
        }
        if (seconds != 0 && seconds % 60L == 0) {
            return (seconds / 60L) + " " + resources.getString(R.string.minutes);
        }
        return seconds + " " + resources.getString(R.string.seconds);
    }

    /**
     * How far the time is from now, signed and in the unit letters of the app's language, for
     * example "+1D 3H", "+2H 05M" or "-40M" in English.
     */
    public static String formatRelative(long millis, Resources resources) {
        long delta = millis - System.currentTimeMillis();
        long minutes = Math.abs(delta) / 60000L;
        long days = minutes / 1440L;
        long hours = (minutes / 60L) % 24L;
        minutes %= 60L;
        StringBuilder sb = new StringBuilder(delta < 0 ? "-" : "+");
        if (days > 0) {
            sb.append(days).append(unitLetter(resources, 0)).append(' ').append(hours).append(unitLetter(resources, 1));
        } else if (hours > 0) {
            sb.append(hours).append(unitLetter(resources, 1)).append(' ');
            if (minutes < 10) {
                sb.append('0');
            }
            sb.append(minutes).append(unitLetter(resources, 2));
        } else {
            sb.append(minutes).append(unitLetter(resources, 2));
        }
        return sb.toString();
    }

    private static String unitLetter(Resources resources, int index) {
        String letter = unitLetters[index];
        if (letter == null) {
            int name = index == 0 ? R.string.days : index == 1 ? R.string.hours : R.string.minutes;
            letter = "" + resources.getString(name).charAt(0);
            unitLetters[index] = letter;
        }
        return letter;
    }
}
