/*
 * Builds an Xtream Codes catalogue by handing path strings from one level to the next. server()
 * reduces the playlist's url to scheme and authority, and returns null until login and password
 * are both set. apiUrl and streamUrl build every request and play address on top of it.
 * loadChildren picks its branch by the parent's path prefix: no parent gives the two category
 * folders, "vod:" gives films, "series:" gives shows and "show:" gives seasons with episodes. The
 * prefixes written by addFolder and the series branch must match the ones read back here.
 */
package app.catalog;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channels.GroupKind;
import app.events.ChannelBrowser;
import app.net.UrlBuilder;
import app.player.AppBase;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import programs.ListMapper;
import wl.ukrainske.tv.R;

/**
 * An Xtream Codes account: its channels are the server's M3U playlist (the uri provider), and its
 * catalogue comes from the server's player_api.php: the film and series categories, the films and
 * series of a category, and the seasons and episodes of a series.
 */
public final class XcSource extends SourceBase {
    public XcSource(Function0 uriProvider) {
        // Mask 15 sets bits 1, 2, 4 and 8, so connections, guide urls, format and reload hours
        // stay null and fall back to the base defaults; only the uri provider is kept.
        super(null, null, null, null, uriProvider, 15);
    }

    /** The server's address (the playlist's url, http:// when it has no scheme); null without an account. */
    public String server() {
        String url = AppUtils.trimToNull(getPlaylist().url);
        // Without a url, login or password there is no account. loadChildren checks this before
        // making any request, because apiUrl and streamUrl build on the returned value.
        if (url == null || getPlaylist().login == null || getPlaylist().pass == null) {
            return null;
        }
        Uri uri = Uri.parse(url.contains("://") ? url : "http://" + url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    /** The player_api.php address of an action, with one more parameter when key is given. */
    public String apiUrl(String action, String key, String value) {
        // The credentials and the action go in as query parameters, which the builder encodes, so
        // special characters in a password survive.
        Uri.Builder builder = Uri.parse(server()).buildUpon().appendEncodedPath("player_api.php")
                .appendQueryParameter("username", getPlaylist().login).appendQueryParameter("password", getPlaylist().pass)
                .appendQueryParameter("action", action);
        // With a null key only username, password and action are sent; this is how the category
        // lists are asked for.
        return (key != null ? builder.appendQueryParameter(key, value) : builder).build().toString();
    }

    /** Where a film (kind "movie") or an episode (kind "series") of the account plays. */
    public String streamUrl(String kind, String id, String extension) {
        // Login and password become path segments, encoded. For example kind "movie", id "12" and
        // extension "mkv" give server/movie/login/pass/12.mkv; a null extension leaves off the
        // dot.
        return server() + "/" + kind + "/" + Uri.encode(getPlaylist().login) + "/" + Uri.encode(getPlaylist().pass) + "/" + id
                + (extension != null ? "." + extension : "");
    }

    @Override
    public List<CatalogItem> loadChildren(CatalogItem parent, ChannelBrowser.LoadProgress progress) {
        if (server() == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<CatalogItem> items = new ArrayList<>();
        String path = parent != null ? parent.path : null;
        // A null parent is the root of the catalogue, which holds one folder for films and one for
        // series.
        if (parent == null) {
            addFolder(items, R.string.vod_folder_movies, "get_vod_categories", "vod:");
            addFolder(items, R.string.vod_folder_series, "get_series_categories", "series:");
        } else if (path != null && path.startsWith("vod:")) {
            ArrayList<SeriesParser.LazyValue> films = new ArrayList<>();
            // substring(4) drops the "vod:" prefix so only the category id is sent;
            // ResponseListReader fills films as the reply is read.
            UrlBuilder.fetch(UrlBuilder.INSTANCE, apiUrl("get_vod_streams", "category_id", path.substring(4)), null, false, null, null, null, new ResponseListReader(films), 62);
            for (SeriesParser.LazyValue film : films) {
                CatalogItem item = new CatalogItem(parent, GroupKind.Show);
                item.setTitle(film.name);
                item.url = streamUrl("movie", String.valueOf(film.streamId), film.containerExtension);
                item.record.posterUrl = AppUtils.trimToNull(film.streamIcon);
                item.record.description = film.plot;
                item.record.cast = names(film.cast);
                item.record.directors = names(film.director);
                item.record.genres = names(film.genre);
                item.record.rating = film.rating;
                item.record.year = film.year;
                item.record.releaseDate = film.added;
                item.adult = film.isAdult;
                if (film.youtubeTrailer != null) {
                    item.putParam("trl", film.youtubeTrailer);
                }
                items.add(item);
            }
        } else if (path != null && path.startsWith("series:")) {
            ArrayList<SeriesParser.SeriesInfo> shows = new ArrayList<>();
            // substring(7) drops "series:"; ReaderLoader fills shows through a new SeriesParser.
            UrlBuilder.fetch(UrlBuilder.INSTANCE, apiUrl("get_series", "category_id", path.substring(7)), null, false, null, null, null, new ReaderLoader(shows, new SeriesParser()), 62);
            for (SeriesParser.SeriesInfo show : shows) {
                // Each show is a deferred group whose "show:" path brings its opening back into
                // the branch below.
                CatalogItem item = new CatalogItem(parent, GroupKind.DeferredGroup);
                item.setTitle(show.name);
                item.path = "show:" + show.seriesId;
                item.record.posterUrl = AppUtils.trimToNull(show.cover);
                item.record.description = show.plot;
                item.record.cast = names(show.cast);
                item.record.directors = names(show.director);
                item.record.genres = names(show.genre);
                item.record.rating = show.rating;
                item.record.year = show.year;
                if (show.backdropPath != null) {
                    item.putParam("bdi", show.backdropPath);
                }
                items.add(item);
            }
        } else if (path != null && path.startsWith("show:")) {
            // substring(5) drops "show:". The reply is taken as text and parsed by addEpisodes
            // rather than by a streaming reader.
            addEpisodes(items, parent, UrlBuilder.fetch(UrlBuilder.INSTANCE, apiUrl("get_series_info", "series_id", path.substring(5)), null, false, null, null, false, 62));
        }
        return items;
    }

    /** A folder of the categories an action lists, each loaded when opened (path prefix + id). */
    private void addFolder(ArrayList<CatalogItem> items, int title, String action, String prefix) {
        ArrayList<SeriesParser.CategoryItem> categories = new ArrayList<>();
        // ReaderItemAppender fills categories from the reply to the given action.
        UrlBuilder.fetch(UrlBuilder.INSTANCE, apiUrl(action, null, null), null, false, null, null, null, new ReaderItemAppender(categories, action), 62);
        CatalogItem folder = new CatalogItem(null, GroupKind.Group);
        folder.setTitle(AppBase.getInstance().getString(title));
        for (SeriesParser.CategoryItem category : categories) {
            // A category without an id has no path to load, so it is left out.
            if (category.id != null) {
                CatalogItem group = new CatalogItem(folder, GroupKind.DeferredGroup);
                group.setTitle(category.title);
                group.path = prefix + category.id;
                folder.children.add(group);
            }
        }
        // A folder is added only when at least one category has an id, so a failed or empty reply
        // leaves the root without that folder.
        if (!folder.children.isEmpty()) {
            items.add(folder);
        }
    }

    /** The seasons of a get_series_info reply ("episodes" by season number), with their episodes. */
    private void addEpisodes(ArrayList<CatalogItem> items, CatalogItem show, String reply) {
        // A blank or unparsable reply gives a null root, and nothing is added.
        JSONObject root = app.util.RandomUtils.parseJsonOrNull(AppUtils.trimToNull(reply));
        JSONObject seasons = root != null ? root.optJSONObject("episodes") : null;
        if (seasons == null) {
            return;
        }
        String seasonLabel = AppBase.getInstance().getString(R.string.player_episode_details_season);
        // Each key of "episodes" is a season number. It becomes the title ("2" plus the season
        // label) and, through toIntOrDefault, the season number, which falls back to 0 for a key
        // that is not a number.
        for (Iterator<String> keys = seasons.keys(); keys.hasNext(); ) {
            String number = keys.next();
            JSONArray episodes = seasons.optJSONArray(number);
            CatalogItem season = new CatalogItem(show, GroupKind.Group);
            season.setName(show.record.getDisplayName());
            season.setTitle(number + " " + seasonLabel);
            season.record.season = AppUtils.toIntOrDefault(number, 0);
            for (int i = 0; episodes != null && i < episodes.length(); i++) {
                JSONObject episode = episodes.optJSONObject(i);
                // The id is what the play address is built from, so an episode without one is
                // skipped.
                if (episode == null || AppUtils.trimToNull(episode.optString("id")) == null) {
                    continue;
                }
                JSONObject info = episode.optJSONObject("info");
                CatalogItem item = new CatalogItem(season, GroupKind.Show);
                item.setName(show.record.getDisplayName());
                item.record.season = season.record.season;
                item.record.episode = episode.optInt("episode_num");
                item.record.episodeTitle = AppUtils.trimToNull(episode.optString("title"));
                item.url = streamUrl("series", episode.optString("id"), AppUtils.trimToNull(episode.optString("container_extension")));
                if (info != null) {
                    item.record.posterUrl = AppUtils.trimToNull(info.optString("movie_image"));
                    item.record.description = AppUtils.trimToNull(info.optString("plot"));
                    // duration_secs is turned into milliseconds, for example 2700 into 2,700,000;
                    // a missing info block leaves the duration unset.
                    item.record.duration = info.optLong("duration_secs") * 1000L;
                }
                season.children.add(item);
            }
            items.add(season);
        }
    }

    private static List<String> names(String text) {
        // Splits a comma list, such as "A, B" into "A" and " B", before ListMapper.convert; null
        // text gives a null list.
        return text != null ? ListMapper.convert(Arrays.asList(text.split(","))) : null;
    }
}
