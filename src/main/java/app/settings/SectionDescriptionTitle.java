/*
 * Heading of the group placed directly after GuideSettings in ChannelListSettings, guarded by
 * NotDisabledCheck4; returns the cfg_section_desc string, resolved through AppBase on every
 * invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SectionDescriptionTitle extends Lambda implements Function1 {
    public static final SectionDescriptionTitle INSTANCE = new SectionDescriptionTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_section_desc);
    }

    public SectionDescriptionTitle() {
        super(1);
    }
}
