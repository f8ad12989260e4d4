package session;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.settings.AppSettings;
import kotlin.Lazy;
import kotlin.LazyKt;
/**
 * Stand-in for the client of the outside licence/session service, which can't be reached here.
 * The real service opens a paid session, refreshes it and confirms its entries; this replacement
 * always refuses: every request publishes an inactive state without entries and stores that no
 * premium is confirmed (AppSettings.premium), so no premium gate lets anything pass.
 */
public final class PlaybackState {
    /** The last state the service answered; null until the first request. */
    public final MutableLiveData<SessionState> liveData = new MutableLiveData<>();

    /** The screen in front (set by BaseActivity on resume, cleared on pause), for the service's own prompts. */
    public WeakReference<Activity> activityRef;

    /** The service's first answer, asked for on first use (AppInitializer warms it up at start). */
    public final Lazy<MutableLiveData<SessionState>> player = LazyKt.lazy(() -> {
        refresh();
        return liveData;
    });

    public boolean isActive() {
        SessionState state = liveData.getValue();
        return state != null && state.active;
    }

    /** Asks the service to open a session (the unlock flow). */
    public void start() {
        refuse();
    }

    /** Asks the service for the current state of the session. */
    public void refresh() {
        refuse();
    }

    /** Sends the entries of a state back to the service to be confirmed. */
    public void confirm(List<String> entries) {
        refuse();
    }

    private void refuse() {
        AppSettings.premium.set(false);
        SessionState refused = new SessionState(false, Collections.<String>emptyList());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(refused);
        } else {
            liveData.postValue(refused);
        }
    }
}
