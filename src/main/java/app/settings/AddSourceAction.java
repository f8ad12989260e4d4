/*
 * Turns one line of user input into a SourceEntry, appends it to a caller-owned list, saves the
 * list joined with ';' into EXTRA_EPG_SOURCES, and reopens the source editor.
 */
package app.settings;

import app.sources.SourceNames;
import app.util.AppUtils;
import java.util.ArrayList;

public final class AddSourceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Modified in place; each call re-serializes the whole list, so earlier entries are kept in
     * the stored value.
     */
    public final ArrayList<SourceEntry> sources;
    public final GuideState context;

    public AddSourceAction(ArrayList<SourceEntry> sources, GuideState context) {
        super(1);
        this.sources = sources;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        // Blank or null input adds nothing, but the editor is still reopened below.
        String s = AppUtils.trimToNull((String) p1);
        if (s != null) {
            // Input is "name,url"; without a name the known name for the url, else the url itself
            String url = kotlin.text.StringsKt.substringAfterLast(s, ',', s);
            int comma = kotlin.text.StringsKt.lastIndexOf(s, ',', kotlin.text.StringsKt.getLastIndex(s), false);
            // The split is at the last comma, so a name may contain commas but a url may not:
            // "A,B,u" gives name "A,B" and url "u".
            String name = AppUtils.trimToNull(comma == -1 ? "" : s.substring(0, comma));
            if (name == null) {
                name = SourceNames.INSTANCE.lookupName(url);
                if (name == null) {
                    name = url;
                }
            }
            sources.add(new SourceEntry(name, url));
            AppSettings2.options.set(AppSettings2.EXTRA_EPG_SOURCES,
                    AppUtils.trimToNull(kotlin.collections.CollectionsKt.joinToString(sources, ";", "", "", -1, "...", null)), false);
        }
        EpgSourcesEditor.show(context);
        return kotlin.Unit.INSTANCE;
    }
}
