package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Google Cast SDK's SessionProvider (play-services-cast-framework is not served
 * here): a provider of sessions besides the cast ones. The app offers none, so only the type is
 * needed.
 */
public abstract class SessionProvider {
}
