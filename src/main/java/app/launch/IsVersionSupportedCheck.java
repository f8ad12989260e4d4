/*
 * Support check for buildAll's ArchiveProviderFactory entry. It reads a version string from the
 * EPG analytics event's params, falls back to a decoded default when none is found, and accepts it
 * only when the string has the required prefix and its third dot-separated segment is a number
 * from 0 to 63.
 */
package app.launch;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class IsVersionSupportedCheck extends Lambda implements Function0 {
    public static final IsVersionSupportedCheck INSTANCE = new IsVersionSupportedCheck();

    public IsVersionSupportedCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        AnalyticsEvent event = Analytics2.EPG.get();

        String ver = null;

        if (event != null && event.params != null) {
            ver = event.params.get(StringDecoder.decode(-3003161099649216828L));
        }

        // This covers a missing event, missing params and a missing key alike.
        if (ver == null) {
            ver = StringDecoder.decode(-3003161112534118716L);
        }

        // The prefix test is case-sensitive because ignoreCase is false.
        if (!StringsKt.startsWith(ver, StringDecoder.decode(-3003161116829086012L), false)) {
            return Boolean.FALSE;
        }

        // Fewer than three segments makes parts[2] throw ArrayIndexOutOfBoundsException, and a
        // non-numeric third segment makes parseInt throw NumberFormatException; neither is caught
        // here.
        String[] parts = (String[]) StringsKt.split(ver, new char[]{'.'}, false, 0).toArray(new String[0]);

        int patch = Integer.parseInt(parts[2]);

        // Example: a third segment of 17 returns TRUE, while 64 or -1 returns FALSE.
        if (patch >= 0 && patch < 64) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
