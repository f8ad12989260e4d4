package app.player2;

import android.content.Context;

import c7.DefaultDataSourceFactory;
import c7.DefaultHttpDataSource;
import c7.HttpDataSource;

import java.util.HashMap;

import hb.Function0;
import ib.Lambda;

public final class PlayerProvider extends Lambda implements Function0 {
    public final Context context;
    public final HashMap<String, String> headers;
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
        factory.b = userAgent;
        factory.e = true;
        HttpDataSource.RequestProperties properties = factory.a;
        synchronized (properties) {
            properties.b = null;
            properties.a.clear();
            properties.a.putAll(headers);
        }
        return new DefaultDataSourceFactory(context, null, factory);
    }
}
