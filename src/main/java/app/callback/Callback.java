package app.callback;

/** Receives the result of a load; null when there is none. */
public interface Callback {
    void onLoaded(Object result);
}
