package app.playlist;

public class PlaylistItem {
    public enum ItemAttribute {}
    public static final class PlaylistState {}
}
