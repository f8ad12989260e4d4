/*
 * Lets the user map a channel to a logo file from the icons folder named in the settings. Invoking
 * it lists that folder, sorts the entries by name while ignoring case, and posts one of two tasks
 * to the main thread. With nothing found, a toast shows and the channel menu comes back; otherwise
 * a sheet lists the files. Picking a file stores its name in the channel metadata and its path as
 * a channel extra, schedules a save and reopens the channel menu. Both tasks carry the same
 * callbacks along for that.
 */
package app.channels3;

import android.app.Activity;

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
import app.player.AppBase;
import wl.ukrainske.tv.R;

public final class SearchLocalFilesAction extends Lambda implements Function0 {
   public final Activity activity;
   public final Channel item;
   public final Function0<Unit> onDone;
   public final Function1<Channel, Unit> onItemSelected;
   public final Function1<ActionSheet, Unit> onMenuAction;
   /**
    * Metadata whose logoFile marks the current pick and receives a new one.
    */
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

   /** Files by name, whatever the case. */
   public static final class FileNameComparator<T> implements java.util.Comparator<T> {
      @Override
      public int compare(T a, T b) {
         // Compares names only, not paths; for "Logo.png" against "abc.png" it returns a positive
         // value, so "abc.png" comes first.
         return String.CASE_INSENSITIVE_ORDER.compare(((File) a).getName(), ((File) b).getName());
      }
   }

   /** After the nothing-found message, the channel menu comes back. */
   public static final class ShowNotFoundTask implements Runnable {
      public final Channel item;
      public final Activity activity;
      public final Function0<Unit> onDone;
      public final Function1<Channel, Unit> onItemSelected;
      public final Function1<ActionSheet, Unit> onMenuAction;

      public ShowNotFoundTask(java.lang.ref.WeakReference first, java.lang.ref.WeakReference second, java.lang.ref.WeakReference third,
            Channel item, Activity activity, Function0<Unit> onDone, Function1<Channel, Unit> onItemSelected,
            Function1<ActionSheet, Unit> onMenuAction) {
         this.item = item;
         this.activity = activity;
         this.onDone = onDone;
         this.onItemSelected = onItemSelected;
         this.onMenuAction = onMenuAction;
      }

      @Override
      public void run() {
         // Reopens the channel menu with the callbacks the search was started with.
         ChannelMenu.INSTANCE.show(item, activity, onDone, onItemSelected, onMenuAction);
      }
   }

   /**
    * The files found, as a sheet: the one picked becomes the channel's logo; the first row goes
    * back to the automatic logo. Either way the channel menu comes back.
    */
   public static final class ShowResultsTask implements Runnable {
      public final ChannelMeta source;
      public final Channel item;
      public final List<File> found;
      public final Activity activity;
      public final Function0<Unit> onDone;
      public final Function1<Channel, Unit> onItemSelected;
      public final Function1<ActionSheet, Unit> onMenuAction;

      public ShowResultsTask(java.lang.ref.WeakReference first, java.lang.ref.WeakReference second, java.lang.ref.WeakReference third,
            ChannelMeta source, Channel item, List<File> found, Activity activity, Function0<Unit> onDone,
            Function1<Channel, Unit> onItemSelected, Function1<ActionSheet, Unit> onMenuAction) {
         this.source = source;
         this.item = item;
         this.found = found;
         this.activity = activity;
         this.onDone = onDone;
         this.onItemSelected = onItemSelected;
         this.onMenuAction = onMenuAction;
      }

      @Override
      public void run() {
         ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.ch_man_map_to_logo),
               new TimeShiftMenuAction(item, activity, onDone, onItemSelected, onMenuAction), false, 4);
         // The first row is checked when no logo file is stored, and selecting it runs
         // ChannelResetAction2.
         ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.auto_detected), 0, null, 0, null, false, false, null, null,
               null, null, source.logoFile == null, false, null, null, null, null, null,
               new ChannelResetAction2(item, activity, onDone, onItemSelected, onMenuAction), 0);
         for (File file : found) {
            // A row is checked when its file name equals the stored logoFile; names are compared,
            // not full paths.
            ActionSheet.addItem(sheet, file.getName(), 0, null, 0, null, false, false, null, null, null, null,
                  file.getName().equals(source.logoFile), false, null, null, null, null, null, () -> {
                     // Name and path are both written before the save job is scheduled, and the
                     // menu is reopened last.
                     source.logoFile = file.getName();
                     item.setExtra("if", file.getPath());
                     app.events.ChannelRepository.cache.channelSaveJob.schedule();
                     ChannelMenu.INSTANCE.show(item, activity, onDone, onItemSelected, onMenuAction);
                     return Unit.INSTANCE;
                  }, 0);
         }
         sheet.show(activity);
      }
   }

   @Override
   public Object invoke() {
      // A null setting ends the call with no toast, no sheet and no return to the menu.
      String dirPath = AppSettings2.iconsDirSetting.getString(false);
      if (dirPath != null) {
         // listFiles gives null when the path is not a readable directory, and that leads to the
         // nothing-found branch; subfolders are listed alongside files.
         File[] files = new File(dirPath).listFiles();
         List found = files != null ? kotlin.collections.CollectionsKt.toList(kotlin.collections.ArraysKt.sortedWith(files, new FileNameComparator<>())) : kotlin.collections.EmptyList.INSTANCE;

         // Either outcome is shown on the main thread
         if (found.isEmpty()) {
            // The toast is requested at once, while reopening the menu is posted to the main
            // handler.
            UiHelpers.showToast(R.string.error_search_nothing_found, DeviceUtils.INSTANCE, this.activity, null);
            // With a delay of -1 the first branch is taken, so the task is posted with no delay.
            long delay = -1L;
            ShowNotFoundTask notFoundTask = new ShowNotFoundTask(null, null, null, this.item, this.activity, this.onDone, this.onItemSelected, this.onMenuAction);
            if (delay <= 0L) {
               AppGlobals.mainHandler.getValue().post(notFoundTask);
            } else {
               AppGlobals.mainHandler.getValue().postDelayed(notFoundTask, delay);
            }
         } else {
            long delay = -1L;
            // The list reaches the task already sorted, so the sheet shows its rows in that order.
            ShowResultsTask resultsTask = new ShowResultsTask(
               null, null, null, this.source, this.item, found, this.activity, this.onDone, this.onItemSelected, this.onMenuAction
            );
            if (delay <= 0L) {
               AppGlobals.mainHandler.getValue().post(resultsTask);
            } else {
               AppGlobals.mainHandler.getValue().postDelayed(resultsTask, delay);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
