/*
 * Runs one EPG source on a loader pool thread. It picks the channel batch the source covers and
 * builds a name for log lines. It then either runs a SourceTask directly when the source has no
 * url, or downloads and parses the url through EpgDownloader. Every call reads the LoadContext
 * groups and allItems that EpgLoader.loadAll fills before loading starts.
 */
package app.epg;

import app.channels.Channel;

import app.common.AppGlobals;

import app.launch.PlaylistRepository;

import app.util.ChannelNameFormatter;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceLoadAction extends Lambda implements Function1 {
    public final LoadContext context;
    public final EpgLoader loader;

    public SourceLoadAction(LoadContext context, EpgLoader loader) {
        super(1);
        this.context = context;
        this.loader = loader;
    }

    @Override
    public Object invoke(Object p1) {
        EpgSourceItem source = (EpgSourceItem) p1;
        LoadContext ctx = this.context;
        StringDecoder.decode(-3003226383152116028L);
        LoadContext.ItemBatch batch;
        List<Integer> recordIds = source.recordIds;
        // No ids means all channels, and one id means that group, which is null when no channel
        // has that number. With several ids, the groups that exist are gathered: fewer than two
        // give that one or null, more are concatenated. Example: ids [4, 9] give group 4's
        // channels followed by group 9's.
        if (recordIds == null) {
            batch = ctx.allItems;
        } else if (recordIds.size() == 1) {
            batch = ctx.groups.get(((Number) kotlin.collections.CollectionsKt.first(source.recordIds)).intValue());
        } else {
            List<Integer> ids1 = source.recordIds;
            ArrayList<LoadContext.ItemBatch> list1 = new ArrayList<>();
            for (Integer rid : ids1) {
                LoadContext.ItemBatch grp = ctx.groups.get(rid.intValue());
                if (grp != null) list1.add(grp);
            }
            if (list1.size() < 2) {
                batch = (LoadContext.ItemBatch) kotlin.collections.CollectionsKt.firstOrNull(list1);
            } else {
                ArrayList<Channel> merged = new ArrayList<>(1000);
                for (LoadContext.ItemBatch g : list1) merged.addAll(g.channels);
                batch = new LoadContext.ItemBatch(merged, true);
            }
        }
        // A source with no matching channels is skipped without any log line.
        if (batch == null || batch.channels.isEmpty()) return Unit.INSTANCE;
        String srcName;
        if (source.recordIds == null) {
            // Without ids, a number above 10 is shown after the formatted url, and a smaller
            // number such as 5 is shown alone as "5". With ids, the names of the playlists found
            // are joined and followed by the number; unknown ids are left out.
            srcName = source.number > 10 ? ChannelNameFormatter.INSTANCE.format(source.url) + " " + source.number : String.valueOf(source.number);
        } else {
            StringBuilder sb = new StringBuilder();
            List<Integer> ids2 = source.recordIds;
            ArrayList<String> list2 = new ArrayList<>();
            for (Integer pid : ids2) {
                PlaylistRepository.Playlist pl = PlaylistRepository.INSTANCE.findById(pid.intValue(), true);
                String pname = pl != null ? pl.name : null;
                if (pname != null) list2.add(pname);
            }
            srcName = sb.append(kotlin.collections.CollectionsKt.joinToString(list2, StringDecoder.decode(-3003226408921919804L), "", "", -1, "...", null)).append(' ').append(source.number).toString();
        }
        SourceTask task = new SourceTask(this.context, srcName, this.loader, batch, source);
        // Without a url the task runs on this thread, with no download and no timing line.
        if (source.url == null) {
            task.invoke();
            return Unit.INSTANCE;
        }
        // A blank url, or one without a dot, is passed over without loading or logging.
        if (!kotlin.text.StringsKt.isBlank(source.url) && kotlin.text.StringsKt.contains(source.url, '.', false)) {
            this.context.log.add("loading epg source " + srcName + "…");
            LoadContext ctxRef = this.context;
            SourceFinisher finisher = new SourceFinisher(ctxRef, source);
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            long t0 = System.currentTimeMillis() + AppGlobals.timeOffset;
            try {
                EpgParseCallback pcb = new EpgParseCallback(ctxRef, batch, finisher, String.valueOf(source.number), source);
                String url = source.url;
                StringDecoder.decode(-3003291675244949820L);
                // A url lacking a fixed marker gets a fixed prefix before downloading.
                if (!kotlin.text.StringsKt.contains(url, StringDecoder.decode(-3003291692424819004L), false)) {
                    url = StringDecoder.decode(-3003291748259393852L) + url;
                }
                new EpgDownloader(url).download(pcb, ctxRef, srcName, source, task);
            } catch (Exception e) {
                this.context.log.add(srcName + ": ERR:" + e.getClass().getSimpleName() + ":" + e.getMessage());
                AppGlobals.INSTANCE.logError(e, null);
            } finally {
                // The end line with elapsed whole seconds is written after success and failure
                // alike. Entering the finisher's monitor then blocks until any thread still
                // holding it releases it.
                this.context.log.add(srcName + ": end (" + ((System.currentTimeMillis() + AppGlobals.timeOffset - t0) / 1000) + "s)");
                synchronized(finisher) { }
            }
        }
        return Unit.INSTANCE;
    }
}
