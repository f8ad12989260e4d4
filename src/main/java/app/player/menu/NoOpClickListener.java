/*
 * A shared click listener that ignores every click, used through its single static instance.
 */
package app.player.menu;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
