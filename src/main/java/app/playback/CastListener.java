package app.playback;

import android.view.View;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

/**
 * Keeps the player's cast button in step with the cast state: hidden while no cast device is
 * available, shown in every other state.
 */
public final class CastListener implements CastStateListener {
    public final View button;

    public CastListener(View button) {
        this.button = button;
    }

    @Override
    public void onCastStateChanged(int newState) {
        button.setVisibility(newState == CastState.NO_DEVICES_AVAILABLE ? View.GONE : View.VISIBLE);
    }
}
