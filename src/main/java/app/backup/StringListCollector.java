/*
 * Reads a list of strings from a MsgpackReader and appends it to the list given at construction.
 * The caller keeps ownership of that list and sees the results there; a null list read from the
 * stream leaves it unchanged.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;

import app.common.MsgpackReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringListCollector extends Lambda implements Function1 {
    public final ArrayList<String> items;

    @Override
    public Object invoke(Object obj) {
        List<String> readStringList = ((MsgpackReader) obj).readStrings();
        if (readStringList != null) {
            this.items.addAll(readStringList);
        }
        return Unit.INSTANCE;
    }

    public StringListCollector(ArrayList<String> items) {
        super(1);
        this.items = items;
    }
}
