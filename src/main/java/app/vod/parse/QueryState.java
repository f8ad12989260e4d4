/*
 * Handles one object of the VOD list's JSON array. The fields are first read into an ItemDetail,
 * then turned into a node and its children, and finally the node is added to its folder. A series
 * becomes a Group holding one Group per season, each holding one Show per episode. Its info is
 * merged at each level from the most specific source first (episode, then season, then series). A
 * movie is a single Show with its own url and stream options. Category folders are kept in the
 * parser's lists, so entries that share a category end up in the same folder.
 */
package app.vod.parse;

import android.util.JsonReader;

import java.util.ArrayList;

import app.channels.GroupKind;
import app.json.JsonArrayHelper;
import app.player.AppBase;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * Reads one entry of a VOD list and files it: a title with seasons becomes a series (season
 * groups with their episodes) under the series folder, any other a movie under the movies folder;
 * an entry with a category goes into that category's folder, made on first use.
 */
public final class QueryState extends Lambda<Unit> implements Function0<Unit> {
    public final JsonReader reader;
    public final VodListParser parser;

    public QueryState(JsonReader reader, VodListParser parser) {
        super(0);
        this.reader = reader;
        this.parser = parser;
    }

    @Override
    public Unit invoke() {
        VodListParser.ItemDetail detail = new VodListParser.ItemDetail();
        // ChannelFieldReader fills detail from the current object; reading must finish before the
        // type check below, because seasons is only known afterwards.
        JsonArrayHelper.readObject(reader, new ChannelFieldReader(detail, reader, parser));
        // An empty seasons list counts as no seasons, so that entry is filed as a movie.
        boolean series = detail.seasons != null && !detail.seasons.isEmpty();
        CatalogItem folder = folderOf(detail, series ? parser.seriesFolder : parser.movieFolder,
                series ? parser.seriesFolders : parser.movieFolders);
        CatalogItem node = new CatalogItem(folder, series ? GroupKind.Group : GroupKind.Show);
        node.setName(detail.name);
        parser.mergeInfo(node, detail.info, null, null);
        if (!series) {
            // The video address goes through the parser's token replacement with its settings; a
            // blank result leaves url null.
            node.url = AppUtils.trimToNull(parser.replaceTokens(detail.video, parser.settings));
            parser.applyStreamParams(node, detail.drm, detail.drmKey, detail.headers);
        } else {
            String seasonLabel = AppBase.getInstance().getString(R.string.player_episode_details_season);
            for (VodListParser.Season season : detail.seasons) {
                CatalogItem seasonNode = new CatalogItem(node, GroupKind.Group);
                seasonNode.setName(detail.name);
                parser.mergeInfo(seasonNode, season.info, detail.info, null);
                // The title is the season number followed by the localised season label.
                seasonNode.setTitle(season.number + " " + seasonLabel);
                seasonNode.record.season = season.number;
                for (VodListParser.Episode episode : season.episodes) {
                    CatalogItem episodeNode = new CatalogItem(seasonNode, GroupKind.Show);
                    episodeNode.setName(detail.name);
                    parser.mergeInfo(episodeNode, episode.info, season.info, detail.info);
                    episodeNode.record.season = season.number;
                    episodeNode.record.episode = episode.number;
                    episodeNode.record.episodeTitle = AppUtils.trimToNull(episode.name);
                    episodeNode.url = AppUtils.trimToNull(parser.replaceTokens(episode.videoUrl, parser.settings));
                    // The episode's own DRM scheme, key and headers are used when set. Each one
                    // that is null falls back separately to the series' value.
                    parser.applyStreamParams(episodeNode, episode.drm != null ? episode.drm : detail.drm,
                            episode.drmKey != null ? episode.drmKey : detail.drmKey, episode.headers != null ? episode.headers : detail.headers);
                    seasonNode.children.add(episodeNode);
                }
                node.children.add(seasonNode);
            }
        }
        // The node is added to its folder only after all its seasons and episodes are built.
        folder.children.add(node);
        return Unit.INSTANCE;
    }

    /** The folder of the entry's category among folders (made and listed on first use), else root. */
    private static CatalogItem folderOf(VodListParser.ItemDetail detail, CatalogItem root, ArrayList<CatalogItem> folders) {
        // A blank category counts as none, and the entry goes straight into the movies or series
        // root.
        String category = AppUtils.trimToNull(detail.category);
        if (category == null) {
            return root;
        }
        for (CatalogItem folder : folders) {
            // Categories match by exact title, so letter case or inner spacing gives a separate
            // folder.
            if (Intrinsics.areEqual(folder.record.title, category)) {
                return folder;
            }
        }
        CatalogItem folder = new CatalogItem(root, GroupKind.Group);
        folder.setTitle(category);
        // The folder's poster and background come from the first entry of that category; later
        // entries do not change them.
        folder.record.posterUrl = AppUtils.trimToNull(detail.logo);
        folder.imageUrl = AppUtils.trimToNull(detail.categoryBackground);
        folders.add(folder);
        return folder;
    }
}
