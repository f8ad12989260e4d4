/*
 * Per-result callback of a search that sorts each found item into a named bucket of the dialog's
 * resultsByType map, adds it to the "all" bucket too, and posts an AdapterInsertTask to show it.
 * Channels go to "live", and programmes go to "future" or "archive" by start time. Catalog items
 * go to "vod" or "dirs", depending on their kind and the host activity. The returned Boolean tells
 * the search whether to keep sending results: it is false once the search is stale or the item's
 * bucket is full.
 */
package app.player.menu;

import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.channels.Channel;
import app.channels.GroupKind;
import app.channels.Programme;
import app.settings.AppSettings2;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.StudioActivity;

public final class ContentBucketer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final SearchDialog holder;
   public final int version;
   /**
    * Its first element is the query written to the search history, so it must not be empty when
    * the first result arrives.
    */
   public final List<String> excluded;

   public ContentBucketer(SearchDialog holder, int version, List<String> excluded) {
      super(1);
      this.holder = holder;
      this.version = version;
      this.excluded = excluded;
   }

   @Override
   public Object invoke(Object item) {
      ConcurrentMap results = this.holder.resultsByType;
      Boolean result;
      // A newer search has changed searchCounter, so this item is dropped and the old search is
      // told to stop.
      if (this.version != this.holder.searchCounter.get()) {
         result = Boolean.FALSE;
      } else {
         CopyOnWriteArrayList bucket;
         if (item instanceof Channel) {
            Object existing = results.get("live");
            if (existing == null) {
               existing = new CopyOnWriteArrayList<>();
               // putIfAbsent stops concurrent callbacks from replacing each other's list: a
               // callback that loses the race adopts the list stored first. Every bucket below
               // uses the same pattern.
               Object previous = results.putIfAbsent("live", existing);
               if (previous != null) {
                  existing = previous;
               }
            }
            bucket = (CopyOnWriteArrayList) existing;
         } else if (item instanceof Programme) {
            // A programme that starts after the offset-corrected current time is upcoming; one
            // that starts now or earlier is archive.
            if (((Programme) item).getStartMillis() > System.currentTimeMillis() + AppGlobals.timeOffset) {
               Object existing = results.get("future");
               if (existing == null) {
                  existing = new CopyOnWriteArrayList<>();
                  Object previous = results.putIfAbsent("future", existing);
                  if (previous != null) {
                     existing = previous;
                  }
               }
               bucket = (CopyOnWriteArrayList) existing;
            } else {
               Object existing = results.get("archive");
               if (existing == null) {
                  existing = new CopyOnWriteArrayList<>();
                  Object previous = results.putIfAbsent("archive", existing);
                  if (previous != null) {
                     existing = previous;
                  }
               }
               bucket = (CopyOnWriteArrayList) existing;
            }
         } else {
            if (!(item instanceof CatalogItem)) {
               // Items of any other type are neither stored nor shown, but the search is told to
               // continue.
               return Boolean.TRUE;
            }

            // In StudioActivity, catalog items are skipped the same way.
            if (this.holder.activity instanceof StudioActivity) {
               return Boolean.TRUE;
            }

            GroupKind group = ((CatalogItem) item).kind;
            // Kind Show goes to "vod". Every other kind goes to "dirs" only in MainActivity and is
            // skipped in any other activity.
            switch (group) {
            case Show: {
               Object existing = results.get("vod");
               if (existing == null) {
                  existing = new CopyOnWriteArrayList<>();
                  Object previous = results.putIfAbsent("vod", existing);
                  if (previous != null) {
                     existing = previous;
                  }
               }
               bucket = (CopyOnWriteArrayList) existing;
               break;
            }
            default: {
               if (!(this.holder.activity instanceof MainActivity)) {
                  return Boolean.TRUE;
               }

               Object existing = results.get("dirs");
               if (existing == null) {
                  existing = new CopyOnWriteArrayList<>();
                  Object previous = results.putIfAbsent("dirs", existing);
                  if (previous != null) {
                     existing = previous;
                  }
               }
               bucket = (CopyOnWriteArrayList) existing;
               break;
            }
            }
         }

         bucket.add(item);
         // Every stored item is also added to "all", so its size counts this search's results
         // across all buckets.
         Object existing = results.get("all");
         if (existing == null) {
            existing = new CopyOnWriteArrayList<>();
            Object previous = results.putIfAbsent("all", existing);
            if (previous != null) {
               existing = previous;
            }
         }
         CopyOnWriteArrayList all = (CopyOnWriteArrayList) existing;
         all.add(item);
         // the first result of a search puts its query on top of the stored history
         if (all.size() == 1 && AppSettings2.BUCKETING_ENABLED.getBoolean(false)) {
            List latest = Collections.singletonList(kotlin.collections.CollectionsKt.first(this.excluded));
            // At most 15 earlier entries are read, and the query is removed from them and put in
            // front, so the stored list holds up to 16. Query "b" with history ["a","b","c"] gives
            // "b^a^c".
            Iterable recent = kotlin.collections.CollectionsKt.take(this.holder.historyList, 15);
            List<String> query = this.excluded;
            ArrayList kept = new ArrayList<>();
            for (Object entry : recent) {
               if (!kotlin.jvm.internal.Intrinsics.areEqual((String) entry, kotlin.collections.CollectionsKt.first(query))) {
                  kept.add(entry);
               }
            }
            List history = kotlin.collections.CollectionsKt.plus(latest, kept);
            Analytics2.SEARCH_HISTORY.put(new AnalyticsEvent(0, null,
                  Collections.singletonMap("list", kotlin.collections.CollectionsKt.joinToString(history, "^", "", "", -1, "...", null)), null,
                  11));
            // The in-memory history is replaced as well, so the dialog's history list matches what
            // was stored.
            this.holder.historyList = history;
         }

         SearchDialog owner = this.holder;
         EditText searchField = owner.views.queryField;
         int version = this.version;
         // The delay is -1, so the insert task is posted immediately.
         long delay = Integer.valueOf(-1).longValue();
         // The query field is held weakly, so the task skips the insert once that field is gone or
         // detached.
         WeakReference reference = searchField != null ? new WeakReference<>(searchField) : null;
         AdapterInsertTask task = new AdapterInsertTask(null, reference, null, version, owner, item);
         if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(task);
         } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, delay);
         }
         // keep receiving results until this bucket is full
         result = bucket.size() >= AppSettings2.MAX_PER_BUCKET.getInt(false) ? Boolean.FALSE : Boolean.TRUE;
      }
      // With MAX_PER_BUCKET at 10, the tenth item of a bucket returns false; that item is still
      // stored and shown.
      return result;
   }
}
