package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Google Cast SDK's OptionsProvider (play-services-cast-framework is not served
 * here): the app class named in the manifest that gives the SDK its options.
 */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
