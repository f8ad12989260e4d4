/*
 * A save callback that writes the held string-to-int map, with ApplyIntCallback writing each value
 * as an int; MapLoader reads this layout back.
 */
package app.backup;

import java.util.HashMap;

import app.common.MsgpackWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveMapTask extends Lambda<Unit> implements Function1<MsgpackWriter, Unit> {
    public final HashMap<String, Integer> map;

    public SaveMapTask(HashMap<String, Integer> hashMap) {
        super(1);
        this.map = hashMap;
    }

    @Override
    public Unit invoke(MsgpackWriter v) {
        MsgpackWriter writer = v;
        writer.writeMap(this.map, new ApplyIntCallback(writer));
        return Unit.INSTANCE;
    }
}
