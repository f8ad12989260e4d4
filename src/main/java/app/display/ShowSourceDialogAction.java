/*
 * Deferred action that opens a new ProviderApplyWidget for the source's current playlist on the
 * stored activity. The widget is built fresh from getPlaylist() on each invocation.
 */
package app.display;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launch.BaseSource;
import app.player.menu.ProviderApplyWidget;

public final class ShowSourceDialogAction extends Lambda implements Function0 {
    public final BaseSource source;
    public final Activity activity;

    public ShowSourceDialogAction(BaseSource source, Activity activity) {
        super(0);
        this.source = source;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        new ProviderApplyWidget(this.source.getPlaylist(), false, null, null, 14).show(this.activity);
        return Unit.INSTANCE;
    }
}
