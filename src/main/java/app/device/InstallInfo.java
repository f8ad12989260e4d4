package app.device;

/** The installation number as support reads it out. */
public final class InstallInfo {
    public static final InstallInfo INSTANCE = new InstallInfo();

    private InstallInfo() {
    }

    /** In groups of four from the left, joined by '-': "1700000123" gives "1700-0001-23". */
    public String format(String number) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < number.length(); i += 4) {
            if (i > 0) {
                text.append('-');
            }
            text.append(number, i, Math.min(number.length(), i + 4));
        }
        return text.toString();
    }
}
