/*
 * Deletes the data file for one numbered slot. The key is f_knch_p followed by the index, the same
 * key that SaveStateTask writes under.
 */
package app.backup;

import android.support.v4.media.c_2;

import java.io.File;

import app.player.AppBase;
import app.text.StringConcat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteDataFileTask extends Lambda<Unit> implements Function0<Unit> {
    public final int index;

    public DeleteDataFileTask(int v) {
        super(0);
        this.index = v;
    }

    @Override
    public Unit invoke() {
        String name = c_2.d("f_knch_p").append(this.index).toString();
        File file = new File(AppBase.getInstance().getFilesDir(), StringConcat.concat(name, ".data"));
        // The boolean result of delete is ignored, so a missing file raises no error.
        file.delete();
        return Unit.INSTANCE;
    }
}
