package app.events;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.Unit;

/**
 * Sets ChannelMeta.resize to the key of the given scale mode,
 * or to the first known name when the key has none.
 */
public final class LabelDefaulter extends Lambda implements Function1 {
    public final int key;

    public LabelDefaulter(int key) {
        super(1);
        this.key = key;
    }

    @Override
    public Object invoke(Object p) {
        ChannelMeta meta = (ChannelMeta) p;
        Map<Integer, String> names = AppSettings2.scaleModes;
        String label = names.get(key);
        if (label == null) {
            // An unknown mode falls back to the first scale mode's key.
            label = names.entrySet().iterator().next().getValue();
        }
        meta.resize = label;
        return Unit.INSTANCE;
    }
}
