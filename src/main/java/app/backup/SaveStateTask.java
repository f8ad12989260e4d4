/*
 * Saves one map under the numbered key f_knch_p plus the index, through DataFileStore. If a save
 * of that key is already running, this save writes nothing.
 */
package app.backup;

import android.support.v4.media.c_2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveStateTask extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final HashMap<String, Integer> map;

    public SaveStateTask(int v, HashMap<String, Integer> hashMap) {
        super(0);
        this.index = v;
        this.map = hashMap;
    }

    @Override
    public Unit invoke() {
        DataFileStore.save(DataFileStore.instance, c_2.d("f_knch_p").append(this.index).toString(), new SaveMapTask(this.map));
        return Unit.INSTANCE;
    }
}
