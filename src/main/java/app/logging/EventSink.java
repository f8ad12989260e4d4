package app.logging;

import android.app.Application;

import java.util.Map;

/** A receiver of the events the app logs through EventLogger (an analytics backend). */
public interface EventSink {
    /** Called once, when the application is created. */
    void onAppCreate(Application application);

    /** One event: its name and its parameters, the logger's properties included. */
    void onEvent(String name, Map<String, Object> params);
}
