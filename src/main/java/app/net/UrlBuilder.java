package app.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP requests over okhttp: get a body as a String, post a form or a body, hand the
 * body's stream to a callback, or open a reader on it. The static forms take the instance first
 * and a mask whose bits mark the arguments left at their defaults (bit 0 is the URL, bit 1 the
 * one after it).
 */
public final class UrlBuilder {
    public static final UrlBuilder INSTANCE = new UrlBuilder();
    public static final UrlBuilder DEFAULT = INSTANCE;
    public static final OkHttpClient client = new OkHttpClient();

    /** The app's identity, sent in the User-Agent of every request once set. */
    public static volatile String packageKey;
    public static volatile String flavor;
    public static volatile String installId;
    /** Gets a message for each failed request that is not quiet. */
    public static volatile Function1 errorSink;
    /** The server addresses set from the settings; customUrl wins over overrideUrl. */
    public static volatile Function0<String> overrideUrl;
    public static volatile Function0<String> customUrl;

    private UrlBuilder() {
    }

    /** The configured server address, or null when none is set. */
    public static String serverUrl() {
        Function0<String> url = customUrl != null ? customUrl : overrideUrl;
        return url != null ? url.invoke() : null;
    }

    public static String userAgent() {
        String key = packageKey;
        if (key == null) {
            return null;
        }
        return key + "/" + (flavor != null ? flavor : "") + (installId != null ? " (" + installId + ")" : "");
    }

    public static void reportError(String url, Object error) {
        Function1 sink = errorSink;
        if (sink != null) {
            sink.invoke(url + ": " + error);
        }
    }

    /**
     * A request for the URL: a GET, or a POST when a body or a form is given (the body wins).
     */
    public Request newRequest(String url, Map<String, String> headers, boolean noCache, String contentType, String body, Map<String, String> form) {
        Request.Builder builder = new Request.Builder().url(url);
        String agent = userAgent();
        if (agent != null) {
            builder.header("User-Agent", agent);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        if (noCache) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        if (body != null) {
            builder.post(RequestBody.create(body, MediaType.parse(contentType != null ? contentType : "application/json; charset=utf-8")));
        } else if (form != null) {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                formBody.add(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
            }
            builder.post(formBody.build());
        }
        return builder.build();
    }

    /** The body of a successful response, or null when the request fails or is refused. */
    public String getString(String url, Map<String, String> headers, boolean noCache, String contentType, String body, Map<String, String> form, boolean quiet) {
        try (Response response = client.newCall(newRequest(url, headers, noCache, contentType, body, form)).execute()) {
            if (!response.isSuccessful()) {
                if (!quiet) {
                    reportError(url, response.code());
                }
                return null;
            }
            ResponseBody responseBody = response.body();
            return responseBody != null ? responseBody.string() : null;
        } catch (IOException | IllegalArgumentException e) {
            if (!quiet) {
                reportError(url, e);
            }
            return null;
        }
    }

    /**
     * Hands the body of a successful response to the callback as a Reader, closed afterwards. A
     * failed connection throws its IOException to the caller; a refused request calls nothing.
     */
    public void stream(String url, Map<String, String> headers, boolean noCache, String contentType, String body, Map<String, String> form, Function1 callback) {
        try (Response response = client.newCall(newRequest(url, headers, noCache, contentType, body, form)).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                reportError(url, response.code());
                return;
            }
            try (Reader reader = responseBody.charStream()) {
                callback.invoke(reader);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** A reader on the body of a successful response, or null; the caller closes it. */
    public BufferedReader openReader(String url, Map<String, String> headers, boolean noCache, String body) {
        Response response;
        try {
            response = client.newCall(newRequest(url, headers, noCache, null, body, null)).execute();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        ResponseBody responseBody = response.body();
        if (!response.isSuccessful() || responseBody == null) {
            reportError(url, response.code());
            response.close();
            return null;
        }
        return new BufferedReader(responseBody.charStream());
    }

    // The String forms: (url, headers, noCache, contentType, body, quiet).

    public static String fetch(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, boolean quiet, int mask) {
        return self.getString(url, (mask & 2) != 0 ? null : headers, (mask & 4) == 0 && noCache, (mask & 8) != 0 ? null : contentType, (mask & 16) != 0 ? null : body, null, (mask & 32) == 0 && quiet);
    }

    public static String fetch$default(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, boolean quiet, int mask) {
        return fetch(self, url, headers, noCache, contentType, body, quiet, mask);
    }

    public static String get(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, boolean quiet, int mask) {
        return fetch(self, url, headers, noCache, contentType, body, quiet, mask);
    }

    public static String request(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, boolean quiet, int mask) {
        return fetch(self, url, headers, noCache, contentType, body, quiet, mask);
    }

    public static String build(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, boolean quiet, int mask) {
        return fetch(self, url, headers, noCache, contentType, body, quiet, mask);
    }

    public static String build$default(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, boolean quiet, int mask) {
        return fetch(self, url, headers, noCache, contentType, body, quiet, mask);
    }

    // The stream forms: (url, headers, noCache, contentType, body, form, callback).

    public static void fetch(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, Map<String, String> form, Function1 callback, int mask) {
        self.stream(url, (mask & 2) != 0 ? null : headers, (mask & 4) == 0 && noCache, (mask & 8) != 0 ? null : contentType, (mask & 16) != 0 ? null : body, (mask & 32) != 0 ? null : form, callback);
    }

    public static void fetchStream(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String contentType, String body, Map<String, String> form, Function1 callback, int mask) {
        fetch(self, url, headers, noCache, contentType, body, form, callback, mask);
    }

    // The post forms: (url, contentType, body, form, headers, userAgent, quiet).

    public static String post(UrlBuilder self, String url, String contentType, String body, Map<String, String> form, Map<String, String> headers, String userAgent, boolean quiet, int mask) {
        if ((mask & 16) != 0) {
            headers = null;
        }
        if ((mask & 32) == 0 && userAgent != null) {
            headers = headers != null ? new java.util.HashMap<>(headers) : new java.util.HashMap<>();
            headers.put("User-Agent", userAgent);
        }
        return self.getString(url, headers, false, (mask & 2) != 0 ? null : contentType, (mask & 4) != 0 ? null : body,
                (mask & 8) != 0 || form == null ? java.util.Collections.emptyMap() : form, (mask & 64) == 0 && quiet);
    }

    public static String post$default(UrlBuilder self, String url, String contentType, String body, Map<String, String> form, Map<String, String> headers, String userAgent, boolean quiet, int mask) {
        return post(self, url, contentType, body, form, headers, userAgent, quiet, mask);
    }

    public static String fetchString(UrlBuilder self, String url, String contentType, String body, Map<String, String> form, Map<String, String> headers, String userAgent, boolean quiet, int mask) {
        return post(self, url, contentType, body, form, headers, userAgent, quiet, mask);
    }

    public static String buildWithParams$default(UrlBuilder self, String url, String contentType, String body, Map<String, String> form, Map<String, String> headers, String userAgent, boolean quiet, int mask) {
        return post(self, url, contentType, body, form, headers, userAgent, quiet, mask);
    }

    // The reader form: (url, headers, noCache, body).

    public static BufferedReader openReader(UrlBuilder self, String url, Map<String, String> headers, boolean noCache, String body, int mask) {
        return self.openReader(url, (mask & 2) != 0 ? null : headers, (mask & 4) == 0 && noCache, (mask & 8) != 0 ? null : body);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
