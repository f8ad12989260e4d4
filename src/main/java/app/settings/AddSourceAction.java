package app.settings;

import app.sources.SourceNames;
import app.util.AppUtils;
import java.util.ArrayList;

/**
 * Adds one user EPG source from entered text and saves the full source list.
 */
public final class AddSourceAction extends ib.i_2 implements hb.l_2 {
    public final ArrayList<SourceEntry> sources;
    public final GuideState context;

    public AddSourceAction(ArrayList<SourceEntry> sources, GuideState context) {
        super(1);
        this.sources = sources;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        String s = AppUtils.trimToNull((String) p1);
        // Null or blank input adds nothing, but the settings are still refreshed below.
        if (s != null) {
            // Input is "name,url"; without a name the known name for the url, else the url itself
            String url = pb.m_2.z0(s, ',', null, 2);
            int comma = pb.m_2.f0(s, ',', 0, false, 6);
            String name = AppUtils.trimToNull(comma == -1 ? "" : s.substring(0, comma));
            // For "Guide,guide.xml" the name is "Guide". For ",guide.xml" the name is blank, so
            // SourceNames is asked for it, and if that fails the url is used.
            if (name == null) {
                name = SourceNames.INSTANCE.lookupName(url);
                if (name == null) {
                    name = url;
                }
            }
            sources.add(new SourceEntry(name, url));
            // Each add rewrites the whole stored list from sources, so the in-memory list must
            // already hold every entry.
            SettingsStore.SettingsEditor.save(
                    SettingsStore.options,
                    SettingsStore.sourcesKey,
                    AppUtils.trimToNull(ya.l_2.r0(sources, ";", null, null, 0, null, null, 62)),
                    false, 4
            );
        }
        SettingsRefresher.refresh(context);
        return xa.h_2.a;
    }
}
