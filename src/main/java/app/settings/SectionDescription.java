package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * A description provider that ignores its GuideState and returns the localized section-description
 * string used as the label of the guide position row.
 */
public final class SectionDescription extends Lambda implements Function1 {

    public static final SectionDescription INSTANCE = new SectionDescription();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState) input;
        return AppBase.getInstance().getString(R.string.cfg_section_desc);
    }

    public SectionDescription() {
        super(1);
    }

}
