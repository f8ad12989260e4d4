/*
 * Walks the playlists from PlaylistRepository.getPlaylists(true) and, for each one that
 * ProviderInfo.filter rejects, schedules ClearStateAction on ChannelRepository with a delay of
 * 2000. A null filter rejects nothing, and the loop returns Unit after the last playlist.
 */
package app.player;

import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;

import java.util.Iterator;

public final class CheckInvalidSourcesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public static final CheckInvalidSourcesAction INSTANCE = new CheckInvalidSourcesAction();

	public CheckInvalidSourcesAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		PlaylistRepository pr = PlaylistRepository.INSTANCE;
		Iterable<PlaylistRepository.Playlist> list = pr.getPlaylists(true);

		Iterator<PlaylistRepository.Playlist> iter = list.iterator();
		while (true) {
			PlaylistRepository.Playlist p;
			if (!iter.hasNext()) {
				return kotlin.Unit.INSTANCE;
			}
			p = iter.next();

			/*
			 * Only playlists rejected by the provider filter are handled
			 */
			kotlin.jvm.functions.Function1 filter = ProviderInfo.filter;
			boolean isInvalid = false;
			if (filter != null && !(Boolean) filter.invoke(p)) {
				isInvalid = true;
			}
			if (!isInvalid) {
				continue;
			}

			ChannelRepository cr = ChannelRepository.INSTANCE;
			int millis = 2000;
			ClearStateAction cl = ClearStateAction.INSTANCE;

			// Scheduled once per rejected playlist, so three rejected playlists queue three runs.
			cr.schedule(millis, cl);
		}
	}
}
