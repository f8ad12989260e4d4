package app.player;

import android.view.View;

import java.util.Objects;

/**
 * Matches views whose tag equals host.launcherTag. Objects.equals makes two null tags match.
 */
public final class TagMatcher extends ib.i_2 implements hb.l_2 {

    public final HomeFragment host;

    @Override
    public Object invoke(Object obj) {
        return Objects.equals(((View) obj).getTag(), host.launcherTag);
    }

    public TagMatcher(HomeFragment host) {
        super(1);
        this.host = host;
    }
}
