/*
 * A playlist source whose addresses carry the login and password as path segments. buildUri
 * returns null unless both are set. loadChildren, only at the root, hands the whole catalog load
 * to a VodItem built on a fixed path.
 */
package app.catalog;

import android.net.Uri;

import app.events.ChannelBrowser;
import app.vod.parse.CatalogItem;
import app.vod.parse.VodItem;
import kotlin.collections.EmptyList;
import app.common.UriBuilder;
import java.util.List;
import strings.StringDecoder;

public final class GrouplessSource extends SourceBase {
    @Override
    public List<CatalogItem> loadChildren(CatalogItem parent, ChannelBrowser.LoadProgress progress) {

        List<CatalogItem> list = EmptyList.INSTANCE;
        // Any non-null parent gets the empty list, so all levels come from the one root load.
        if (parent == null) {
            Object defaultRequest = VodItem.TYPES;
            UriBuilder builder = UriBuilder.Companion.create(UriBuilder.BASE, StringDecoder.decode(-3003174302378684732L), false, null, 6);
            UriBuilder.append(builder, getPlaylist().login, false, 2);
            UriBuilder.append(builder, getPlaylist().pass, false, 2);
            UriBuilder.append(builder, StringDecoder.decode(-3003174362508226876L), false, 2);
            // The VodItem is built and loaded at once with the caller's progress, and its result
            // is returned unchanged.
            return new VodItem(builder.toString(), 1, null, null, Integer.valueOf(1), false, 12).load(progress);
        } else
            return list;
    }

    @Override
    public Uri buildUri() {

        // With either credential null, no address is built and null is returned.
        if (getPlaylist().login != null && getPlaylist().pass != null) {
            UriBuilder builder = UriBuilder.Companion.create(UriBuilder.BASE, StringDecoder.decode(-3003174147759862076L), false, null, 6);
            UriBuilder.append(builder, getPlaylist().login, false, 2);
            UriBuilder.append(builder, getPlaylist().pass, false, 2);
            UriBuilder.append(builder, StringDecoder.decode(-3003174207889404220L), false, 2);
            builder.param(StringDecoder.decode(-3003174237954175292L), StringDecoder.decode(-3003174259429011772L));
            return builder.build();
        } else return null;
    }

    @Override
    public int getMaxConnections() {
        // Limits this source to a single connection.
        return 1;
    }

    public GrouplessSource() {
        super(null, null, null, null, null, 31);
    }
}
