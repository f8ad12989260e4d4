package fe;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsService;
import app.logging.EventSink;

/**
 * The app's event sink for the analytics service: each event the logger hands on goes to the
 * service once the sink knows the application (given here or at onAppCreate).
 */
public final class EventHandler implements EventSink {
    public Application application;

    /** Bit 1 of mask leaves application to onAppCreate. */
    public EventHandler(Application application, int mask) {
        this.application = (mask & 1) != 0 ? null : application;
    }

    @Override
    public void onAppCreate(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }

    @Override
    public void onEvent(String name, Map<String, Object> params) {
        if (this.application != null) {
            AnalyticsService.send(Collections.singletonList(new AnalyticsService.Event(name, params)));
        }
    }
}
