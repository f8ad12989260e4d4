package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;

/**
 * Stand-in for libVLC's LibVLC (libvlc-all 3.6.0), whose native libraries do not load on this
 * host. Compiled from stubs/ into target/classes, it takes the place of the AAR's class of the
 * same name. It loads no native code: it keeps the application context and the options it was
 * made with for the stand-in MediaPlayer, which plays through the platform's player.
 */
public class LibVLC implements ILibVLC {
    final Context mAppContext;
    public final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options != null ? new ArrayList<>(options) : new ArrayList<String>();
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    @Override
    public Context getAppContext() {
        return this.mAppContext;
    }

    @Override
    public boolean retain() {
        return !this.released;
    }

    @Override
    public void release() {
        this.released = true;
    }

    @Override
    public boolean isReleased() {
        return this.released;
    }

    @Override
    public ILibVLC getLibVLC() {
        return this;
    }
}
