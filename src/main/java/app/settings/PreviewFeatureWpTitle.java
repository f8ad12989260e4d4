package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;

public final class PreviewFeatureWpTitle extends i_2 implements l_2 {
    public static final PreviewFeatureWpTitle INSTANCE = new PreviewFeatureWpTitle();

    public PreviewFeatureWpTitle() {
        super(1);
    }

    /**
     * Ignores its argument. The label comes from a resource distinct from the plain preview
     * entry's and is read on every call.
     */
    @Override
    public Object invoke(Object o) {
        return AppBase.getContext().getString(R.string.premium_fea_pre_vid_wp);
    }
}
