/*
 * A playlist source with two behaviours, chosen by type. Type 1 keeps a 72-hour archive with Shift
 * streaming and may rewrite the downloaded playlist text. Every other type uses the other stream
 * type. Type 0 alone builds its load URI from the playlist token, rewrites certain channel icon
 * URLs and returns a fixed guide URL. In each override, any type the override does not handle
 * falls back to SourceBase.
 */
package app.player;

import android.net.Uri;

import app.common.UriBuilder;
import app.catalog.SourceBase;
import app.channels.Channel;
import app.epg.LoadContext;
import app.net.UrlBuilder;
import app.playlist.PlaylistItem;
import app.catalog.SourceBase.StreamType;
import strings.StringDecoder;
import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlaylistSource extends SourceBase {

	public final int type;

	public PlaylistSource(int type) {
		super(
			null,
			null,
			null,
			type == 1 ? (int) 1 : null,
			null,
			type == 1 ? (int) 23 : 31
		);
		this.type = type;
		switch (this.type) {
			case 1:
				archiveHours = 72.0;
				archiveEnabled = true;
				streamType = StreamType.Shift;
				break;
			default:
				streamType = StreamType.FlussonicHls;
		}
	}

	@Override
	public String resolveGroupName(EnumMap attrs) {
		switch (this.type) {
			case 1:
				StringDecoder.decode(-3003174126285025596L);
				// E.g. " Movies | Drama " trims to "Movies | Drama", and the part after '|' gives
				// "Drama". "News" has no '|', so substringAfter returns the whole string.
				String groupTitle = AppUtils.trimToNull((String) attrs.get(PlaylistItem.ItemAttribute.GROUP_TITLE));
				// A missing or blank group gives null. If nothing non-blank comes after the '|',
				// the whole trimmed title is kept instead.
				if (groupTitle != null) {
					// keep only the part after the first '|'
					String afterSeparator = AppUtils.trimToNull(kotlin.text.StringsKt.substringAfter(groupTitle, '|', groupTitle));
					if (afterSeparator != null) {
						boolean z = true;
						if (afterSeparator.length() <= 0) {
							z = false;
						}
						if (z) {
							groupTitle = afterSeparator;
						}
					}
					return groupTitle;
				}
				return null;
			default:
				return AppUtils.trimToNull((String) attrs.get(PlaylistItem.ItemAttribute.GROUP_TITLE));
		}
	}

	@Override
	public BufferedReader openReader(String str) {
		switch (this.type) {
			case 1:
				StringDecoder.decode(-3003173585119146300L);
				// addedTime is divided by 1000 and truncated to int; playlists below the fixed
				// cutoff skip all rewriting and load through SourceBase.
				if ((int) (getPlaylist().addedTime / 1000) < 1639547418) {
					return super.openReader(str);
				}
				UrlBuilder urlBuilder = UrlBuilder.DEFAULT;
				Map<String, String> configMap = new HashMap<>();
				// The playlist attribute goes into the config map only when present; otherwise the
				// map is empty.
				String strConfig7 = getPlaylist().attrs.get(StringDecoder.decode(-3003173628068819260L));
				if (strConfig7 != null) {
					configMap.put(StringDecoder.decode(-3003173640953721148L), strConfig7);
				}
				String parsed = AppUtils.trimToNull(UrlBuilder.build(urlBuilder, str, configMap, false, null, null, false, 60));
				if (parsed == null) {
					return super.openReader(str);
				}
				int linesCount = kotlin.text.StringsKt.lines(parsed).size();
				// The line count is halved before the check; e.g. 5000 lines gives 2500, which is
				// below 2600, so the first text is returned unchanged.
				linesCount /= 2;
				if (linesCount < 2600) {
					return new BufferedReader(new StringReader(parsed));
				}
				urlBuilder = UrlBuilder.DEFAULT;
				String playlistBase = StringDecoder.decode(-3003173688198361404L);
				String secondParsed = AppUtils.trimToNull(UrlBuilder.build(urlBuilder, playlistBase, null, false, null, null, false, 62));
				// The second text is used only when it is at least half the first's length and the
				// first is at least a tenth of its length; e.g. a first text of 1000 characters
				// with a second of 400 keeps the first.
				if (secondParsed == null || secondParsed.length() < parsed.length() / 2 || parsed.length() < secondParsed.length() / 10) {
					return new BufferedReader(new StringReader(parsed));
				}
				String nameA = null;
				String nameB = null;
				// The scan stops at the first line with either prefix that yields both values.
				// Each value is the text after its marker up to the next '/', trimmed; when the
				// marker is absent, substringAfter returns the whole line.
				for (String line2 : kotlin.text.StringsKt.lines(parsed)) {
					if (kotlin.text.StringsKt.startsWith(line2, StringDecoder.decode(-3003173855702085948L), false) || kotlin.text.StringsKt.startsWith(line2, StringDecoder.decode(-3003173890061824316L), false)) {
						String prefA = AppUtils.trimToNull(kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.substringAfter(line2, StringDecoder.decode(-3003173928716529980L), line2), '/', kotlin.text.StringsKt.substringAfter(line2, StringDecoder.decode(-3003173928716529980L), line2)));
						String prefB = AppUtils.trimToNull(kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.substringAfter(line2, StringDecoder.decode(-3003173945896399164L), line2), '/', kotlin.text.StringsKt.substringAfter(line2, StringDecoder.decode(-3003173945896399164L), line2)));
						if (prefA != null && prefB != null) {
							nameA = prefA;
							nameB = prefB;
							break;
						}
					}
				}
				// Without both values the second text cannot be adapted, so the first is returned.
				if (nameA == null || nameB == null) {
					return new BufferedReader(new StringReader(parsed));
				}
				String decoded = StringDecoder.decode(-3003173975961170236L);
				String placeholder = StringDecoder.decode(-3003174036090712380L);
				String totalNum = placeholder + nameA + "/";
				// Case-sensitive replacements: the first token becomes placeholder + nameA + "/",
				// and the second becomes "/" + nameB + "/", e.g. "/abc/" for nameB "abc".
				String replaced1 = kotlin.text.StringsKt.replace(secondParsed, decoded, totalNum, false);
				String decoded2 = StringDecoder.decode(-3003174053270581564L);
				String slashNum = String.format("/%s/", nameB);
				String replaced2 = kotlin.text.StringsKt.replace(replaced1, decoded2, slashNum, false);
				return new BufferedReader(new StringReader(replaced2));

			default:
				return super.openReader(str);
		}
	}

	@Override
	public Uri buildUri() {
		switch (this.type) {
			case 0:
				// For type 0 a null token gives a null URI. Otherwise the path is a fixed base,
				// then the token, then a fixed suffix, in that order.
				String jsonUrl = getPlaylist().token;
				if (jsonUrl == null) {
					return null;
				}
				String nameSub = StringDecoder.decode(-3003308859409101116L);
				UriBuilder uriBuilder = UriBuilder.Companion.create(UriBuilder.COMPANION, nameSub, true, null, 4);
				UriBuilder.append(uriBuilder, jsonUrl, false, 2);
				String path2 = StringDecoder.decode(-3003308936718512444L);
				UriBuilder.append(uriBuilder, path2, false, 2);
				return uriBuilder.build();
			default:
				return super.buildUri();
		}
	}

	@Override
	public boolean processChannel(Channel cmd, Map map) {
		switch (this.type) {
			case 0:
				StringDecoder.decode(-3003309155761844540L);
				StringDecoder.decode(-3003309168646746428L);

				String icon = cmd.icon;
				// Type 0 rewrites only icons that end with a fixed suffix and have exactly four
				// path segments. For /a/b/c/d the new URL keeps the scheme and host and becomes
				// /b/<fixed segment>, with c as the query value.
				if (icon == null) {
					return super.processChannel(cmd, map);
				}

				String filePart = StringDecoder.decode(-3003309190121582908L);
				if (!kotlin.text.StringsKt.endsWith(icon, filePart, false)) {
					return super.processChannel(cmd, map);
				}

				Uri uri = Uri.parse(icon);
				int size = uri.getPathSegments().size();

				if (size != 4) {
					return super.processChannel(cmd, map);
				}

				String catId = uri.getPathSegments().get(1);
				String hash = uri.getPathSegments().get(2);

				Uri.Builder builder = new Uri.Builder();
				builder.scheme(uri.getScheme());
				builder.authority(uri.getAuthority());
				builder.appendPath(catId);
				String pathPng = StringDecoder.decode(-3003309241661190460L);
				builder.appendPath(pathPng);
				String paramHash = StringDecoder.decode(-3003309288905830716L);
				builder.appendQueryParameter(paramHash, hash);

				String newIcon = builder.toString();
				// The icon is changed in place before SourceBase runs, so the base processing sees
				// the rewritten URL.
				cmd.icon = newIcon;

				return super.processChannel(cmd, map);

			default:
				return super.processChannel(cmd, map);
		}
	}

	@Override
	public List<String> getTvgUrls(LoadContext ctx) {
		switch (this.type) {
			case 0:
				StringDecoder.decode(-3003308958193348924L);
				// Type 0 always returns a one-element list holding a fixed URL and ignores ctx.
				return Collections.singletonList(StringDecoder.decode(-3003308983963152700L));
			default:
				return super.getTvgUrls(ctx);
		}
	}

	@Override
	public int getMaxConnections() {
		// Every type reports the same number of connections.
		return 2;
	}
}
