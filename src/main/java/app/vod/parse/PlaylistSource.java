package app.vod.parse;

import java.util.ArrayList;

import app.events.ChannelBrowser;
import app.launch.PlaylistRepository;

/**
 * The catalogue of a playlist, as its source gives it (BaseSource.loadChildren for the top level).
 * force marks a load the user asked for; the sources fetch afresh on every load either way.
 */
public final class PlaylistSource extends VodCatalog {
    public final PlaylistRepository.Playlist playlist;
    public final boolean force;

    public PlaylistSource(PlaylistRepository.Playlist playlist, boolean force) {
        this.playlist = playlist;
        this.force = force;
    }

    @Override
    public int getId() {
        return playlist.id;
    }

    @Override
    public int getPlaylistId() {
        return playlist.id;
    }

    @Override
    public String getName() {
        return playlist.name;
    }

    @Override
    public ArrayList<CatalogItem> load(ChannelBrowser.LoadProgress progress) {
        return new ArrayList<>(playlist.getSource().loadChildren(null, progress));
    }
}
