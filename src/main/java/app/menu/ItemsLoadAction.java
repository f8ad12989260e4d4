/*
 * Builds the rows for the last step of a menu path and hands them back for display. It runs
 * through AppGlobals.launch, started from showItems, and picks a source by the kind of step: the
 * root lists, a folder's items, one of the switch-driven archive listings, a guide listing for an
 * entry, or the archived programmes of a channel. When the list is built it cancels the progress
 * dialog and posts ShowItemsRunnable with the rows and the item to reselect onto the main handler.
 * It does not write to the presenter's path itself, and it shares the archive index, settings and
 * guide with the presenter.
 */
package app.menu;


import app.channels.Category;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.core.LocaleHelper;
import app.api.CatalogResponse;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.types.EnumValues;
import app.menu.ChannelMenuPresenter.MenuSelection;
import app.player.menu.ProgressDialogHolder;
import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class ItemsLoadAction extends Lambda implements Function0 {

    public final List<MenuSelection> selections;
    public final ChannelMenuPresenter presenter;
    public final ProgressDialogHolder progress;
    public final Object selected;

    @Override
    public final Object invoke() {
        CategoryItem entry;
        // Only the deepest step matters; earlier steps just let onBack walk back up.
        MenuSelection selection = CollectionsKt.lastOrNull(selections);
        ArrayList result = new ArrayList();
        // An empty path means the root, so the root categories and channels are built.
        if (selection == null) {
            presenter.addRootItems(result);
        } else if ((entry = selection.entry) instanceof Category && ((Category) entry).type == 7) {
            Collection items;
            items = ((Category) selection.entry).items;
            // A folder whose items were never set shows an empty list instead of failing.
            if (items == null)
                items = EmptyList.INSTANCE;
            // The TreeSet drops duplicates and sorts the items by their natural order.
            result.addAll(new TreeSet(items));
        } else if (entry instanceof Category) {
            // The Category type goes through EnumValues.ordinal; an ordinal with no case leaves
            // the result empty.
            switch (EnumValues.ordinal(((Category) entry).type)) {
                // Ordinals 3 to 5 build the category list for levels 1, 2 and 3; 3 and 4 reuse the
                // presenter's methods and 5 is built here in the same pattern.
                case 3:
                    presenter.addFirstLevelItems(result);
                    break;
                case 4:
                    presenter.addSecondLevelItems(result);
                    break;
                case 5:
                    EventGroups events = ArchiveIndex.INSTANCE.forLevel(3);
                    result.add(new Category(22, null, null, 6));
                    if (AppSettings2.countKey.getInt(false) >= 0)
                        result.add(new Category(25, null, null, 6));
                    if (!events.genres.isEmpty()) {
                        Category category = new Category(10, null, null, 6);
                        category.addItems(events.genres.values());
                        result.add(category);
                    }
                    if (!events.providers.isEmpty()) {
                        Category category = new Category(13, null, null, 6);
                        category.addItems(events.providers.values());
                        result.add(category);
                    }
                    if (!events.countries.isEmpty()) {
                        Category category = new Category(16, null, null, 6);
                        category.addItems(events.countries.values());
                        result.add(category);
                    }
                    if (!events.languages.isEmpty()) {
                        Category category = new Category(19, null, null, 6);
                        category.addItems(events.languages.values());
                        result.add(category);
                    }
                    break;
                // Each following group of three cases calls one row builder with levels 1, 2 and 3
                // in turn.
                case 7:
                    result.addAll(ChannelMenuPresenter.buildBRows(presenter, 1));
                    break;
                case 8:
                    result.addAll(ChannelMenuPresenter.buildBRows(presenter, 2));
                    break;
                case 9:
                    result.addAll(ChannelMenuPresenter.buildBRows(presenter, 3));
                    break;
                case 10:
                    result.addAll(ChannelMenuPresenter.buildCRows(presenter, 1));
                    break;
                case 11:
                    result.addAll(ChannelMenuPresenter.buildCRows(presenter, 2));
                    break;
                case 12:
                    result.addAll(ChannelMenuPresenter.buildCRows(presenter, 3));
                    break;
                case 13:
                    result.addAll(ChannelMenuPresenter.buildDescriptorRows(presenter, 1));
                    break;
                case 14:
                    result.addAll(ChannelMenuPresenter.buildDescriptorRows(presenter, 2));
                    break;
                case 15:
                    result.addAll(ChannelMenuPresenter.buildDescriptorRows(presenter, 3));
                    break;
                case 16:
                    result.addAll(ChannelMenuPresenter.buildERows(presenter, 1));
                    break;
                case 17:
                    result.addAll(ChannelMenuPresenter.buildERows(presenter, 2));
                    break;
                case 18:
                    result.addAll(ChannelMenuPresenter.buildERows(presenter, 3));
                    break;
                case 19:
                    result.addAll(ChannelMenuPresenter.buildSetRows(presenter, 1));
                    break;
                case 20:
                    result.addAll(ChannelMenuPresenter.buildSetRows(presenter, 2));
                    break;
                case 21:
                    result.addAll(ChannelMenuPresenter.buildSetRows(presenter, 3));
                    break;
                case 22:
                    result.addAll(ChannelMenuPresenter.buildRecentRows(presenter, 1));
                    break;
                case 23:
                    result.addAll(ChannelMenuPresenter.buildRecentRows(presenter, 2));
                    break;
                case 24:
                    result.addAll(ChannelMenuPresenter.buildRecentRows(presenter, 3));
                    break;
                // Every entry of the archive index, with no grouping.
                case 25:
                    result.addAll(ArchiveIndex.INSTANCE.allEntries());
                    break;
                // Turns filtered catalogue entries into programmes for channels found in the
                // guide.
                case 26:
                                        ArrayList programmes = new ArrayList();
                    // The flag is true only when the options setting is enabled and the cached
                    // boolean is false. The cache is filled from childModeEnabled on first use and
                    // then reused.
                    boolean flag = false;
                    if (AppSettings2.options.isEnabled()) {
                        if (!(LocaleHelper.cachedRtl != null
                                ? LocaleHelper.cachedRtl
                                : (LocaleHelper.cachedRtl = AppSettings2.childModeEnabled.getBoolean(false))).booleanValue())
                            flag = true;
                    }
                    // filterEntries is given the two byte values 1 and 2; each result is read as a
                    // CatalogResponse.Entry.
                    Iterator iterator = ((List) AppUtils.INSTANCE.filterEntries(
                            Arrays.asList(new Byte[]{ (byte) 1, (byte) 2 }))).iterator();
                    while (iterator.hasNext()) {
                        CatalogResponse.Entry record = (CatalogResponse.Entry) iterator.next();
                        ChannelRepository repoHolder = ChannelRepository.INSTANCE;
                        // An entry whose channel id is not found in the guide gives null and is
                        // skipped.
                        Channel channel = ChannelGuide.findProgram$default(
                                ChannelRepository.guide, record.target.channelId, null, 2);
                        // With the flag true every found channel passes this test; with it false
                        // only channels whose isAdultAllowed() is false pass. The start must also
                        // be later than the channel's remainingMillis().
                        if (channel != null && (flag || !channel.isAdultAllowed()) &&
                                record.target.start > channel.remainingMillis()) {
                            long endSeconds = record.target.end;
                            AppGlobals appGlobals = AppGlobals.INSTANCE;
                            // Only entries whose end is before the current time plus the app's
                            // time offset are kept.
                            if (endSeconds < System.currentTimeMillis() + AppGlobals.timeOffset)
                                programmes.add(new Programme(record.target));
                        }
                    }
                    result.addAll(programmes);
                    break;
            }
        } else if (entry != null) {
            ChannelRepository repoHolder = ChannelRepository.INSTANCE;
            result.addAll(ChannelGuide.listPrograms$default(ChannelRepository.guide, entry,
                    true, false, false, false, 28));
        } else if (selection.folder != null) {
            Channel channel = selection.folder;
            List channels = ArchiveIndex.INSTANCE.channelsFor(channel);
            result.addAll(presenter.groupByKey(channels, ItemIdSelector.INSTANCE));
        }
        // The progress dialog is closed before the rows are posted, so it does not stay over the
        // new list.
        progress.cancel();
        AppGlobals globals = AppGlobals.INSTANCE;
        // A delay of -1 means post without waiting.
        long delay = Integer.valueOf(-1).longValue();
        ShowItemsRunnable runnable = new ShowItemsRunnable(null, null, null, presenter, result, selected);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
        }
        return Unit.INSTANCE;
    }

    public ItemsLoadAction(List<MenuSelection> selections1, ChannelMenuPresenter presenter1, ProgressDialogHolder progress1, Object selected1) {
        super(0);
        this.selections = selections1;
        this.presenter = presenter1;
        this.progress = progress1;
        this.selected = selected1;
    }
}
