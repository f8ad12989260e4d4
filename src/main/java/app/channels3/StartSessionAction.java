/*
 * Takes a link and starts a session for a provider. It builds an active playlist from the
 * provider's id and title, creates the playlist's source through the provider's factory, and
 * launches a DelayedActionRunner through AppGlobals with the playlist, link, activity, provider
 * and screen.
 */
package app.channels3;

import android.app.Activity;

import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;
import app.common.AppGlobals;
import app.naming.NameResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartSessionAction extends Lambda implements Function1 {
   public final Activity activity;
   public final ProviderInfo provider;
   public final ProvidersScreen screen;

   public StartSessionAction(ProviderInfo provider, Activity activity, ProvidersScreen screen) {
      super(1);
      this.provider = provider;
      this.activity = activity;
      this.screen = screen;
   }

   @Override
   public Object invoke(Object value) {
      String link = (String) value;
      PlaylistRepository.Playlist playlist = new PlaylistRepository.Playlist(
         this.provider.id,
         this.provider.getTitle(),
         null,
         null,
         null,
         null,
         null,
         this.provider,
         124
      );
      // The name is resolved before the factory runs, and the new source is linked back to its
      // playlist right after creation; getSource is called only after source has been assigned.
      playlist.name = NameResolver.INSTANCE.resolveName(playlist, null);
      playlist.source = this.provider.factory.invoke(playlist);
      playlist.getSource().playlist = playlist;
      playlist.active = true;
      AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new DelayedActionRunner(playlist, link, this.activity, this.provider, this.screen), 1);
      return Unit.INSTANCE;
   }
}
