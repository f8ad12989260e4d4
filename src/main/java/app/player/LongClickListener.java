/*
 * On long click, asks RestrictedCode to check the access code on the fragment's activity and then
 * run LongClickAction. It always reports the event as consumed.
 */
package app.player;

import app.events.RestrictedCode;

public final class LongClickListener implements android.view.View.OnLongClickListener {
    public final HomeFragment fragment;

    public LongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onLongClick(android.view.View view) {
        HomeFragment fragment = this.fragment;
        RestrictedCode.INSTANCE.checkCodeAndRun(fragment.requireActivity(), new LongClickAction(fragment));
        return true;
    }
}
