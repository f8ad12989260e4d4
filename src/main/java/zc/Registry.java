package zc;

import ad.Backend;

/** Holds the storage backend the build chose at start (App.setupDatabase). */
public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public static volatile Backend backend;

    private Registry() {
    }
}
