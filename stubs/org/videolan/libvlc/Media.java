package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.videolan.libvlc.interfaces.ILibVLC;

/**
 * Stand-in for libVLC's Media (libvlc-all 3.6.0), whose native part does not load on this host.
 * Compiled from stubs/ into target/classes, it takes the place of the AAR's class of the same
 * name: a location and its options (":option=value"). The stand-in MediaPlayer reads the HTTP
 * user agent and referrer from them.
 */
public class Media {
    private final ILibVLC libVLC;
    private final Uri uri;
    public final List<String> options = new ArrayList<>();
    private boolean released;

    public Media(ILibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Media(ILibVLC libVLC, String path) {
        this(libVLC, Uri.fromFile(new java.io.File(path)));
    }

    public synchronized Uri getUri() {
        return this.uri;
    }

    public void addOption(String option) {
        this.options.add(option);
    }

    /** The value of the last ":name=value" option, or null. */
    public String getOption(String name) {
        String prefix = ":" + name + "=";
        String value = null;
        for (String option : this.options) {
            if (option.startsWith(prefix)) {
                value = option.substring(prefix.length());
            }
        }
        return value;
    }

    /** The request headers the options ask for. */
    Map<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        String userAgent = getOption("http-user-agent");
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }
        String referrer = getOption("http-referrer");
        if (referrer != null) {
            headers.put("Referer", referrer);
        }
        return headers;
    }

    public ILibVLC getLibVLC() {
        return this.libVLC;
    }

    public void release() {
        this.released = true;
    }

    public boolean isReleased() {
        return this.released;
    }
}
