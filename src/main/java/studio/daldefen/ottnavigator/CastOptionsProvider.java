/*
 * Gives the Google Cast framework its options: a fixed receiver application id, and the receiver
 * app is stopped when a session ends.
 */
package studio.daldefen.ottnavigator;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions.Builder builder = new CastOptions.Builder();
        builder.setReceiverApplicationId("CC1AD845");
        builder.setStopReceiverApplicationWhenEndingSession(true);
        return builder.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here means no additional session providers are offered.
        return null;
    }
}
