/*
 * Reacts to a new choice on the provider settings screen. When value differs from previous, it
 * removes one key from the provider session's attrs for a single sentinel value and stores the
 * value there for any other. It then writes all playlists as JSON to preferences. buildSettings
 * runs in every case, so the screen is rebuilt even when nothing changed.
 */
package app.core;

import android.content.SharedPreferences;

import app.settings.AppSettings2;
import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import kotlin.Unit;

public final class PreferenceUpdater extends Lambda implements Function0 {
    public final String value;
    public final String previous;
    public final ProviderSettingsScreen state;

    @Override
    public Object invoke() {
        // An unchanged value skips both the map edit and the save.
        if (!Intrinsics.areEqual(value, previous)) {
            if (Intrinsics.areEqual(value, StringDecoder.decode(-3003282582799184188L))) {
                state.providerSession.attrs.remove(StringDecoder.decode(-3003282604274020668L));
            } else {
                state.providerSession.attrs.put(StringDecoder.decode(-3003282621453889852L), value);
            }
            PlaylistRepository repository = PlaylistRepository.INSTANCE;
            SharedPreferences preferences = AppSettings2.options.getPreferences();
            // The whole PlaylistRepository.playlists collection is serialized, not only this
            // session.
            repository.save(repository.toJson(PlaylistRepository.playlists), preferences);
        }
        state.buildSettings();
        return Unit.INSTANCE;
    }

    public PreferenceUpdater(String value, String previous, ProviderSettingsScreen providerSettingsScreen) {
        super(0);
        this.value = value;
        this.previous = previous;
        this.state = providerSettingsScreen;
    }
}
