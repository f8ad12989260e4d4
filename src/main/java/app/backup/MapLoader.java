/*
 * A load callback that reads a string-to-int map, with each value read by LoadSourceTask, and
 * merges it into the given map. Existing entries with the same key are overwritten.
 */
package app.backup;

import java.util.HashMap;
import java.util.Map;

import app.common.MsgpackReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapLoader extends Lambda<Unit> implements Function1<MsgpackReader, Unit> {
    public final HashMap<String, Integer> map;

    public MapLoader(HashMap<String, Integer> hashMap) {
        super(1);
        this.map = hashMap;
    }

    @Override
    public Unit invoke(MsgpackReader v) {
        MsgpackReader reader = v;
        Map it = reader.readMap(new LoadSourceTask(reader));
        // When readMap yields null, the target map is left unchanged.
        if (it != null) {
            this.map.putAll(it);
        }
        return Unit.INSTANCE;
    }
}
