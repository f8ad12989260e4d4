/*
 * Records when each channel code of a playlist was first seen and flags channels that appeared
 * recently as new. It loads a stored map from lowercased code to first-seen seconds under a key
 * for this playlist. If that map is empty, every current code is recorded with 0 and nothing is
 * flagged, so a first sync does not mark the whole list. Otherwise codes not yet in the map get
 * the current time, channels newer than the cutoff are flagged, and a copy of the map is scheduled
 * for saving.
 */
package app.channels2;

import app.backup.DataFileStore;
import app.backup.MapLoader;
import app.backup.SaveStateTask;

import app.channels.Channel;

import app.common.AppGlobals;

import kotlin.Unit;

import app.events.ChannelRepository;

import kotlin.jvm.functions.Function0;

import keys.KeyBuilder;

import app.launch.PlaylistRepository;

import app.util.RandomUtils;

import kotlin.jvm.internal.Lambda;

import app.settings.AppSettings2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ChannelSyncTask extends Lambda implements Function0 {
    public final List<Channel> apps;
    public final PlaylistRepository.Playlist channel;
    public final ChannelLoader updater;

    public ChannelSyncTask(PlaylistRepository.Playlist playlist, List<Channel> list, ChannelLoader channelLoader) {
        super(0);
        this.channel = playlist;
        this.apps = list;
        this.updater = channelLoader;
    }

    @Override
    public Object invoke() {
        boolean z;
        HashMap hashMap = new HashMap();
        int i = this.channel.id;
        DataFileStore dataFileStore = DataFileStore.instance;
        String key = KeyBuilder.build("f_knch_p", i);
        MapLoader mapLoader = new MapLoader(hashMap);
        DataFileStore.load(dataFileStore, key, mapLoader);
        if (hashMap.isEmpty()) {
            for (Channel channel2 : this.apps) {
                String str = channel2.code;
                // Both branches lowercase with the default locale so lookups match the stored
                // keys, and an empty code stays as the empty key.
                if (str.length() != 0) {
                    str = str.toLowerCase(Locale.getDefault());
                }
                hashMap.put(str, 0);
            }
            z = false;
        } else {
            AppGlobals globals = AppGlobals.INSTANCE;
            int g = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000);
            // channels first seen after this cutoff (in seconds) are marked as new
            int max = (int) (Math.max(this.updater.lastFetchTime, System.currentTimeMillis() + AppGlobals.timeOffset - RandomUtils.days(7)) / 1000L);
            z = false;
            for (Channel channel3 : this.apps) {
                try {
                    String str2 = channel3.code;
                    if (str2.length() != 0) {
                        str2 = str2.toLowerCase(Locale.getDefault());
                    }
                    Object num = hashMap.get(str2);
                    if (num == null) {
                        num = g;
                        hashMap.put(str2, num);
                    }
                    // Adult channels are flagged only when the settings allow them. Take now as
                    // 1,000,000 s and the last fetch as 999,000 s: the cutoff is 999,000, so a
                    // code added now is flagged and one stored at 998,000 is not.
                    if ((!channel3.isAdultAllowed() || AppSettings2.options.isAdultAllowed()) && ((Number) num).intValue() > max) {
                        channel3.markedNew = true;
                        z = true;
                    }
                } catch (Exception e) {
                    // A failure on one channel is logged with the channel and the playlist type,
                    // and the loop goes on.
                    AppGlobals.INSTANCE.logError(e, channel3 + "/" + this.channel.type);
                }
            }
        }
        // The save task gets a copy, so later changes to the local map cannot reach it.
        ChannelRepository.INSTANCE.schedule(10, new SaveStateTask(this.channel.id, new HashMap(hashMap)));
        if (z) {
            // Guide visibility is recomputed only when some channel was flagged.
            ChannelRepository.guide.updateHasVisible();
        }
        return Unit.INSTANCE;
    }
}
