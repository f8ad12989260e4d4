/*
 * Deferred removal of one playlist: when invoked, it clears that playlist's data from the shared
 * guide, drops it from the browser, and reports it to EventDispatcher.onPlaylistAccess with false.
 */
package app.channels3;

import app.launch.PlaylistRepository;
import app.events.ChannelRepository;
import app.events.EventDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSourceAction extends Lambda implements Function0 {
   public final PlaylistRepository.Playlist playlist;

   public RemoveSourceAction(PlaylistRepository.Playlist playlist) {
      super(0);
      this.playlist = playlist;
   }

   @Override
   public Object invoke() {
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelRepository.guide.removeProgramsForDay(this.playlist);
      ChannelRepository.browser.removeItem(this.playlist);
      // The dispatcher is notified only after the guide and the browser have both dropped the
      // playlist.
      EventDispatcher.INSTANCE.onPlaylistAccess(this.playlist, false);
      return Unit.INSTANCE;
   }
}
