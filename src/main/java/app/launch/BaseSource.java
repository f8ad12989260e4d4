package app.launch;

public abstract class BaseSource {
    public PlaylistRepository.Playlist playlist;
}
