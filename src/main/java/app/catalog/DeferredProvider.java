package app.catalog;

/**
 * A source whose deferred groups carry all they need to be loaded again (their path and extras),
 * so a copy of such a group, kept apart from its tree, still opens.
 */
public interface DeferredProvider {
}
