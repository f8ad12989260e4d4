package display;

import android.view.View;

import app.common.AppGlobals;
import app.display.PlaybackController;
import app.settings.AppSettings2;
import app.util.RandomUtils;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

/**
 * The player's idle check, run every third of a second on the screen's handler: the info panel
 * shows from controlsHideTime until OVERLAY_TIMEOUT later and goes when nothing renews it.
 */
public final class IdleHandler implements Runnable {
    public static final long INTERVAL_MILLIS = 333L;

    public final PlayerActivity activity;
    public final PlaybackController session;
    public final long startedAt = System.currentTimeMillis() + AppGlobals.timeOffset;
    /** How long the screen has been running. */
    public long elapsedMillis;
    /** Whether the panel is shown; cleared to have the next check apply it again. */
    public boolean flag;

    public IdleHandler(PlayerActivity activity, PlaybackController session) {
        this.activity = activity;
        this.session = session;
    }

    public final void setFlag(boolean shown) {
        this.flag = shown;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        try {
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            elapsedMillis = now - startedAt;
            long hideTime = activity.controlsHideTime;
            boolean show = hideTime > 0L && now <= hideTime + RandomUtils.seconds(AppSettings2.OVERLAY_TIMEOUT.getInt(false));
            PlayerHud hud = activity.getHud();
            if (hud != null && (show != flag || (hud.getVisibility() == View.VISIBLE) != show)) {
                flag = show;
                hud.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    hud.refresh();
                }
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        activity.uiHandler.getValue().postDelayed(this, INTERVAL_MILLIS);
    }
}
