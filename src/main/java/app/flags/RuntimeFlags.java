package app.flags;

/** Flags the app learns while it runs. */
public final class RuntimeFlags {
    /** Set once the cast framework failed to start on this device; casting is not started again. */
    public static volatile boolean castInitDisabled;

    private RuntimeFlags() {
    }
}
