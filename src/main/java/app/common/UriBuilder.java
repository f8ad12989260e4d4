package app.common;

import android.net.Uri;

import java.util.Map;

/**
 * Builds a URI from a base, path segments and query parameters. The base is a whole URL, or with
 * host set a bare host name that gets the https scheme. The static forms take the builder (or the
 * factory) first and a mask whose bits mark the arguments left at their defaults.
 */
public final class UriBuilder {
    public final Uri.Builder builder;

    public UriBuilder(Uri.Builder builder) {
        this.builder = builder;
    }

    public static final class Factory {
        public UriBuilder create(String base, boolean host, Map<String, String> query) {
            Uri.Builder builder = host ? new Uri.Builder().scheme("https").encodedAuthority(base) : Uri.parse(base).buildUpon();
            UriBuilder uriBuilder = new UriBuilder(builder);
            if (query != null) {
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    uriBuilder.addParam(entry.getKey(), entry.getValue());
                }
            }
            return uriBuilder;
        }

        public static UriBuilder create(Factory factory, String base, boolean host, Map<String, String> query, int mask) {
            return factory.create(base, (mask & 2) == 0 && host, (mask & 4) != 0 ? null : query);
        }

        /** The fixed pieces form: the first piece is the base, the second the first path part. */
        public static UriBuilder createWithPath(Factory factory, String base, boolean host, String path, int mask) {
            return factory.create(base, (mask & 2) == 0 && host, null).append(path, true);
        }

        public static UriBuilder create$default(Factory factory, String base, boolean host, Map<String, String> query, int mask) {
            return create(factory, base, host, query, mask);
        }

        public static UriBuilder build$default(Factory factory, String base, boolean host, Map<String, String> query, int mask) {
            return create(factory, base, host, query, mask);
        }
    }

    public static final Factory Companion = new Factory();
    public static final Factory BASE = Companion;
    public static final Factory ROOT = Companion;
    public static final Factory DEFAULT = Companion;
    public static final Factory COMPANION = Companion;
    public static final Factory FACTORY = Companion;
    public static final Factory factory = Companion;

    /** Adds one path segment; encoded keeps its escapes as they are. */
    public UriBuilder append(String segment, boolean encoded) {
        if (encoded) {
            builder.appendEncodedPath(segment);
        } else {
            builder.appendPath(segment);
        }
        return this;
    }

    public UriBuilder addParam(String name, String value) {
        builder.appendQueryParameter(name, value);
        return this;
    }

    public UriBuilder param(String name, String value) {
        return addParam(name, value);
    }

    public static UriBuilder append(UriBuilder uriBuilder, String segment, boolean encoded, int mask) {
        return uriBuilder.append(segment, (mask & 2) == 0 && encoded);
    }

    public static UriBuilder appendPath(UriBuilder uriBuilder, String segment, boolean encoded, int mask) {
        return append(uriBuilder, segment, encoded, mask);
    }

    public static UriBuilder appendPath$default(UriBuilder uriBuilder, String segment, boolean encoded, int mask) {
        return append(uriBuilder, segment, encoded, mask);
    }

    public static UriBuilder appendSegment$default(UriBuilder uriBuilder, String segment, boolean encoded, int mask) {
        return append(uriBuilder, segment, encoded, mask);
    }

    public static UriBuilder addParam(UriBuilder uriBuilder, String segment, boolean encoded, int mask) {
        return append(uriBuilder, segment, encoded, mask);
    }

    public static UriBuilder addParam$default(UriBuilder uriBuilder, String segment, boolean encoded, int mask) {
        return append(uriBuilder, segment, encoded, mask);
    }

    public Uri build() {
        return builder.build();
    }

    public Uri toUri() {
        return build();
    }

    public String toUrlString() {
        return build().toString();
    }

    @Override
    public String toString() {
        return toUrlString();
    }
}
