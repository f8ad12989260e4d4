/*
 * Builds the settings sheet for an EpgFragment screen, together with the actions behind its rows.
 * showSettings reads each setting afresh, so checked marks and subtitles show the stored values as
 * they are when it is called. The layout and description rows open their own sub-sheets, whose
 * choices write an AppSettings2 value and refresh the fragment. Toggle rows flip a boolean, and
 * the extended rows add hidden-content, poster-name, reload and temporary-link actions. The
 * fragment is the shared state: its compactLayout and hideSeen flags shape the sheet, and several
 * actions refresh it after they write.
 */
package app.channels3;

import android.view.View;

import java.util.ArrayList;

import app.core.DeviceUtils;
import app.events.ChannelRepository;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.player.menu.TextInputDialog;
import app.prefs.BooleanPref;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import app.settings.Helpers;
import app.common.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SettingsMenu {
   /**
    * Screen the sheet belongs to. Its compactLayout and hideSeen flags shape the rows, and its
    * activity hosts every sheet and dialog shown here.
    */
   public final EpgFragment fragment;

   public SettingsMenu(EpgFragment fragment, String key, View view) {
      this.fragment = fragment;
      // The view is prepared for focus before the listener is set, and the listener receives the
      // key and this menu.
      DeviceUtils.INSTANCE.prepareFocus(view);
      view.setOnClickListener(new SortMenuClickHandler(key, this, 1));
   }

   /**
    * Builds a new sheet on every call, so rows and checked marks follow the settings as they are
    * now; this is why LinkDismissAction can simply call it again.
    */
   public final void showSettings() {
      ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.menu_settings), null, false, 6);
      // Compact layouts leave out the folders-apart-from-videos toggle; when shown, its checked
      // mark is the stored boolean.
      if (!this.fragment.compactLayout) {
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.show_dir_sep_from_videos),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            AppSettings2.dirSepFromVideos.getBoolean(false),
            false,
            null,
            null,
            null,
            null,
            null,
            new ToggleDirSepFromVideos(),
            260094
         );
      }

      String listViewTitle = AppBase.getInstance().getString(R.string.setting_list_view_title);
      net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue listViewIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.VIEW_LIST;
      String listView = AppSettings2.LAYOUT.getString(false);
      String listViewName;
      // Maps the stored layout code to its label for the row's subtitle; for example "card_s"
      // gives the small-cards label, while an unknown or missing code leaves the subtitle null.
      if (listView != null) {
         switch (listView) {
            case "card_s":
               listViewName = AppBase.getInstance().getString(R.string.small_cards);
               break;
            case "hor":
               listViewName = AppBase.getInstance().getString(R.string.horizontal_gallery_view);
               break;
            case "card":
               listViewName = AppBase.getInstance().getString(R.string.large_cards);
               break;
            case "list":
               listViewName = AppBase.getInstance().getString(R.string.setting_list_view1);
               break;
            case "vert":
               listViewName = AppBase.getInstance().getString(R.string.vertical_gallery_view);
               break;
            default:
               listViewName = null;
               break;
         }
      } else {
         listViewName = null;
      }

      ListViewSection listViewSection = new ListViewSection();
      ActionSheet.addItem(
         sheet, listViewTitle, 0, listViewName, 0, null, false, false, null, listViewIcon, null, null, null, false, null, null, null, null, null, listViewSection, 261882
      );
      // The description row is also left out in compact layouts.
      if (!this.fragment.compactLayout) {
         String cfgTitle = AppBase.getInstance().getString(R.string.cfg_section_desc);
         net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue cfgIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TUNE;
         String cfgSection = AppSettings2.DESCRIPTION.getString(false);
         VodDetectSection vodDetectSection = new VodDetectSection();
         String cfgName;
         // Only "yes" and "no" get their own labels; "auto", null and any other value are all
         // shown as auto-detected.
         if (kotlin.jvm.internal.Intrinsics.areEqual(cfgSection, "yes")) {
            cfgName = AppBase.getInstance().getString(R.string.yes);
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(cfgSection, "no")) {
            cfgName = AppBase.getInstance().getString(R.string.no);
         } else {
            cfgName = AppBase.getInstance().getString(R.string.auto_detected);
         }

         ActionSheet.addItem(sheet, cfgTitle, 0, cfgName, 0, null, false, false, null, cfgIcon, null, null, null, false, null, null, null, null, null, vodDetectSection, 261882);
      }

      // This row and the next use the shared singleton toggles, which flip their setting but do
      // not refresh the screen.
      ActionSheet.addItem(
         sheet,
         AppBase.getInstance().getString(R.string.show_info_before_vod),
         0, null, 0, null, false, false, null, null, null, null,
         AppSettings2.showInfoBeforeVod.getBoolean(false),
         false, null, null, null, null, null,
         ToggleInfoBeforeVod.instance,
         260094
      );
      ActionSheet.addItem(
         sheet,
         AppBase.getInstance().getString(R.string.use_local_search),
         0, null, 0, null, false, false, null, null, null, null,
         AppSettings2.useLocalSearchKey.getBoolean(false),
         false, null, null, null, null, null,
         ToggleLocalSearch.instance,
         260094
      );
      // Extended section, hidden while the setting is negative
      if (AppSettings2.extendedSettingsKey.getLong(false) >= 0) {
         String extendedTitle = AppBase.getInstance().getString(R.string.settings_extended);
         // The section header is added straight to the sheet's item list as a MenuItem that has
         // only a title, placed between the rows that addItem appends.
         ArrayList<ActionSheet.MenuItem> items = sheet.items;
         ActionSheet.MenuItem header = new ActionSheet.MenuItem();
         header.title = extendedTitle;
         items.add(header);
         // Its checked state comes from the fragment's hideSeen flag rather than from a stored
         // setting, so it belongs to this fragment instance.
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.show_hidden_content),
            0,
            null,
            0,
            null,
            false,
            true,
            null,
            null,
            null,
            null,
            this.fragment.hideSeen,
            false,
            null,
            null,
            null,
            null,
            null,
            new ToggleHiddenContent(),
            260030
         );
         // The hide-name row appears only off TV and only while the layout is "hor" or "vert"; a
         // null layout matches neither.
         if (!DeviceUtils.INSTANCE.isTv()
            && kotlin.sequences.SequencesKt.contains(kotlin.sequences.SequencesKt.sequenceOf(new String[]{"hor", "vert"}), AppSettings2.LAYOUT.getString(false))) {
            String hideNameTitle = AppBase.getInstance().getString(R.string.hide_name_if_has_poster);
            ActionSheet.addItem(
               sheet,
               hideNameTitle,
               0,
               null,
               0,
               null,
               false,
               true,
               null,
               null,
               null,
               null,
               AppSettings.hidePosterNames.get(),
               false,
               null,
               null,
               null,
               null,
               null,
               new ToggleHidePosterNames(),
               260030
            );
         }

         // The reload row's action marks the repository for reload and then reloads the channels
         // after a delay.
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.reload_data),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TRIANGLE,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            new ReloadDataAction(),
            261886
         );
         String addLinkTitle = AppBase.getInstance().getString(R.string.add_temp_stream_link);
         net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue addLinkIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.LINK_VARIANT;
         // The link row uses the live-menu label as its subtitle; the dialog it opens plays an
         // entered link directly.
         ActionSheet.addItem(
            sheet,
            addLinkTitle,
            0,
            AppBase.getInstance().getString(R.string.menu_live),
            0,
            null,
            false,
            true,
            null,
            addLinkIcon,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            new AddTempStreamAction(),
            261818
         );
      }

      // requireActivity throws IllegalStateException if the fragment is no longer attached to an
      // activity.
      sheet.show(this.fragment.requireActivity());
   }

   /**
    * Opens the link dialog on the fragment's activity and wires both its dismiss and entered
    * callbacks to this menu.
    */
   final class AddTempStreamAction extends Lambda implements Function0 {
      public AddTempStreamAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         TextInputDialog dialog = new TextInputDialog(AppBase.getInstance().getString(R.string.add_temp_stream_link), false, false, 6);
         androidx.fragment.app.FragmentActivity host = SettingsMenu.this.fragment.requireActivity();
         dialog.show(host, new LinkDismissAction(SettingsMenu.this), new LinkEnteredAction(SettingsMenu.this));
         return Unit.INSTANCE;
      }
   }

   /** Leaving the link input goes back to the settings sheet. */
   public static final class LinkDismissAction extends Lambda implements Function0 {
      public final SettingsMenu menu;

      public LinkDismissAction(SettingsMenu menu) {
         super(0);
         this.menu = menu;
      }

      @Override
      public Object invoke() {
         menu.showSettings();
         return Unit.INSTANCE;
      }
   }

   /** An entered link is played at once as a stream of its own. */
   public static final class LinkEnteredAction extends Lambda implements kotlin.jvm.functions.Function1 {
      public final SettingsMenu menu;

      public LinkEnteredAction(SettingsMenu menu) {
         super(1);
         this.menu = menu;
      }

      @Override
      public Object invoke(Object value) {
         // Only a non-null result of trimToNull is played; otherwise the call does nothing, and
         // the settings sheet is not reopened from here.
         String url = app.util.AppUtils.trimToNull((String) value);
         if (url != null) {
            // The link serves as title, name and URL alike, so the player item is labelled by its
            // own address.
            app.vod.parse.CatalogItem item = new app.vod.parse.CatalogItem(null, app.channels.GroupKind.Show);
            item.record.title = url;
            item.record.name = url;
            item.url = url;
            app.events.ChannelBrowser.tryPlayChannel(ChannelRepository.browser, menu.fragment.requireActivity(), item, false, false, null, 28);
         }
         return Unit.INSTANCE;
      }
   }

   /** Reloads the catalogue in the background, then opens the screen again on it. */
   public static final class ReloadRunnable implements Runnable {
      public final SettingsMenu menu;

      public ReloadRunnable(java.lang.ref.WeakReference first, java.lang.ref.WeakReference second, java.lang.ref.WeakReference third, SettingsMenu menu) {
         this.menu = menu;
      }

      /**
       * This runs on the main thread because it is posted there. It hands loadChannels(true) to
       * ChannelRepository.schedule, then posts the refresh back to the main thread.
       */
      @Override
      public void run() {
         ChannelRepository.INSTANCE.schedule(10, () -> {
            ChannelRepository.browser.loadChannels(true);
            AppGlobals.mainHandler.getValue().post(() -> {
               // The fragment may have been removed while loading ran, so the refresh happens only
               // while it is still added.
               if (menu.fragment.isAdded()) {
                  menu.fragment.refresh(false);
               }
            });
            return Unit.INSTANCE;
         });
      }
   }

   /** Stores the description mode ("yes", "auto" or "no") and lists the screen again. */
   public static class SetDescriptionAction extends Lambda implements Function0 {
      public final SettingsMenu menu;
      public final String value;

      public SetDescriptionAction(SettingsMenu menu, String value) {
         super(0);
         this.menu = menu;
         this.value = value;
      }

      @Override
      public Object invoke() {
         // The value is written before the refresh, so the refreshed screen reads the new mode.
         AppSettings2.options.set(AppSettings2.DESCRIPTION, value, false);
         EpgFragment.refresh$default(menu.fragment, false, 1);
         return Unit.INSTANCE;
      }
   }

   /**
    * The three fixed-value choices of the description sub-sheet are this class and the next two,
    * which store "yes", "auto" and "no" in that order.
    */
   public static final class SetYesAction extends SetDescriptionAction {
      public SetYesAction(SettingsMenu menu) {
         super(menu, "yes");
      }
   }

   public static final class SetAutoAction extends SetDescriptionAction {
      public SetAutoAction(SettingsMenu menu) {
         super(menu, "auto");
      }
   }

   public static final class SetNoAction extends SetDescriptionAction {
      public SetNoAction(SettingsMenu menu) {
         super(menu, "no");
      }
   }

   /** Stores the horizontal gallery layout and opens the screen again in it. */
   public static final class HorizontalLayoutAction extends Lambda implements Function0 {
      public final SettingsMenu menu;

      public HorizontalLayoutAction(SettingsMenu menu) {
         super(0);
         this.menu = menu;
      }

      @Override
      public Object invoke() {
         AppSettings2.options.set(AppSettings2.LAYOUT, "hor", false);
         EpgFragment.refresh$default(menu.fragment, false, 1);
         return Unit.INSTANCE;
      }
   }

   /**
    * Marks the repository for reload, then posts a ReloadRunnable. The flag is set first, so it is
    * already true whenever the runnable runs.
    */
   final class ReloadDataAction extends Lambda implements Function0 {
      public ReloadDataAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         ChannelRepository.reloadFlag.set(true);
         // postDelayed takes milliseconds; if seconds(2) returns a value that is not positive, the
         // task is posted with no delay.
         long delay = app.util.RandomUtils.seconds(2);
         ReloadRunnable reloadTask = new ReloadRunnable(null, null, null, SettingsMenu.this);
         if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(reloadTask);
         } else {
            AppGlobals.mainHandler.getValue().postDelayed(reloadTask, delay);
         }

         return Unit.INSTANCE;
      }
   }

   /**
    * Flips the stored folders-apart-from-videos flag and refreshes the screen so the listing
    * follows it.
    */
   private final class ToggleDirSepFromVideos extends Lambda implements Function0 {
      public ToggleDirSepFromVideos() {
         super(0);
      }

      @Override
      public Object invoke() {
         AppSettings2.SettingsEditor editor = AppSettings2.options;
         AppSettings2 key = AppSettings2.dirSepFromVideos;
         editor.set(key, !key.getBoolean(false), false);
         EpgFragment.refresh$default(SettingsMenu.this.fragment, false, 1);
         return Unit.INSTANCE;
      }
   }

   private final class ToggleHiddenContent extends Lambda implements Function0 {
      public ToggleHiddenContent() {
         super(0);
      }

      @Override
      public Object invoke() {
         EpgFragment target = SettingsMenu.this.fragment;
         // XOR with true flips the flag, so false becomes true and true becomes false; here
         // refresh is called with true, while the other actions go through refresh$default.
         target.hideSeen ^= true;
         target.refresh(true);
         return Unit.INSTANCE;
      }
   }

   private final class ToggleHidePosterNames extends Lambda implements Function0 {
      public ToggleHidePosterNames() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Flips the poster-name preference and, if folders-apart-from-videos is on, turns that
         // off whichever way the first flag went. For example, with hidePosterNames false and
         // dirSepFromVideos true, one call leaves them true and false.
         BooleanPref hidePosterNames = AppSettings.hidePosterNames;
         hidePosterNames.set(!hidePosterNames.get());
         AppSettings2 dirSepKey = AppSettings2.dirSepFromVideos;
         if (dirSepKey.getBoolean(false)) {
            // The value written is always false, since this line runs only while the flag is true.
            AppSettings2.options.set(dirSepKey, !dirSepKey.getBoolean(false), false);
         }

         EpgFragment.refresh$default(SettingsMenu.this.fragment, false, 1);
         return Unit.INSTANCE;
      }
   }

   /**
    * Sub-sheet for the description mode. Its three rows are checked by matching the stored value
    * against "yes", "auto" and "no", and each runs the matching SetDescriptionAction subclass;
    * choosing one does not reopen the main sheet.
    */
   private final class VodDetectSection extends Lambda implements Function0 {
      public VodDetectSection() {
         super(0);
      }

      @Override
      public Object invoke() {
         SettingsMenu menu = SettingsMenu.this;
         ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.cfg_section_desc), null, false, 6);
         String yesTitle = AppBase.getInstance().getString(R.string.yes);
         AppSettings2 cfgKey = AppSettings2.DESCRIPTION;
         ActionSheet.addItem(
            sheet,
            yesTitle,
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(cfgKey, false, 1, null, "yes"),
            false,
            null,
            null,
            null,
            null,
            null,
            new SetYesAction(menu),
            260094
         );
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.auto_detected),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(cfgKey, false, 1, null, "auto"),
            false,
            null,
            null,
            null,
            null,
            null,
            new SetAutoAction(menu),
            260094
         );
         ActionSheet.addItem(
            sheet, AppBase.getInstance().getString(R.string.no), 0, null, 0, null, false, false, null, null, null, null, Helpers.matchesValue(cfgKey, false, 1, null, "no"), false, null, null, null, null, null, new SetNoAction(menu), 260094
         );
         sheet.show(menu.fragment.requireActivity());
         return Unit.INSTANCE;
      }
   }

   /**
    * Sub-sheet for the layout. Its five rows are checked by matching the stored value against
    * "list", "card", "card_s", "hor" and "vert" in that order, and each row's action is built with
    * this menu; the "hor" row uses HorizontalLayoutAction.
    */
   private final class ListViewSection extends Lambda implements Function0 {
      public ListViewSection() {
         super(0);
      }

      @Override
      public Object invoke() {
         SettingsMenu menu = SettingsMenu.this;
         ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.setting_list_view_title), null, false, 6);
         String listTitle = AppBase.getInstance().getString(R.string.setting_list_view1);
         AppSettings2 listViewKey = AppSettings2.LAYOUT;
         ActionSheet.addItem(
            sheet,
            listTitle,
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(listViewKey, false, 1, null, "list"),
            false,
            null,
            null,
            null,
            null,
            null,
            new ShowChannelListAction(menu),
            260094
         );
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.large_cards),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(listViewKey, false, 1, null, "card"),
            false,
            null,
            null,
            null,
            null,
            null,
            new CardSelectAction(menu),
            260094
         );
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.small_cards),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(listViewKey, false, 1, null, "card_s"),
            false,
            null,
            null,
            null,
            null,
            null,
            new CardSortAction(menu),
            260094
         );
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.horizontal_gallery_view),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(listViewKey, false, 1, null, "hor"),
            false,
            null,
            null,
            null,
            null,
            null,
            new HorizontalLayoutAction(menu),
            260094
         );
         ActionSheet.addItem(
            sheet,
            AppBase.getInstance().getString(R.string.vertical_gallery_view),
            0,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            Helpers.matchesValue(listViewKey, false, 1, null, "vert"),
            false,
            null,
            null,
            null,
            null,
            null,
            new ResetLayoutAction(menu),
            260094
         );
         sheet.show(menu.fragment.requireActivity());
         return Unit.INSTANCE;
      }
   }
}
