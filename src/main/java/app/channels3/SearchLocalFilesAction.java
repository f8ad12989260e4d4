package app.channels3;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.util.List;

import app.channels.Channel;
import app.core.DeviceUtils;
import app.events.ChannelMeta;
import app.player.UiHelpers;
import app.player.menu.ActionSheet;
import app.settings.AppSettings2;
import app.common.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * Reads the configured local files directory and shows either a not-found result or the sorted
 * file list. Both outcomes are posted to the main thread.
 */
public final class SearchLocalFilesAction extends Lambda implements Function0 {
   public final Activity activity;
   public final Channel item;
   public final Function0<Unit> onDone;
   public final Function1<Channel, Unit> onItemSelected;
   public final Function1<ActionSheet, Unit> onMenuAction;
   public final ChannelMeta source;

   public SearchLocalFilesAction(
      Activity activity,
      Channel item,
      Function0<Unit> onDone,
      Function1<? super Channel, Unit> onItemSelected,
      Function1<? super ActionSheet, Unit> onMenuAction,
      ChannelMeta source
   ) {
      super(0);
      this.activity = activity;
      this.item = item;
      this.onDone = onDone;
      this.onItemSelected = (Function1<Channel, Unit>) onItemSelected;
      this.onMenuAction = (Function1<ActionSheet, Unit>) onMenuAction;
      this.source = source;
   }

   @Override
   public Object invoke() {
      // If no directory is configured, nothing is shown and onDone is not reached from here.
      String dirPath = AppSettings2.localFilesDir.getString(false);
      if (dirPath != null) {
         // listFiles returns null when the path is not a readable directory. That case counts as
         // an empty result.
         File[] files = new File(dirPath).listFiles();
         List found = files != null ? kotlin.collections.CollectionsKt.toList(kotlin.collections.ArraysKt.sortedWith(files, new FileNameComparator<>())) : kotlin.collections.EmptyList.INSTANCE;

         // Either outcome is shown on the main thread
         if (found.isEmpty()) {
            // The toast is shown before the not-found task is queued.
            UiHelpers.showToast(R.string.error_search_nothing_found, DeviceUtils.INSTANCE, this.activity, null);
            // A delay of -1 always takes the immediate post branch below.
            long delay = -1L;
            ShowNotFoundTask notFoundTask = new ShowNotFoundTask(null, null, null, this.item, this.activity, this.onDone, this.onItemSelected, this.onMenuAction);
            if (delay <= 0L) {
               ((Handler) ((kotlin.Lazy) AppGlobals.mainHandler).getValue()).post(notFoundTask);
            } else {
               ((Handler) ((kotlin.Lazy) AppGlobals.mainHandler).getValue()).postDelayed(notFoundTask, delay);
            }
         } else {
            // This branch also uses -1, so the results are always posted without delay.
            long delay = -1L;
            ShowResultsTask resultsTask = new ShowResultsTask(
               null, null, null, this.source, this.item, found, this.activity, this.onDone, this.onItemSelected, this.onMenuAction
            );
            if (delay <= 0L) {
               ((Handler) ((kotlin.Lazy) AppGlobals.mainHandler).getValue()).post(resultsTask);
            } else {
               ((Handler) ((kotlin.Lazy) AppGlobals.mainHandler).getValue()).postDelayed(resultsTask, delay);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
