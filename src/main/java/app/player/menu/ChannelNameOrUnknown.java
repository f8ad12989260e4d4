/*
 * Maps an EventPayload to a display label: its name passed through AppUtils.trimToNull, or the
 * fixed text "unknown".
 */
package app.player.menu;

import app.data.EventPayload;
import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelNameOrUnknown extends Lambda implements Function1 {
    public static final ChannelNameOrUnknown INSTANCE = new ChannelNameOrUnknown();

    public ChannelNameOrUnknown() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        String COLUMN_NAME = AppUtils.trimToNull(((EventPayload) it).name);
        // When trimToNull returns null, callers get "unknown" instead of null.
        if (COLUMN_NAME == null) {
            return "unknown";
        }
        return COLUMN_NAME;
    }
}
