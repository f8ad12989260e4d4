package app.launch;

import app.config.Analytics;
import app.config.AnalyticsEvent;
import functions.Function0;
import runtime.LambdaBase;
import strings.StringDecoder;
import text.StringExt;
import text.StringSplitter;

/**
 * Supports a provider only when the version string has the expected prefix and its third
 * dot-separated part is between 0 and 63.
 */
public final class IsVersionSupportedCheck extends LambdaBase implements Function0 {
    public static final IsVersionSupportedCheck INSTANCE = new IsVersionSupportedCheck();

    public IsVersionSupportedCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        AnalyticsEvent event = Analytics.Companion.current();

        String ver = null;

        if (event != null && event.properties != null) {
            ver = event.properties.get(StringDecoder.decode(-3003161099649216828L));
        }

        // A missing event, missing properties or missing version falls back to a fixed string,
        // which still goes through the prefix test.
        if (ver == null) {
            ver = StringDecoder.decode(-3003161112534118716L);
        }

        if (!StringExt.startsWith(ver, StringDecoder.decode(-3003161116829086012L), false, 2)) {
            return Boolean.FALSE;
        }

        // Needs at least three parts. Fewer parts throw ArrayIndexOutOfBoundsException, and a
        // non-numeric third part throws NumberFormatException.
        String[] parts = (String[]) StringSplitter.split(ver, new char[]{'.'}, false, 0, 6).toArray(new String[0]);

        int patch = Integer.parseInt(parts[2]);

        // Example: a third part of "17" gives true, while "64" gives false.
        if (patch >= 0 && patch < 64) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
