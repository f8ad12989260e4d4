package app.player.menu;

import android.app.Activity;
import android.content.Context;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import java.util.ArrayList;
import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels3.ChannelMenu;
import app.channels3.ChannelOpener;
import app.common.AppGlobals;
import app.core.TextFormat;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.widget.MenuPanel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import wl.ukrainske.tv.R;

/**
 * The channel list of ChannelBrowseWidget, shown in a ListWDesc. It walks three levels: the
 * categories (selection null, null), the channels of a category (category, null) and, when
 * withProgrammes is set, the programmes of a channel (category, channel). Lists are worked out off
 * the main thread (PostListUpdateAction) and bound by DelayedTask. Picking a channel hands it to
 * onChannelPicked, picking a programme to onProgrammePicked with the position to start at.
 */
public final class ChannelListModel {
    /** The programme on air per channel name, with the time it was looked up. */
    public static final LruCache<String, Pair<Long, Programme>> CACHE = new LruCache<>(500);
    /** The programme lists per channel name; cleared whenever a pick may change what plays. */
    public static final LruCache<String, List<Programme>> previewCache = new LruCache<>(20);
    /** How long an entry of CACHE stays valid: one minute. */
    public static final long CACHE_MILLIS = 60000L;

    public final Activity activity;
    public final Context context;
    public final ListWDesc view;
    public final boolean withProgrammes;
    public final Function2<CategoryItem, Channel, Unit> onChannelPicked;
    public final Function4 onProgrammePicked;
    public final Function0<Unit> onClose;
    public final ShowDescriptionView descriptionView;
    /** The channel that plays when the list opens; its row is highlighted. */
    public final Channel playing;
    /** The time shift (time warp) in hours that live picks of archived channels start behind. */
    public final Lazy<Integer> timeShiftHours = LazyKt.lazy(() -> AppSettings2.timeWarp.getInt(false));
    /** With preview mode the first tap on a channel previews it and the second plays it. */
    public final Lazy<Boolean> previewMode = LazyKt.lazy(() -> AppSettings2.previewFeatureSetting.getBoolean(false));
    /** In single category mode every channel is listed under the "all" category. */
    public final Lazy<Boolean> showAll = LazyKt.lazy(() -> AppSettings2.SINGLE_CATEGORY_MODE.getBoolean(false));
    /** The normal and the highlight text colours of the theme. */
    public final Lazy<Pair<Integer, Integer>> colors = LazyKt.lazy(new ColorPairLoader(this));
    public Pair<CategoryItem, Channel> selection = new Pair<>(null, null);
    public Channel previewChannel;
    public final ListWidget listWidget;

    public ChannelListModel(Activity activity, ListWDesc view, boolean withProgrammes, CategoryItem group, Channel channel,
            Object selection, Function2<CategoryItem, Channel, Unit> onChannelPicked, Function4 onProgrammePicked, Function0<Unit> onClose) {
        this.activity = activity;
        this.context = activity;
        this.view = view;
        this.withProgrammes = withProgrammes && onProgrammePicked != null;
        this.onChannelPicked = onChannelPicked;
        this.onProgrammePicked = onProgrammePicked;
        this.onClose = onClose;
        this.descriptionView = view.descriptionView;
        this.playing = channel;
        this.listWidget = new ListWidget();
        view.listView.setOnKeyInterceptListener(this::onKey);
        // Without the programme level a given channel is only the row to select.
        Object key = selection;
        Channel open = channel;
        if (!this.withProgrammes && channel != null) {
            key = selection != null ? selection : channel;
            open = null;
        }
        update(this, group, open, key, true, null, 16);
    }

    /**
     * Shows the list for category and channel and selects key in it, then hands key to onResult when
     * it is listed. Mask bits pick the defaults: 1 no category, 2 no channel, 4 no key, 8 no
     * keepPosition (an empty category then shows an empty list instead of the categories), 16 no
     * onResult.
     */
    public static void update(ChannelListModel model, CategoryItem category, Channel channel, Object key, boolean keepPosition,
            Function1 onResult, int mask) {
        CategoryItem group = (mask & 1) != 0 ? null : category;
        Channel host = (mask & 2) != 0 ? null : channel;
        Object selected = (mask & 4) != 0 ? null : key;
        boolean keep = (mask & 8) == 0 && keepPosition;
        Function1 callback = (mask & 16) != 0 ? null : onResult;
        // The spinner shows only when the list takes longer than 333 ms.
        ProgressDialogHolder progress = new ProgressDialogHolder(model.activity, 0L, 2);
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new PostListUpdateAction(model, host, group, keep, progress, selected, callback), 1);
    }

    /** The programme level: the programmes of the channel, from its archive start to a day ahead. */
    public final List<?> channelsFor(Channel channel) {
        List<Programme> cached = previewCache.get(channel.name);
        if (cached != null) {
            return cached;
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        long from = channel.adult ? Math.min(channel.remainingMillis(), now) : now - 3600000L;
        ArrayList<Programme> programmes = new ArrayList<>();
        ChannelRepository.loader.fillProgrammes(programmes, channel, from, now + 24L * 3600000L, false);
        previewCache.put(channel.name, programmes);
        return programmes;
    }

    /** The channel level: the channels of the category. */
    public final List<?> channelsIn(CategoryItem category) {
        return ChannelGuide.listPrograms$default(ChannelRepository.guide, category, false, false, false, false, 30);
    }

    /** The top level: the visible categories. */
    public final List<?> allChannels() {
        return ChannelRepository.guide.listVisibleCategories();
    }

    /**
     * A long press on a channel opens the channel editor; an edit draws the open category again
     * with the channel selected (the categories when it is left empty).
     */
    public final boolean handleLongPress(Channel channel) {
        ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, channel, this.activity, () -> {
            update(this, this.selection.getFirst(), null, channel, true, null, 18);
            return Unit.INSTANCE;
        }, null, null, 24);
        return true;
    }

    /** A long press on a category opens its menu; afterwards the categories are listed again. */
    public final boolean handleLongClick(CategoryItem category) {
        ChannelOpener.INSTANCE.show(category, this.activity, new RefreshAction3(this), new ResultHandler(this));
        return true;
    }

    /**
     * Back and left go up one level, and close the list at the top; right on a channel opens its
     * programmes.
     */
    public final boolean onKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean back = keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE;
        boolean left = keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
        if (!back && !left && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        CategoryItem category = this.selection.getFirst();
        Channel channel = this.selection.getSecond();
        Object current = this.listWidget.panel.current();
        if (!back && !left) {
            if (!this.withProgrammes || !(current instanceof Channel)) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                update(this, category, (Channel) current, null, false, null, 28);
            }
            return true;
        }
        if (channel == null && (category == null || this.showAll.getValue())) {
            if (left) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                new SheetCloseAction(this).invoke();
            }
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (channel != null) {
                update(this, category, null, channel, true, null, 16);
            } else {
                update(this, null, null, category, false, null, 26);
            }
        }
        return true;
    }

    /** A row of the list; key is the code and number of the channel it shows, else null. */
    public static final class Listener extends Presenter.ViewHolder {
        public final ChannelIconView icon;
        public final TextView title;
        public final TextView details;
        public String key;

        public Listener(View view) {
            super(view);
            this.icon = (ChannelIconView) view.findViewById(R.id.menu_item_icon);
            this.title = (TextView) view.findViewById(R.id.menu_item_title);
            this.details = (TextView) view.findViewById(R.id.menu_item_details);
        }
    }

    /** Brings a channel row up to date once its programme on air is known. */
    public interface Updater {
        void update(Listener row, Channel channel);
    }

    /** The list itself: a panel over the ListWDesc's list view. */
    public final class ListWidget implements Updater {
        public final MenuPanel<Object> panel;

        public ListWidget() {
            this.panel = new MenuPanel<>(view.listView, new RowPresenter(), null, null, new ShowDescriptionUpdater(ChannelListModel.this),
                    null, 0, false, true, null, 0, 0, 576);
        }

        /** Shows items for the level of category and channel and selects key, else what is on air, else the first. */
        public final void bind(CategoryItem category, Channel channel, Object key, List items) {
            String title;
            if (channel != null) {
                title = channel.getDisplayName();
            } else if (category != null) {
                title = category.title;
            } else {
                title = AppBase.getInstance().getString(R.string.player_menu_select_channel_title);
            }
            view.titleView.setText(title);
            this.panel.setItems(items);
            Object target = key;
            if (target == null || !items.contains(target)) {
                long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                target = items.isEmpty() ? null : items.get(0);
                for (Object item : items) {
                    if (item instanceof Programme && ((Programme) item).getStartMillis() <= now && now < ((Programme) item).getEndMillis()
                            || Intrinsics.areEqual(item, playing)) {
                        target = item;
                        break;
                    }
                }
            }
            if (target != null) {
                this.panel.selectItem(target, null);
            }
            this.panel.view.requestFocus();
        }

        @Override
        public void update(Listener row, Channel channel) {
            Pair<Long, Programme> cached = CACHE.get(channel.name);
            Programme current = cached != null ? cached.getSecond() : null;
            row.details.setText(current != null ? current.getDisplayTitle() : "");
        }
    }

    /** Binds categories, channels and programmes into player_menu_item_row rows. */
    public final class RowPresenter extends Presenter {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_menu_item_row, parent, false);
            row.setFocusable(true);
            row.setFocusableInTouchMode(true);
            row.setClickable(true);
            return new Listener(row);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            Listener row = (Listener) viewHolder;
            row.key = null;
            row.view.setOnLongClickListener(null);
            int normal = colors.getValue().getFirst();
            row.title.setTextColor(normal);
            if (item instanceof CategoryItem) {
                CategoryItem category = (CategoryItem) item;
                row.icon.setIcon(IconValue.FOLDER);
                row.title.setText(category.title);
                row.details.setText("");
                Ref.ObjectRef<Channel> keep = new Ref.ObjectRef<>();
                keep.element = playing;
                row.view.setOnClickListener(new ProviderClickListener(ChannelListModel.this, category, null, keep));
                row.view.setOnLongClickListener(new ProviderLongClickListener(ChannelListModel.this, category));
            } else if (item instanceof Channel) {
                Channel channel = (Channel) item;
                row.icon.setChannel(channel);
                row.title.setText(channel.getDisplayName());
                if (Intrinsics.areEqual(channel, playing)) {
                    row.title.setTextColor(colors.getValue().getSecond());
                }
                row.key = channel.code + channel.number;
                Pair<Long, Programme> cached = CACHE.get(channel.name);
                Ref.ObjectRef<Programme> programme = new Ref.ObjectRef<>();
                programme.element = cached != null ? cached.getSecond() : null;
                listWidget.update(row, channel);
                // A missing or old entry is looked up again off the main thread; the row follows
                // when it still shows this channel.
                if (cached == null || cached.getFirst() + CACHE_MILLIS < System.currentTimeMillis() + AppGlobals.timeOffset) {
                    AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new CacheRefreshTask(ChannelListModel.this, channel, row, listWidget), 1);
                }
                row.view.setOnClickListener(new ShowChannelClickListener(ChannelListModel.this, channel, programme, selection.getFirst()));
                row.view.setOnLongClickListener(new ItemLongClickListener(ChannelListModel.this, channel));
            } else if (item instanceof Programme) {
                Programme programme = (Programme) item;
                long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                boolean onAir = programme.getStartMillis() <= now && now < programme.getEndMillis();
                row.icon.setIcon(programme.getStartMillis() > now ? IconValue.CLOCK_START : IconValue.PLAY_CIRCLE);
                row.title.setText(TextFormat.formatTime(programme.getStartMillis()) + " " + programme.getDisplayTitle());
                if (onAir) {
                    row.title.setTextColor(colors.getValue().getSecond());
                }
                row.details.setText(TextFormat.formatDate(programme.getStartMillis()));
                row.view.setOnClickListener(new ArchiveShowClickListener(ChannelListModel.this, programme));
            }
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
            ((Listener) viewHolder).key = null;
        }
    }
}
