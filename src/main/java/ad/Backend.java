package ad;

/**
 * The storage backend a build picks for its data at start (App.setupDatabase hands it to
 * Registry). This build knows one.
 */
public enum Backend {
    DEFAULT
}
