/*
 * Browses a tree of CatalogItem nodes and shows it as a header, an optional directory column, a
 * grid of items, and a description and background area, all shaped by the LAYOUT setting.
 * onViewCreated binds the views and list controllers, then opens a start item. openItem routes
 * each item by kind: to path resolution, to a search prompt, through a code check, or straight to
 * displayItem. displayItem sets currentItem, the title and the breadcrumb, then schedules
 * ItemsLoadTask, whose posted runnables fill the grid. currentItem is the shared state that
 * tryGoBack, refresh, updateBackground and the reload handlers read, so a displayItem call must
 * come before any of them.
 */
package app.channels3;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.epg.EventRecord;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.events.RestrictedCode;
import app.launcher.BaseFragment;
import app.launcher.JoinedIdsProvider;
import app.player.AppBase;
import app.player.HomeFragment;
import app.player.menu.ProgressDialogHolder;
import app.player.menu.TextInputDialog;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import app.vod.parse.SelectionState;
import app.widgets.BaseRowPresenter;
import app.widget.MenuPanel;
import wl.ukrainske.tv.R;

public final class EpgFragment extends BaseFragment {
   /** Static markers that callers read before touching the class; they carry no state. */
   public static int SCREEN_ID, placeholder;
   public View searchButton;
   public View sortButton;
   public View configButton;
   public TextView dirNameView;
   public TextView pathView;
   public ShowDescriptionView descriptionView;
   public TextView counterView;
   public SimpleDraweeView backgroundImage;
   /**
    * One of three grids in the screen layout (vod_list_hor, vod_list_vert or vod_list), chosen
    * from the LAYOUT setting in onViewCreated.
    */
   public BaseGridView listView;
   /**
    * Drives listView; its current() item is what the menu key acts on, and its item count feeds
    * the compact counter.
    */
   public MenuPanel<CatalogItem> listController;
   public View dirListHolder;
   public VerticalGridView dirListView;
   /**
    * Created only when posters are enabled and stays null otherwise, which is why
    * SelectionFocusHandler checks it before use.
    */
   public MenuPanel<CatalogItem> dirController;
   /**
    * backgroundCover and backgroundDrop may both be null; updateBackground shows the cover and
    * hides the drop when an image is present, and does the reverse when there is none.
    */
   public View backgroundCover;
   public View backgroundDrop;
   /**
    * The item whose children the grid shows. It is null until the first displayItem, and
    * tryGoBack, refresh and updateBackground read it without a check, so they must run after that
    * call.
    */
   public CatalogItem currentItem;
   /**
    * When set before the view is created, this is the start item; ReopenRunnable sets it so a
    * rebuilt fragment opens where the old one was.
    */
   public CatalogItem initialItem;
   /**
    * True keeps every child in the loaders; false drops the children that the browser reports as
    * expanded.
    */
   public boolean hideSeen;
   /**
    * True for the "hor" and "vert" layouts. It is fixed at construction, while onViewCreated reads
    * LAYOUT again for its own choices.
    */
   public boolean compactLayout;
   /**
    * True only off TV, in a compact layout, with AUTO_FULLSCREEN on; VodItemAdapter then hides the
    * title of poster-only records that have a poster.
    */
   public final boolean showSeenBadge;
   public final SelectionState selectionState;
   public kotlin.Lazy<Boolean> posterEnabledLazy;

   public EpgFragment() {
      boolean showBadge = false;
      String layout = AppSettings2.LAYOUT.getString(false);
      // Example: "hor" or "vert" give true; "card", any other value or a missing setting give
      // false.
      compactLayout = kotlin.jvm.internal.Intrinsics.areEqual(layout, "hor") ? true : kotlin.jvm.internal.Intrinsics.areEqual(layout, "vert");
      if (!DeviceUtils.INSTANCE.isTv() && compactLayout) {
         if (AppSettings.AUTO_FULLSCREEN.get()) {
            showBadge = true;
         }
      }
      showSeenBadge = showBadge;
      selectionState = new SelectionState();
      // Compact layouts never get posters; otherwise the POSTER_ENABLED setting decides. onViewCreated and
      // SelectionFocusHandler both branch on this value, so the directory column and directory
      // focus change together.
      final class PosterEnabledCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            return !EpgFragment.this.compactLayout ? AppSettings2.POSTER_ENABLED.getBoolean(false) : false;
         }

         public PosterEnabledCheck() {
            super(0);
         }
      }
      // kotlin.LazyKt.lazy computes the value on the first getValue and keeps it, so
      // POSTER_ENABLED is sampled once per fragment.
      posterEnabledLazy = kotlin.LazyKt.lazy(new PosterEnabledCheck());
   }

   /**
    * Each bit of mask selects a default. Bit 1 replaces item with the browser root, bit 2 sets
    * initial to null, and bit 4 sets returnToParent to false. Mask 6, used throughout, keeps the
    * given item and clears the other two.
    */
   public static void openItemDefaults$default(EpgFragment fragment, CatalogItem item, CatalogItem initial, boolean returnToParent, int mask) {
      if ((mask & 1) != 0) {
         item = ChannelRepository.browser.root;
      }
      fragment.openItem(item, (mask & 2) != 0 ? null : initial, (mask & 4) != 0 ? false : returnToParent);
   }

   /**
    * Bit 1 of mask forces reloadInPlace to false; mask 0 keeps the argument.
    */
   public static void refresh$default(EpgFragment fragment, boolean reloadInPlace, int mask) {
      fragment.refresh((mask & 1) != 0 ? false : reloadInPlace);
   }

   /**
    * Maps the LAYOUT setting to the grid item layout. A null value, or any value outside the four
    * named ones, falls back to vod_screen_item_list.
    */
   private static final int getItemLayout() {
      String layout = AppSettings2.LAYOUT.getString(false);
      int layoutId;
      if (layout != null) {
         switch (layout) {
            case "card_s":
               layoutId = R.layout.vod_screen_item_small;
               break;
            case "hor":
               layoutId = R.layout.vod_screen_item_hor;
               break;
            case "card":
               layoutId = R.layout.vod_screen_item;
               break;
            case "vert":
               layoutId = R.layout.vod_screen_item_vert;
               break;
            default:
               layoutId = R.layout.vod_screen_item_list;
               break;
         }
      } else {
         layoutId = R.layout.vod_screen_item_list;
      }
      return layoutId;
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onViewCreated(View view, Bundle bundle) {
      searchButton = view.findViewById(R.id.vod_search);
      sortButton = view.findViewById(R.id.vod_sort);
      configButton = view.findViewById(R.id.vod_config);
      dirNameView = (TextView) view.findViewById(R.id.vod_dir_name);
      pathView = (TextView) view.findViewById(R.id.vod_path_to_dir);
      dirListHolder = view.findViewById(R.id.vod_dir_list_holder);
      dirListView = (VerticalGridView) view.findViewById(R.id.vod_dir_list);
      String layout = AppSettings2.LAYOUT.getString(false);
      // Same three-way choice as compactLayout: "hor", "vert", or every other value.
      listView = (BaseGridView) view.findViewById(kotlin.jvm.internal.Intrinsics.areEqual(layout, "hor")
              ? R.id.vod_list_hor
              : kotlin.jvm.internal.Intrinsics.areEqual(layout, "vert") ? R.id.vod_list_vert : R.id.vod_list);
      listView.setVisibility(View.VISIBLE);
      backgroundImage = (SimpleDraweeView) view.findViewById(R.id.vod_list_bg);
      backgroundCover = view.findViewById(R.id.background_cover);
      // When the layout has a drop view, it is tinted with the theme's bg_normal colour at 30%
      // opacity; backgroundDrop stays null otherwise.
      View dropView = view.findViewById(R.id.vod_list_bgcl_drop);
      if (dropView != null) {
         int color = DeviceUtils.INSTANCE.resolveColor(requireContext(), R.attr.bg_normal);
         dropView.setBackground(new ColorDrawable(color));
         dropView.setAlpha(0.3F);
      } else {
         dropView = null;
      }
      backgroundDrop = dropView;
      // The position counter exists only in compact layouts; the item-selected callback skips it
      // when it is null.
      counterView = compactLayout ? (TextView) view.findViewById(R.id.item_counter_hor) : null;
      descriptionView = (ShowDescriptionView) view.findViewById(compactLayout ? R.id.item_desc_hor : R.id.item_desc_r);
      getDescriptionView2().setVisibility(View.VISIBLE);
      ShowDescriptionView.setPreviewFlags$default(getDescriptionView2(), false, true, 1, null);
      // Compact layouts never show a poster in the description panel, matching posterEnabledLazy,
      // which is also false there.
      if (compactLayout) {
         getDescriptionView2().setPosterAllowed(false);
         getDescriptionView2().setPosterAllowedAlways(false);
      }
      ShowDescriptionView.updateDescription$default(getDescriptionView2(), false, 1, null);
      if (!compactLayout) {
         ShowDescriptionView descView = getDescriptionView2();
         String descMode = AppSettings2.DESCRIPTION.getString(false);
         // DESCRIPTION "yes" shows the panel and "no" hides it; any other value shows it except on
         // touch devices. The selection and bind callbacks below check this visibility before
         // scheduling a preview.
         descView.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(descMode, "yes") || !kotlin.jvm.internal.Intrinsics.areEqual(descMode, "no") && !DeviceUtils.INSTANCE.isTouchDevice(null) ? View.VISIBLE : View.GONE);
      }

      DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
      deviceUtils.prepareFocus(searchButton);
      searchButton.setOnClickListener(new DialogClickHandler(this, 1));
      new SettingsMenu(this, "sort", sortButton);
      new SettingsMenu(this, "cfg", configButton);
      deviceUtils.prepareFocus(dirNameView);
      dirNameView.setOnClickListener(new ActionClickListener(this, 1));

      View[] views = new View[4];
      views[0] = dirNameView;
      views[1] = searchButton;
      views[2] = sortButton;
      views[3] = configButton;
      // NO_ID leaves the focus-down target to the framework's own focus search.
      for (Iterator iterator = kotlin.sequences.SequencesKt.sequenceOf(views).iterator(); iterator.hasNext();) {
         View headerView = (View) iterator.next();
         String focusLayout = AppSettings2.LAYOUT.getString(false);
         headerView.setNextFocusDownId(kotlin.jvm.internal.Intrinsics.areEqual(focusLayout, "hor") ? R.id.vod_list_hor
                 : kotlin.jvm.internal.Intrinsics.areEqual(focusLayout, "vert") ? R.id.vod_list_vert : View.NO_ID);
      }

      // The directory column is built only when posters are enabled. Otherwise its holder is
      // hidden and dirController stays null.
      if (posterEnabledLazy.getValue().booleanValue()) {
         VodDirAdapter dirAdapter = new VodDirAdapter();
         KeyDispatchListener dirSelectionListener = new KeyDispatchListener(this, 0);
         final class DirSelectedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object arg) {
               CatalogItem item = (CatalogItem) arg;
               if (EpgFragment.this.getDescriptionView2().getVisibility() == View.VISIBLE) {
                  ShowDescriptionView.scheduleVideoPreview$default(EpgFragment.this.getDescriptionView2(), item, false, false, 6, null);
               }
               EpgFragment.this.updateBackground(item);
               return kotlin.Unit.INSTANCE;
            }

            public DirSelectedCallback() {
               super(1);
            }
         }
         DirSelectedCallback dirSelectedCallback = new DirSelectedCallback();
         (dirController = new MenuPanel<>(dirListView, dirAdapter, null, dirSelectionListener, dirSelectedCallback, null, 0, false, false, null, 0, 0, 4068)).setColumns(2, false);
      } else {
         dirListHolder.setVisibility(View.GONE);
      }

      String listLayout = AppSettings2.LAYOUT.getString(false);
      VodItemAdapter itemAdapter = new VodItemAdapter();
      ItemSelectionListener itemSelectionListener = new ItemSelectionListener(this, 1);
      final class ItemSelectedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object arg) {
            CatalogItem item = (CatalogItem) arg;
            if (EpgFragment.this.getDescriptionView2().getVisibility() == View.VISIBLE) {
               ShowDescriptionView.scheduleVideoPreview$default(EpgFragment.this.getDescriptionView2(), item, false, false, 6, null);
            }
            TextView counter = EpgFragment.this.counterView;
            if (counter != null) {
               // One-based position over the item count: selected position 4 in a 20-item list
               // gives "5/20".
               StringBuilder builder = new StringBuilder()
                       .append(EpgFragment.this.listView.getSelectedPosition() + 1)
                       .append('/');
               counter.setText(builder.append(EpgFragment.this.listController.getItemCount()).toString());
            }
            EpgFragment.this.updateBackground(item);
            return kotlin.Unit.INSTANCE;
         }

         public ItemSelectedCallback() {
            super(1);
         }
      }
      ItemSelectedCallback itemSelectedCallback = new ItemSelectedCallback();

      // card layouts use mode 0, the list layouts mode 1
      int listMode;
      if (listLayout != null && (listLayout.equals("card_s") || listLayout.equals("card") || listLayout.equals("vert"))) {
         listMode = 0;
      } else {
         listMode = 1;
      }

      // Each card layout takes its width from a dimension, with "vert" using the horizontal card
      // dimension; "hor" and the list layouts pass 0.
      int cardWidth;
      if (listLayout != null) {
         switch (listLayout) {
            case "vert":
               cardWidth = getResources().getDimensionPixelSize(R.dimen.vod_card_w_hor);
               break;
            case "card":
               cardWidth = getResources().getDimensionPixelSize(R.dimen.vod_card_w);
               break;
            case "card_s":
               cardWidth = getResources().getDimensionPixelSize(R.dimen.vod_card_w_small);
               break;
            default:
               cardWidth = 0;
               break;
         }
      } else {
         cardWidth = 0;
      }

      listController = new MenuPanel<>(listView, itemAdapter, null, itemSelectionListener, itemSelectedCallback, null, 0, false, false, null, listMode, cardWidth, 996);
      // All four named layouts get 4 columns; only the list fallback gets 2.
      if (listLayout != null && (listLayout.equals("card_s") || listLayout.equals("hor") || listLayout.equals("card") || listLayout.equals("vert"))) {
         MenuPanel.setColumns(listController, 4, false, 2);
      } else {
         MenuPanel.setColumns(listController, 2, false, 2);
      }

      // The start item is initialItem if set, else what findChannelByPath(null) returns, else the
      // root. Mask 6 opens it with no initial item and returnToParent false.
      CatalogItem startItem = initialItem;
      if (startItem == null) {
         ChannelBrowser browser = ChannelRepository.browser;
         startItem = browser.findChannelByPath(null);
         if (startItem == null) {
            startItem = browser.root;
         }
      }
      openItemDefaults$default(this, startItem, null, false, 6);
   }

   @Override
   public boolean shouldHideStatus() {
      return tryGoBack();
   }

   public final ShowDescriptionView getDescriptionView2() {
      return descriptionView;
   }

   /**
    * Moves one level up. At the root, when a HomeFragment is available, it shows the home screen
    * instead. Otherwise it opens the parent, passing the item just left as initial and
    * returnToParent as true. Returns false only when there is no parent and the root case did not
    * apply.
    */
   public final boolean tryGoBack() {
      if (kotlin.jvm.internal.Intrinsics.areEqual(currentItem, ChannelRepository.browser.root)) {
         FragmentActivity activity = getActivity();
         MainActivity mainActivity;
         if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
         } else {
            mainActivity = null;
         }
         HomeFragment home;
         if (mainActivity != null) {
            home = mainActivity.currentFragment();
         } else {
            home = null;
         }
         if (home != null) {
            home.ensureHomeVisible();
            return true;
         }
      }
      CatalogItem current = currentItem;
      // currentItem must already be set here; a fresh fragment before its first displayItem has
      // none.
      CatalogItem parent = current.parent;
      if (parent == null) {
         return false;
      }
      openItem(parent, current, true);
      return true;
   }

   /**
    * Routes by kind ordinal. Ordinal 2 resolves a path in the background. Ordinal 9 either climbs
    * to the parent or prompts for a search. Every other kind is displayed, behind RestrictedCode
    * when restricted. Restriction is checked only on that last branch.
    */
   public final void openItem(final CatalogItem item, final CatalogItem initial, boolean returnToParent) {
      int ordinal = item.kind.ordinal();
      if (ordinal != 2) {
         if (ordinal != 9) {
            if (item.restricted) {
               final class UnlockedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                  @Override
                  public Object invoke() {
                     EpgFragment.this.displayItem(item, initial);
                     return kotlin.Unit.INSTANCE;
                  }

                  public UnlockedCallback() {
                     super(0);
                  }
               }
               // displayItem runs from the callback handed to RestrictedCode, not directly here.
               RestrictedCode.INSTANCE.requireCode(requireActivity(), new UnlockedCallback());
            } else {
               displayItem(item, initial);
            }
         } else {
            // On the way back, an ordinal-9 node is skipped. The recursion keeps returnToParent
            // true, so a chain of such nodes is climbed; a missing parent means the root.
            if (returnToParent) {
               CatalogItem parent = item.parent;
               if (parent == null) {
                  parent = ChannelRepository.browser.root;
               }
               openItem(parent, initial, returnToParent);
               return;
            }
            // Type 0 asks for a query, and a null url ends here without a dialog; other types are
            // displayed as they are.
            if (item.type == 0) {
               final String url = item.url;
               if (url == null) {
                  return;
               }
               String title = AppBase.getInstance().getString(R.string.menu_search);
               final class SearchQueryCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                  @Override
                  public Object invoke(Object arg) {
                     String query = (String) arg;
                     // A blank query only shows a toast. A non-blank one goes to SearchTask
                     // together with the item, the url and initial.
                     if (kotlin.text.StringsKt.isBlank(query)) {
                        FragmentActivity activity = EpgFragment.this.getActivity();
                        DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.error_search_nothing_found), null);
                     } else {
                        SearchTask searchTask = new SearchTask(item, query, url, EpgFragment.this, initial);
                        ChannelRepository.INSTANCE.schedule(10, searchTask);
                     }
                     return kotlin.Unit.INSTANCE;
                  }

                  public SearchQueryCallback() {
                     super(1);
                  }
               }
               new TextInputDialog(title, false, false, 6).show(requireActivity(), null, new SearchQueryCallback());
            } else {
               displayItem(item, initial);
            }
         }
      } else {
         // the item's path is a "/"-separated path to an item further down the tree
         String path = item.path;
         // A path item without a path does nothing. The split parts, the item and a progress dialog
         // go to PathResolveTask, which opens the resolved item afterwards.
         if (path != null) {
            // Example: "/Movies/Drama" splits into "", "Movies" and "Drama"; PathResolveTask walks
            // the parts after the first.
            List parts = kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0);
            FragmentActivity activity = getActivity();
            ProgressDialogHolder progress = new ProgressDialogHolder(activity, 0L, 2);
            PathResolveTask resolveTask = new PathResolveTask(parts, item, progress, this);
            ChannelRepository.INSTANCE.schedule(10, resolveTask);
         }
      }
   }

   /**
    * Every open path ends here. currentItem is replaced before any loading, so later reads such as
    * updateBackground see the new item; the grid is refilled only when ItemsLoadTask posts its
    * result.
    */
   public final void displayItem(CatalogItem item, CatalogItem initial) {
      currentItem = item;
      dirNameView.setText(item.record.title);
      TextView path = pathView;
      Iterable ancestors = currentItem.getAncestors();
      // Breadcrumb: the getAncestors() titles, minus those for which trimToNull returns null,
      // joined by " » ". For example, ancestors titled Movies and Drama give "Movies » Drama". A
      // limit of -1 means nothing is truncated.
      Collection names = new ArrayList<>();
      for (CatalogItem ancestor : (Iterable<CatalogItem>) ancestors) {
         String name = AppUtils.trimToNull(ancestor.record.title);
         if (name != null) {
            names.add(name);
         }
      }
      path.setText(kotlin.collections.CollectionsKt.joinToString(names, " \u00bb ", "", "", -1, "...", null));
      listController.notifyChanged();
      // The progress dialog is handed to ItemsLoadTask, which cancels it once the items are
      // collected.
      ProgressDialogHolder progress = new ProgressDialogHolder(requireActivity(), 0L, 2);
      ItemsLoadTask loadTask = new ItemsLoadTask(item, this, progress, initial);
      ChannelRepository.INSTANCE.schedule(10, loadTask);
   }

   /**
    * True reopens currentItem inside this fragment. False replaces the whole fragment through
    * ReopenRunnable, which is posted only when the host is MainActivity.
    */
   public final void refresh(boolean reloadInPlace) {
      if (reloadInPlace) {
         openItemDefaults$default(this, currentItem, null, false, 6);
      } else {
         FragmentActivity activity = requireActivity();
         if (activity instanceof MainActivity) {
            // The delay is -1, which is not above zero, so the runnable is posted without delay.
            long delay = Integer.valueOf(-1).longValue();
            ReopenRunnable reopen = new ReopenRunnable(null, null, null, activity, this);
            if (delay <= 0L) {
               AppGlobals.mainHandler.getValue().post(reopen);
            } else {
               AppGlobals.mainHandler.getValue().postDelayed(reopen, delay);
            }
         }
      }
   }

   /**
    * Takes the first image found in this order: item.imageUrl, item.record.posterUrl,
    * currentItem.imageUrl, currentItem.record.posterUrl. A null item goes straight to currentItem,
    * which must then be set. With an image, the image and cover are shown and the drop is hidden;
    * without one, the image and cover are hidden and the drop is shown.
    */
   public final void updateBackground(CatalogItem item) {
      String imageUrl;
      if (item == null || (imageUrl = item.imageUrl) == null) {
         EventRecord record;
         if (item != null && (record = item.record) != null) {
            imageUrl = record.posterUrl;
         } else {
            imageUrl = null;
         }
         if (imageUrl == null) {
            CatalogItem current = currentItem;
            imageUrl = current.imageUrl;
            if (imageUrl == null) {
               imageUrl = current.record.posterUrl;
            }
         }
      }
      if (imageUrl == null) {
         backgroundImage.setVisibility(View.GONE);
         View cover = backgroundCover;
         if (cover != null) {
            cover.setVisibility(View.GONE);
         }
         View drop = backgroundDrop;
         if (drop != null) {
            drop.setVisibility(View.VISIBLE);
         }
      } else {
         com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
         request.setPostprocessor(new JoinedIdsProvider(Collections.singletonList(4)));
         backgroundImage.setImageRequest(request.build());
         View cover = backgroundCover;
         if (cover != null) {
            cover.setVisibility(View.VISIBLE);
         }
         backgroundImage.setVisibility(View.VISIBLE);
         View drop = backgroundDrop;
         if (drop != null) {
            drop.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public String getLogTag() {
      return "vod";
   }

   @Override
   public boolean shouldRequestFocus() {
      return false;
   }

   @Override
   public int getLayoutId() {
      return R.layout.vod_screen;
   }

   /**
    * Binds grid cards using getItemLayout's layout. Holders are reused across items, so each bind
    * sets the poster, title, seen marker, counter and click listeners again.
    */
   public final class VodItemAdapter extends BaseRowPresenter {
      public VodItemAdapter() {
         super(EpgFragment.this.getContext(), getItemLayout(), VodPosterHolderFactory.INSTANCE);
      }

      @Override
      public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
         VodPosterViewHolder holder = (VodPosterViewHolder) viewHolder;
         CatalogItem item = (CatalogItem) obj;
         String posterUrl = item.record.posterUrl;
         if (posterUrl != null) {
            holder.posterView.setVisibility(View.VISIBLE);
            holder.posterView.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(item.record.posterUrl));
         } else {
            holder.posterView.setVisibility(View.GONE);
         }
         holder.iconView.setIcon(item.icon);
         EventRecord record;
         // The title is hidden only when showSeenBadge is on, the record has a poster and
         // isPosterOnly is true; otherwise the display name is shown.
         if (EpgFragment.this.showSeenBadge && (record = item.record).posterUrl != null && record.isPosterOnly()) {
            holder.titleView.setVisibility(View.GONE);
         } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.record.getDisplayName());
         }
         // The seen marker is visible whenever AppUtils.findPosition returns non-null for the
         // item.
         holder.seenView.setVisibility(AppUtils.findPosition(AppUtils.INSTANCE, item, null, 2) != null ? View.VISIBLE : View.GONE);
         // The child-count badge is hidden for zero children; formatCount gets 99 as its cap and
         // "99+" as its overflow text.
         holder.counterView.setVisibility(item.children.size() > 0 ? View.VISIBLE : View.GONE);
         holder.counterView.setText(DeviceUtils.INSTANCE.formatCount(Integer.valueOf(item.children.size()), 99, "99+", ""));
         holder.view.setOnLongClickListener(new ItemLongClickListener(EpgFragment.this, item));
         holder.view.setOnClickListener(new ItemClickListener(item, EpgFragment.this, 0));
         // Focus listeners are attached only while the description panel is visible, so a hidden
         // panel gets no preview work.
         if (EpgFragment.this.getDescriptionView2().getVisibility() == View.VISIBLE) {
            bindFocusListener(holder, new PosterBindCallback(EpgFragment.this, item));
         }
      }
   }

   /**
    * Directory column cards: bound like grid cards but without the seen marker, with the title
    * always shown and clicks going to MenuClickHandler.
    */
   public final class VodDirAdapter extends BaseRowPresenter {
      public VodDirAdapter() {
         super(EpgFragment.this.getContext(), R.layout.vod_screen_dir_item, VodDirHolderFactory.INSTANCE);
      }

      @Override
      public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
         VodDirViewHolder holder = (VodDirViewHolder) viewHolder;
         CatalogItem item = (CatalogItem) obj;
         String posterUrl = item.record.posterUrl;
         if (posterUrl != null) {
            holder.posterView.setVisibility(View.VISIBLE);
            holder.posterView.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(item.record.posterUrl));
         } else {
            holder.posterView.setVisibility(View.GONE);
         }
         holder.iconView.setIcon(item.icon);
         holder.titleView.setText(item.record.getDisplayName());
         holder.counterView.setVisibility(item.children.size() > 0 ? View.VISIBLE : View.GONE);
         holder.counterView.setText(DeviceUtils.INSTANCE.formatCount(Integer.valueOf(item.children.size()), 99, "99+", ""));
         holder.view.setOnClickListener(new MenuClickHandler(EpgFragment.this, item, 1));
         holder.view.setOnLongClickListener(new ItemLongClickListener(EpgFragment.this, item));
         if (EpgFragment.this.getDescriptionView2().getVisibility() == View.VISIBLE) {
            bindFocusListener(holder, new PosterBindCallback(EpgFragment.this, item));
         }
      }
   }

   /**
    * Caches the child view lookups once per inflated card, so binding avoids repeated findViewById
    * calls.
    */
   public static final class VodPosterViewHolder extends Presenter.ViewHolder {
      public final MaterialIconView iconView;
      public final SimpleDraweeView posterView;
      public final View seenView;
      public final TextView titleView;
      public final TextView counterView;

      public VodPosterViewHolder(View view) {
         super(view);
         iconView = (MaterialIconView) view.findViewById(R.id.vod_poster_none);
         posterView = (SimpleDraweeView) view.findViewById(R.id.vod_poster);
         seenView = view.findViewById(R.id.vod_seen);
         titleView = (TextView) view.findViewById(R.id.vod_title);
         counterView = (TextView) view.findViewById(R.id.item_counter);
      }
   }

   public static final class VodDirViewHolder extends Presenter.ViewHolder {
      public final MaterialIconView iconView;
      public final SimpleDraweeView posterView;
      public final TextView titleView;
      public final TextView counterView;

      public VodDirViewHolder(View view) {
         super(view);
         iconView = (MaterialIconView) view.findViewById(R.id.vod_poster_none);
         posterView = (SimpleDraweeView) view.findViewById(R.id.vod_poster);
         titleView = (TextView) view.findViewById(R.id.vod_title);
         counterView = (TextView) view.findViewById(R.id.item_counter);
      }
   }

   /** Kotlin's when-table over GroupKind for the category list: Show is case 5 (the list panel). */
   public static final class CategoryTask {
      public static final class WhenMappings {
         /**
          * Sized to the number of GroupKind constants; every kind other than Show maps to 0.
          */
         public static final int[] $SwitchMap$app$channels$GroupKind = new int[app.channels.GroupKind.values().length];

         static {
            $SwitchMap$app$channels$GroupKind[app.channels.GroupKind.Show.ordinal()] = 5;
         }
      }
   }

   /** Loads the results of a query into a search group, then shows the group. */
   public static final class SearchTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final CatalogItem item;
      public final String query;
      public final String url;
      public final EpgFragment fragment;
      public final CatalogItem initial;

      public SearchTask(CatalogItem item, String query, String url, EpgFragment fragment, CatalogItem initial) {
         super(0);
         this.item = item;
         this.query = query;
         this.url = url;
         this.fragment = fragment;
         this.initial = initial;
      }

      @Override
      public Object invoke() {
         // The old children are cleared first, so the results replace the previous list rather
         // than extend it; searchQuery keeps the query on the item.
         item.children.clear();
         item.searchQuery = query;
         // appendQueryParameter encodes the query and adds it as the search parameter, keeping any
         // parameters already in url.
         ChannelRepository.browser.loadChildren(item, Uri.parse(url).buildUpon().appendQueryParameter("search", query).toString());
         AppGlobals.mainHandler.getValue().post(() -> {
            // The fragment may have been detached during loading; the results then stay on the
            // item, but nothing is shown.
            if (fragment.isAdded()) {
               fragment.displayItem(item, initial);
            }
         });
         return kotlin.Unit.INSTANCE;
      }
   }

   /** A focused card or folder shows its description, preview and background. */
   public static final class PosterBindCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final EpgFragment fragment;
      public final CatalogItem item;

      public PosterBindCallback(EpgFragment fragment, CatalogItem item) {
         super(0);
         this.fragment = fragment;
         this.item = item;
      }

      @Override
      public Object invoke() {
         ShowDescriptionView.scheduleVideoPreview$default(fragment.getDescriptionView2(), item, false, false, 6, null);
         fragment.updateBackground(item);
         return kotlin.Unit.INSTANCE;
      }
   }

   /** The menu key on the item grid opens the menu of the selected item. */
   public static final class ItemSelectionListener implements View.OnKeyListener {
      public final EpgFragment fragment;

      public ItemSelectionListener(EpgFragment fragment, int kind) {
         this.fragment = fragment;
      }

      @Override
      public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
         // Only the first down event of the menu key counts. Repeats, up events and other keys
         // return false, so normal key handling goes on.
         if (event.getAction() != android.view.KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0 || keyCode != android.view.KeyEvent.KEYCODE_MENU) {
            return false;
         }
         CatalogItem selected = fragment.listController.current();
         if (selected != null) {
            // ReloadSecondHandler reopens currentItem when the menu invokes it.
            app.actions.MenuHelper.INSTANCE.showMenu(fragment.requireActivity(), selected, fragment.currentItem, new ReloadSecondHandler(fragment));
         }
         // The menu key is consumed even when no item is selected.
         return true;
      }
   }
}
