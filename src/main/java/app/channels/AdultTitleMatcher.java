package app.channels;

import app.core.LocaleHelper;

public final class AdultTitleMatcher extends ib.i_2 implements hb.l_2 {
    public static final AdultTitleMatcher instance = new AdultTitleMatcher();

    @Override
    public Object invoke(Object obj) {
        // The English terms are always checked, the Cyrillic stems only in a Cyrillic locale.
        // findGenre passes the name already lower-cased.
        String it = (String) obj;
        return pb.m_2.V(it, "adult", false, 2) || pb.m_2.V(it, "xxx", false, 2)
                || pb.m_2.V(it, "private", false, 2)
                || pb.m_2.V(it, "18", false, 2) || LocaleHelper.INSTANCE.isCyrillicLocale() && (pb.m_2.V(it, "клубни", false, 2) || pb.m_2.V(it, "взросл", false, 2) || pb.m_2.V(it, "эроти", false, 2));
    }

    public AdultTitleMatcher() {
        super(1);
    }
}
