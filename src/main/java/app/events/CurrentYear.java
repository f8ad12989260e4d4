/*
 * Lazy initializer for Constants.currentYear. It takes the year from the device calendar in the
 * default time zone when first requested.
 */
package app.events;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentYear extends Lambda<Integer> implements Function0<Integer> {
    public static final CurrentYear INSTANCE = new CurrentYear();

    public CurrentYear() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
