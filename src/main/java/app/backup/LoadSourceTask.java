/*
 * Reads one int from the shared reader and boxes it; MapLoader uses it to read each map value in
 * turn.
 */
package app.backup;

import app.common.MsgpackReader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadSourceTask extends Lambda<Object> implements Function0<Object> {
    public final MsgpackReader source;

    public LoadSourceTask(MsgpackReader v) {
        super(0);
        this.source = v;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(this.source.readInt());
    }
}
