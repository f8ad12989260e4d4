package studio.daldefen.ottnavigator;

import android.content.Context;

import j7.CastOptions;
import j7.OptionsProvider;
import j7.SessionProvider;

import java.util.List;

/**
 * Supplies the Cast options. It returns null for extra session providers, so none are offered.
 */
public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions.Builder builder = new CastOptions.Builder();
        builder.a = "CC1AD845";
        builder.c = true;
        return builder.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
