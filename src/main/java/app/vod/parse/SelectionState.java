package app.vod.parse;

/**
 * The sort order the VOD screen lists a folder in: "abc", "cba" (by title), "upl" (as the source
 * lists them), "prov" (by provider) or "year" (newest first). The sort sheet sets it.
 */
public final class SelectionState {
    public String sortKey = "upl";
}
