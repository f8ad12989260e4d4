/*
 * Builds the target URL and a form body, then sends the post on the calling thread with a blocking
 * call. The result holds a success flag and, on success, the response text.
 */
package app.http;

import java.io.IOException;
import java.util.Map;

import app.net.UrlBuilder;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Posts forms to the app's server: a path is taken against the server address that the settings
 * set (UrlBuilder.serverUrl), a whole URL as it is. With retry a failed post is sent once more.
 */
public final class HttpClient {

    public static final class Response {
        public final boolean success;
        public final String body;

        public Response(boolean success, String body) {
            this.success = success;
            this.body = body;
        }
    }

    public Response post(String path, Map<String, String> form, boolean retry) {
        HttpUrl url = HttpUrl.parse(path);
        if (url == null) {
            String server = UrlBuilder.serverUrl();
            HttpUrl base = server != null ? HttpUrl.parse(server) : null;
            url = base != null ? base.resolve(path) : null;
        }
        if (url == null) {
            return new Response(false, null);
        }
        FormBody.Builder formBody = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            // A null value is sent as an empty field.
            formBody.add(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        Request request = new Request.Builder().url(url).post(formBody.build()).build();
        // This makes two attempts with retry and one without; the first success returns at once.
        for (int attempt = retry ? 2 : 1; attempt > 0; attempt--) {
            // Each response is closed when its attempt ends.
            try (okhttp3.Response response = UrlBuilder.client.newCall(request).execute()) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : null;
                if (response.isSuccessful()) {
                    return new Response(true, text);
                }
                // A non-2xx status is reported and retried like a network error, and its body is
                // dropped.
                UrlBuilder.reportError(url.toString(), response.code());
            } catch (IOException e) {
                UrlBuilder.reportError(url.toString(), e);
            }
        }
        return new Response(false, null);
    }
}
