/*
 * Builds the HTTP-backed data source factory behind MediaSourceFactory's lazy value. It is a
 * DefaultHttpDataSource factory with the given user agent, cross-protocol redirects allowed and
 * the merged headers as default request properties, wrapped by DefaultDataSourceFactory so that
 * local and other non-HTTP URIs also load.
 */
package app.player2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerProvider extends Lambda implements Function0 {
    public final Context context;
    public final HashMap<String, String> headers;
    /**
     * Holds the user agent string that createMediaSource resolved, not a URL.
     */
    public final String streamUrl;

    public PlayerProvider(Context context, String streamUrl, HashMap<String, String> headers) {
        super(0);
        this.context = context;
        this.streamUrl = streamUrl;
        this.headers = headers;
    }

    @Override
    public Object invoke() {
        Context context = this.context;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        String userAgent = streamUrl;
        HashMap<String, String> headers = this.headers;
        factory.setUserAgent(userAgent);
        factory.setAllowCrossProtocolRedirects(true);
        factory.setDefaultRequestProperties(headers);
        return new DefaultDataSourceFactory(context, null, factory);
    }
}
