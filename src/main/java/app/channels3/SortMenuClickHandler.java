/*
 * Click listener that dispatches on a kind. It reopens settings from a providers screen, handles
 * the cfg and sort keys of a catalog SettingsMenu, dismisses an ActionSheet and posts its callback
 * to the main thread, or tries to play a VOD from an info dialog. The sort case builds an
 * ActionSheet whose entries each feed a key into one shared SortMenuHolder, which stores the key
 * on the fragment's selection state and refreshes the list. The nested SortYearItem and
 * DirsFirstItem classes are entry actions for that sheet.
 */
package app.channels3;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.player.menu.VodInfoDialog;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import app.settings.SettingsMenu;
import strings.StringDecoder;
import app.common.AppGlobals;
import wl.ukrainske.tv.R;

public final class SortMenuClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public SortMenuClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj2;
        this.target = obj;
    }

    /** A chosen sort key becomes the VOD screen's order, and the screen is listed again. */
    public static final class SortMenuHolder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
        /**
         * The menu whose fragment holds the sort key and the list to refresh; every sort entry
         * built in the sort case shares this one holder.
         */
        public final app.channels3.SettingsMenu menu;

        public SortMenuHolder(app.channels3.SettingsMenu menu) {
            super(1);
            this.menu = menu;
        }

        @Override
        public kotlin.Unit invoke(String key) {
            // The key is stored before refresh(true) runs, so the refresh sees the new order.
            menu.fragment.selectionState.sortKey = key;
            menu.fragment.refresh(true);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Hands the sort key "year" to the selection callback. */
    public static final class SortYearItem extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onSelected;

        public SortYearItem(kotlin.jvm.functions.Function1<String, kotlin.Unit> onSelected) {
            super(0);
            this.onSelected = onSelected;
        }

        @Override
        public kotlin.Unit invoke() {
            onSelected.invoke("year");
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Flips dirs-first and lists the screen again. */
    public static final class DirsFirstItem extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public final app.channels3.SettingsMenu menu;

        public DirsFirstItem(app.channels3.SettingsMenu menu) {
            super(0);
            this.menu = menu;
        }

        @Override
        public kotlin.Unit invoke() {
            AppSettings.dirsFirst.set(!AppSettings.dirsFirst.get());
            menu.fragment.refresh(true);
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProvidersScreen providersScreen = (ProvidersScreen) this.target;
                Activity activity = (Activity) this.owner;
                providersScreen.dismissDialog();
                SettingsMenu.instance.showSettings(activity, false);
                return;
            case 1:
                String str = (String) this.target;
                app.channels3.SettingsMenu menuHandler = (app.channels3.SettingsMenu) this.owner;
                // target carries the clicked key and owner carries the menu; keys other than cfg
                // and sort do nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, "cfg")) {
                    menuHandler.showSettings();
                    return;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, "sort")) {
                    // requireNonNull throws NullPointerException here if the owner is null, before
                    // the holder captures it.
                    Objects.requireNonNull(menuHandler);
                    SortMenuHolder sortMenuHolder = new SortMenuHolder(menuHandler);
                    AppBase appBase = AppBase.EMPTY;
                    String string = AppBase.getInstance().getString(R.string.select_sort_order);
                    boolean z = true;
                    ActionSheet actionSheet = new ActionSheet(string, null, false, 6);
                    // The current key decides which entry is shown checked. For example, a key of
                    // "upl" marks only the uploaded entry, while a key matching none of abc, cba,
                    // upl, prov or year marks none.
                    String a = menuHandler.fragment.selectionState.sortKey;
                    // All five sort entries share sortMenuHolder, each through a small action that
                    // supplies its own key. The entries from uploaded onward pass true in the
                    // seventh argument, paired with 260030 instead of 260094.
                    ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.sort_order_abc), 0, null, 0, null, false, false, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(a, "abc"), false, null, null, null, null, null, new InvokeStringAction(sortMenuHolder), 260094);
                    ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.sort_order_cba), 0, null, 0, null, false, false, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(a, "cba"), false, null, null, null, null, null, new SortCbaItem(sortMenuHolder), 260094);
                    ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.sort_order_uploaded), 0, null, 0, null, false, true, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(a, "upl"), false, null, null, null, null, null, new SortUploadedItem(sortMenuHolder), 260030);
                    ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.settings_channel_sort_mode_prov), 0, null, 0, null, false, true, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(a, "prov"), false, null, null, null, null, null, new ProviderSelectAction3(sortMenuHolder), 260030);
                    ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.release_date), 0, null, 0, null, false, true, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(a, "year"), false, null, null, null, null, null, new SortYearItem(sortMenuHolder), 260030);
                    String string1 = AppBase.getInstance().getString(R.string.settings_extended);
                    ArrayList<ActionSheet.MenuItem> items = actionSheet.items;
                    // The header is added straight to the items list as a bare MenuItem with only
                    // a title, not through addItem.
                    ActionSheet.MenuItem header = new ActionSheet.MenuItem();
                    header.title = string1;
                    items.add(header);
                    // z starts true and turns false only when posters are off and SIMPLE_CATALOG
                    // is on. In every other combination, the dirs-first entry is added, checked
                    // according to the current AppSettings.dirsFirst value.
                    if (!menuHandler.fragment.posterEnabledLazy.getValue() && AppSettings2.SIMPLE_CATALOG.getBoolean(false)) {
                        z = false;
                    }
                    if (z) {
                        String string2 = AppBase.getInstance().getString(R.string.dirs_should_be_first);
                        AppSettings appSettings = AppSettings.INSTANCE;
                        ActionSheet.addItem(actionSheet, string2, 0, null, 0, null, false, false, null, null, null, null, AppSettings.dirsFirst.get(), false, null, null, null, null, null, new DirsFirstItem(menuHandler), 260094);
                    }
                    // The sheet is shown on the activity of the fragment that owns the menu.
                    actionSheet.show(menuHandler.fragment.requireActivity());
                    return;
                } else {
                    return;
                }
            case 2:
                ActionSheet actionSheet2 = (ActionSheet) this.target;
                kotlin.Pair callback = (kotlin.Pair) this.owner;
                // The sheet is dismissed first. The pair in owner is then wrapped in a
                // PostedAction and sent to the main handler instead of being run directly.
                actionSheet2.dismiss();
                AppGlobals appGlobals = AppGlobals.INSTANCE;
                long longValue = Integer.valueOf(-1).longValue();
                ActionSheet.PostedAction postedAction = new ActionSheet.PostedAction(null, null, null, callback);
                // The delay is the constant -1, so longValue <= 0 holds and the action is posted
                // with no delay; the postDelayed branch applies only to a positive value.
                if (longValue <= 0) {
                    AppGlobals.mainHandler.getValue().post(postedAction);
                    return;
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(postedAction, longValue);
                    return;
                }
            default:
                Activity activity2 = (Activity) this.owner;
                VodInfoDialog vodInfoDialog = (VodInfoDialog) this.target;
                StringDecoder.decode(-3003272485331071292L);
                StringDecoder.decode(-3003272528280744252L);
                // Tries to play the dialog's vod in the owner activity through the repository's
                // browser, passing false for both flags.
                app.events.ChannelBrowser.tryPlayChannel(app.events.ChannelRepository.browser, activity2, vodInfoDialog.vod, false, false, null, 28);
                return;
        }
    }

    public SortMenuClickHandler(Activity activity, VodInfoDialog vodInfoDialog) {
        // Kind 3 reaches the default branch of onClick, which is the VOD play path.
        this.kind = 3;
        this.owner = activity;
        this.target = vodInfoDialog;
    }
}
