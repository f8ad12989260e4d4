/*
 * Resolves an item from a "/"-separated path in the background, then opens it on the main thread.
 * Starting from the browser root, it walks each path part after the first, matching a child by
 * display name and loading that child's children when needed. It then looks in the last matched
 * node for a child with the target's display name. The result, or null, goes to PathOpenRunnable,
 * which cancels the dialog and opens the item or shows a "nothing found" toast.
 */
package app.channels3;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import app.common.AppGlobals;
import app.channels.GroupKind;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.player.menu.ProgressDialogHolder;
import app.vod.parse.CatalogItem;

public final class PathResolveTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final List<String> pathParts;
   public final CatalogItem target;
   public final ProgressDialogHolder progress;
   public final EpgFragment fragment;

   public PathResolveTask(List<String> pathParts, CatalogItem target, ProgressDialogHolder progress, EpgFragment fragment) {
      super(0);
      this.pathParts = pathParts;
      this.target = target;
      this.progress = progress;
      this.fragment = fragment;
   }

   /** On the main thread: the progress goes away and the resolved item opens (nothing found: a message). */
   public static final class PathOpenRunnable implements Runnable {
      public final ProgressDialogHolder progress;
      public final CatalogItem resolved;
      public final EpgFragment fragment;

      public PathOpenRunnable(java.lang.ref.WeakReference first, java.lang.ref.WeakReference second, java.lang.ref.WeakReference third,
            ProgressDialogHolder progress, CatalogItem resolved, EpgFragment fragment) {
         this.progress = progress;
         this.resolved = resolved;
         this.fragment = fragment;
      }

      @Override
      public void run() {
         // The dialog is cancelled before the isAdded check, so it closes even if the fragment has
         // gone.
         progress.cancel();
         if (!fragment.isAdded()) {
            return;
         }
         if (resolved != null) {
            EpgFragment.openItemDefaults$default(fragment, resolved, null, false, 6);
         } else {
            app.core.DeviceUtils.INSTANCE.showToast(fragment.getActivity(),
                  app.player.AppBase.getInstance().getString(wl.ukrainske.tv.R.string.error_search_nothing_found), null);
         }
      }
   }

   @Override
   public Object invoke() {
      // The walk starts from the browser root, whatever the first path part says.
      CatalogItem parent = ChannelRepository.browser.root;
      List<String> parts = pathParts;
      // walk every path segment except the last one
      Iterator iterator = kotlin.collections.CollectionsKt.takeLast(parts, parts.size() - 1).iterator();
      Object found;
      while (true) {
         boolean hasNext = iterator.hasNext();
         found = null;
         if (!hasNext) {
            break;
         }
         // a segment is a name, optionally followed by a search query
         List segment = kotlin.text.StringsKt.split((String) iterator.next(), new String[]{"\ud83d\uddc0"}, false, 0);
         Iterator<CatalogItem> childIterator = parent.children.iterator();
         Object match;
         do {
            if (!childIterator.hasNext()) {
               match = null;
               break;
            }
            match = childIterator.next();
         } while (!kotlin.jvm.internal.Intrinsics.areEqual(((CatalogItem) match).record.getDisplayName(), segment.get(0)));
         CatalogItem child = (CatalogItem) match;
         if (child == null) {
            break;
         }
         // A segment with exactly two pieces turns the child into a search group: its children are
         // replaced by results for the second piece, and a null url counts as "". With any other
         // piece count, only a deferred group is loaded.
         if (segment.size() == 2) {
            child.children.clear();
            child.searchQuery = (String) segment.get(1);
            ChannelBrowser browser = ChannelRepository.browser;
            String url = child.url;
            if (url == null) {
               url = "";
            }
            browser.loadChildren(child, Uri.parse(url).buildUpon().appendQueryParameter("search", (String) segment.get(1)).toString());
            child.kind = GroupKind.SearchGroup;
         } else if (child.kind == GroupKind.DeferredGroup) {
            ChannelRepository.browser.loadChildren(child, null);
         }
         parent = child;
      }
      // The final match is by the target's display name among the last node's children; the first
      // equal name wins.
      for (Object child : parent.children) {
         if (kotlin.jvm.internal.Intrinsics.areEqual(((CatalogItem) child).record.getDisplayName(), target.record.getDisplayName())) {
            found = child;
            break;
         }
      }
      // resolved is null when no child matched; PathOpenRunnable then shows a toast instead of
      // opening anything.
      CatalogItem resolved = (CatalogItem) found;
      long delay = Integer.valueOf(-1).longValue();
      PathOpenRunnable openTask = new PathOpenRunnable(null, null, null, progress, resolved, fragment);
      if (delay <= 0L) {
         AppGlobals.mainHandler.getValue().post(openTask);
      } else {
         AppGlobals.mainHandler.getValue().postDelayed(openTask, delay);
      }
      return kotlin.Unit.INSTANCE;
   }
}
