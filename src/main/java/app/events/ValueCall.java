/*
 * Returns a fixed Long; PlaybackCall unboxes the result, so the stored value must be non-null
 * there.
 */
package app.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueCall extends Lambda<Long> implements Function0<Long> {
    public final Long $value;

    public ValueCall(Long value) {
        super(0);
        $value = value;
    }

    @Override
    public Long invoke() {
        return $value;
    }
}
