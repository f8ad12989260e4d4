package app.core;

import android.content.SharedPreferences;

import app.settings.AppSettings2;
import app.launch.PlaylistRepository;
import hb.Function0;
import ib.LambdaBase;
import v.ObjectUtils;
import strings.StringDecoder;
import xa.Unit;

public final class PreferenceUpdater extends LambdaBase implements Function0 {
    public final String value;
    public final String previous;
    public final ProviderSettingsScreen state;

    @Override
    public Object invoke() {
        if (!ObjectUtils.equal(value, previous)) {
            if (ObjectUtils.equal(value, StringDecoder.decode(-3003282582799184188L))) {
                state.providerSession.values.remove(StringDecoder.decode(-3003282604274020668L));
            } else {
                state.providerSession.values.put(StringDecoder.decode(-3003282621453889852L), value);
            }
            PlaylistRepository repository = PlaylistRepository.INSTANCE;
            SharedPreferences preferences = AppSettings2.options.getPreferences();
            repository.save(repository.toJson(PlaylistRepository.entries), preferences);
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
