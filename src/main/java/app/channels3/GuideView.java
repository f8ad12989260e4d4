/*
 * Draws a programme guide for one category: a vertical list of channel rows, each holding a
 * horizontal row of programme blocks sized by time, above a ruler of dividers, time labels and a
 * now marker in timelineContainer. The adapters, click listeners and shift sheet share
 * timelineStart, timelineEnd and selectedChannel, and only rebuildTimeline moves the window.
 * Binding a channel row makes a fresh ProgramRowAdapter and schedules a ChannelEpgLoader that
 * posts the programmes back to the main thread. The constructor's setChannel call loads no
 * channels, so the list is first filled by the TimelineUpdater that rebuildTimeline posts.
 */
package app.channels3;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.ui.LinearHorLMNoScroll;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

import app.analytics.Analytics;
import app.common.AppGlobals;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.core.TextFormat;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.internal.Intrinsics;
import app.player.ClickDispatcher;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.player.Helpers;
import kotlin.LazyKt;
import app.util.RandomUtils;
import app.util.AppUtils;
import wl.ukrainske.tv.R;

public final class GuideView {
    public final Activity activity;
    public final LayoutInflater inflater;
    public final TextView titleView;
    public final FrameLayout timelineContainer;

    /**
     * Invoked by ChannelClickAction with a row's channel and the selected category when a channel
     * row's root is clicked.
     */
    public final Function2<Channel, CategoryItem, Unit> onProgramClick;
    /**
     * Invoked by ProgramClickAction with the programme, its row's channel and the selected
     * category on a plain click of a programme block.
     */
    public final Function3<Programme, Channel, CategoryItem, Unit> onProgramLongClick;
    /**
     * Invoked by ProgramKeyListener with the programme when MENU or INFO is pressed on its block.
     */
    public final Function1<Programme, Unit> onChannelClick;
    public final ChannelRowAdapter channelAdapter;

    /**
     * Left edge of the visible window, on the clock of System.currentTimeMillis() plus
     * AppGlobals.timeOffset; each ProgramRowAdapter copies it when its row is bound.
     */
    public long timelineStart;
    /**
     * Right edge of the window; ChannelEpgLoader reads it at load time as the end of its programme
     * query.
     */
    public long timelineEnd;
    /**
     * The shown category, set by setChannel and read by the click listeners at click time and by
     * TimelineUpdater.
     */
    public CategoryItem selectedChannel;

    /**
     * These pixel sizes and the line colour are computed on the first getValue and reused by every
     * rebuild and bind; startOffset is the ruler's left margin before the first column.
     */
    public final Lazy<Integer> startOffset;
    public final Lazy<Integer> columnWidth;
    public final Lazy<Integer> lineColor;

    public GuideView(Activity activity, RecyclerView channelList, TextView titleView, FrameLayout timelineContainer,
                     View headerView, CategoryItem initialChannel,
                     Function2<? super Channel, ? super CategoryItem, Unit> onProgramClick,
                     Function3<? super Programme, ? super Channel, ? super CategoryItem, Unit> onProgramLongClick,
                     Function1<? super Programme, Unit> onChannelClick) {
        this.activity = activity;
        this.titleView = titleView;
        this.timelineContainer = timelineContainer;
        this.onProgramClick = (Function2<Channel, CategoryItem, Unit>) onProgramClick;
        this.onProgramLongClick = (Function3<Programme, Channel, CategoryItem, Unit>) onProgramLongClick;
        this.onChannelClick = (Function1<Programme, Unit>) onChannelClick;

        // The offset clock is rounded down to a whole multiple of RandomUtils.hours(1): with a
        // unit of 100 and a clock of 250, currentHour is 2 and the window starts at 200.
        long hourBase = RandomUtils.hours(1);
        long currentHour = (System.currentTimeMillis() + AppGlobals.timeOffset) / hourBase;
        timelineStart = hourBase * currentHour;
        // The end is derived from the start with Helpers.addDeltaAlt, the same helper
        // rebuildTimeline uses to shift both edges.
        timelineEnd = Helpers.addDeltaAlt(6, timelineStart);

        inflater = LayoutInflater.from(activity);

        startOffset = LazyKt.lazy(StartOffsetDp.INSTANCE);
        columnWidth = LazyKt.lazy(ColumnWidthDp.INSTANCE);

        // Resolves the theme's light background colour for the timeline lines
        final class LineColorLambda extends Lambda implements Function0 {
            LineColorLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true, attribute references are followed, so data holds the
                // final colour value rather than a reference.
                GuideView.this.activity.getTheme().resolveAttribute(R.attr.bg_light, typedValue, true);
                return typedValue.data;
            }
        }
        lineColor = LazyKt.lazy(new LineColorLambda());

        // DialogClickListener keeps only the guide; its second argument is not stored.
        headerView.findViewById(R.id.tv_guide_shift).setOnClickListener(new DialogClickListener(this, 1));

        // Orientation 1 is vertical and not reversed, so channel rows stack top to bottom.
        channelList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        channelAdapter = new ChannelRowAdapter();
        channelList.setAdapter(channelAdapter);

        // With skipAnalytics true this only sets selectedChannel and the title; nothing is
        // recorded and no channels are loaded here. A null initial category falls back to
        // AppUtils.selectDefaultChannel(true).
        setChannel(initialChannel != null ? initialChannel : AppUtils.selectDefaultChannel(true), true);

        titleView.requestFocus();
        titleView.setOnClickListener(new ClickDispatcher(this, 2));

        // Draws the ruler and posts the TimelineUpdater that first fills the channel list.
        rebuildTimeline(0);
    }

    /**
     * Makes channel the shown category and puts its title in titleView; channel must not be null,
     * since its title is read. When skipAnalytics is false it also records the title under
     * analytics key 117, replaces the channel list with listPrograms for the category and notifies
     * the adapter so every row rebinds.
     */
    public final void setChannel(CategoryItem channel, boolean skipAnalytics) {
        selectedChannel = channel;
        if (!skipAnalytics) {
            Analytics.INSTANCE.put("117", channel.title);
        }
        titleView.setText(channel.title);
        if (!skipAnalytics) {
            List<Channel> programs = ChannelGuide.listPrograms$default(ChannelRepository.guide, channel,
                    false, false, false, false, 30);
            channelAdapter.channels = programs;
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for one channel's row of programme blocks. A new one is made for every channel-row
     * bind, holding the guide's timelineStart at that moment, and its programs list stays empty
     * until ChannelEpgLoader fills it on the main thread.
     */
    public final class ProgramRowAdapter extends RecyclerView.Adapter {
        public final Activity activity;
        public final LayoutInflater inflater;
        public final ArrayList<Programme> programs;
        public final long startTime;
        public final Function2<Channel, CategoryItem, Unit> onProgramClick;
        public final Function3<Programme, Channel, CategoryItem, Unit> onProgramLongClick;
        public final Function1<Programme, Unit> onChannelClick;
        /** The channel of the row, set when the row is bound. */
        public Channel channel;

        public ProgramRowAdapter(Activity activity, long startTime,
                                 Function2<? super Channel, ? super CategoryItem, Unit> onProgramClick,
                                 Function3<? super Programme, ? super Channel, ? super CategoryItem, Unit> onProgramLongClick,
                                 Function1<? super Programme, Unit> onChannelClick,
                                 LayoutInflater inflater) {
            this.activity = activity;
            this.startTime = startTime;
            this.onProgramClick = (Function2<Channel, CategoryItem, Unit>) onProgramClick;
            this.onProgramLongClick = (Function3<Programme, Channel, CategoryItem, Unit>) onProgramLongClick;
            this.onChannelClick = (Function1<Programme, Unit>) onChannelClick;
            this.inflater = inflater;
            this.programs = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return programs.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProgramHolder h = (ProgramHolder) holder;
            Programme program = programs.get(position);

            // A block is columnWidth pixels per RandomUtils.hours(1) of duration. For example, a
            // 400 px column and a programme 1.5 of that unit long give 600 px.
            ViewGroup.MarginLayoutParams mlp = (RecyclerView.LayoutParams) h.itemRoot.getLayoutParams();

            // The first block is clipped or stretched to begin at the left edge. A programme that
            // started before the window counts only from startTime: with a 400 px column, a block
            // running from half a unit before startTime to one unit after it gets 400 px.
            if (position == 0 && startTime > program.getStartMillis()) {
                long duration = program.getEndMillis() - startTime;
                mlp.width = (int) ((columnWidth.getValue().longValue() * duration) / RandomUtils.hours(1));
            } else if (position == 0 && startTime < program.getStartMillis()) {
                // A first programme that starts after startTime also takes the gap before it, so
                // its block begins at the left edge: a quarter-unit gap and a one-unit programme
                // make 500 px with a 400 px column.
                long duration = program.durationMillis() + (program.getStartMillis() - startTime);
                mlp.width = (int) ((columnWidth.getValue().longValue() * duration) / RandomUtils.hours(1));
            } else {
                // Later blocks, and a first block starting exactly at startTime, use their own
                // duration; blocks sit side by side, so a gap between two programmes is not drawn.
                long duration = program.durationMillis();
                mlp.width = (int) ((columnWidth.getValue().longValue() * duration) / RandomUtils.hours(1));
            }
            h.itemRoot.setLayoutParams(mlp);

            // Already finished programmes within the first hour of the visible window are shown blank
            boolean missed = false;
            // The test is on the current time, not on the programme: an ended programme is blanked
            // only while now lies between startTime and Helpers.addDeltaAlt(1, startTime). After
            // the window is shifted away from now, ended programmes keep their titles.
            if (program.getEndMillis() < System.currentTimeMillis() + AppGlobals.timeOffset) {
                long oneHour = Helpers.addDeltaAlt(1, startTime);
                long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                if (startTime <= now && now <= oneHour) {
                    missed = true;
                }
            }

            if (missed) {
                h.titleView.setText("");
            } else {
                h.titleView.setText(program.getDisplayTitle());
            }

            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            long start = program.getStartMillis();
            // For the programme airing now the progress bar covers the elapsed part, the block
            // width less the remaining time in pixels: a 400 px block with a quarter unit left
            // gives 400 − 100 = 300 px. On a stretched first block the leading gap counts as
            // elapsed too. Visibility 0 shows the bar and 8 removes it from layout.
            if (now <= program.getEndMillis() && start <= now) {
                h.progressBar.setVisibility(0);
                ViewGroup.LayoutParams lp = h.progressBar.getLayoutParams();
                int total = mlp.width;
                long remaining = program.getEndMillis() - (System.currentTimeMillis() + AppGlobals.timeOffset);
                lp.width = total - (int) ((columnWidth.getValue().longValue() * remaining) / RandomUtils.hours(1));
                h.progressBar.setLayoutParams(lp);
            } else {
                h.progressBar.setVisibility(8);
            }

            // Blanked programmes get no click or key listener here.
            if (!missed) {
                h.itemRoot.setOnClickListener(new ProgramClickAction(program, this, GuideView.this));
                h.itemRoot.setOnKeyListener(new ProgramKeyListener(program, this));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the view itself.
            View view = inflater.inflate(R.layout.tv_guide_item_epg, parent, false);
            return new ProgramHolder(view);
        }
    }

    /**
     * Adapter for the vertical channel list. channels starts empty and is replaced whole by
     * setChannel and TimelineUpdater, each followed by notifyDataSetChanged.
     */
    public final class ChannelRowAdapter extends RecyclerView.Adapter {
        public List<Channel> channels = CollectionsKt.emptyList();

        public ChannelRowAdapter() {
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChannelRowHolder h = (ChannelRowHolder) holder;
            Channel channel = channels.get(position);

            // The row's tag holds a number that is handed on to the EPG loader
            Object tag = h.itemView.getTag();
            // A missing or non-numeric tag gives 0, and the number is written back as a string, so
            // after the first bind the tag holds a plain number that this method never changes.
            Integer parsed = tag != null ? StringsKt.toIntOrNull(tag.toString()) : null;
            int epgDepth = parsed != null ? parsed : 0;
            h.itemView.setTag(String.valueOf(epgDepth));

            // ChannelClickAction ignores its third argument.
            h.root.setOnClickListener(new ChannelClickAction(channel, GuideView.this, 0));
            h.channelIcon.setChannel(channel);
            h.titleView.setText(channel.getDisplayName());
            // The marker is shown only for channels whose adult flag is set.
            h.archiveMarker.setVisibility(channel.adult ? 0 : 8);

            // A fresh adapter per bind takes the current timelineStart, so a row rebound after a
            // shift uses the new window. Installing it also makes any earlier load for this holder
            // fail the adapter check in ChannelEpgLoader.
            ProgramRowAdapter rowAdapter = new ProgramRowAdapter(
                    activity, timelineStart,
                    onProgramClick, onProgramLongClick, onChannelClick, inflater);
            rowAdapter.channel = channel;
            h.itemsView.setAdapter(rowAdapter);
            h.itemsView.setLayoutManager(new LinearHorLMNoScroll(activity));

            // Loading is handed to ChannelRepository.schedule together with the row's holder and
            // adapter; the loader later posts its result to the main handler.
            ChannelRepository.INSTANCE.schedule(10, new ChannelEpgLoader(channel, GuideView.this, epgDepth, h, rowAdapter));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.tv_guide_item, parent, false);
            return new ChannelRowHolder(view);
        }
    }

    /**
     * Moves the window by deltaHours through Helpers.addDeltaAlt and redraws the ruler. Each call
     * first removes every child tagged "dynamic", then adds seven dividers, seven labels and,
     * while now is inside the window, one marker, so repeated calls don't pile up views; untagged
     * children of the container stay. It ends by posting TimelineUpdater, which reloads the
     * channel list so rows rebind to the new window.
     */
    public final void rebuildTimeline(int deltaHours) {
        int i;
        ArrayList<View> toRemove = new ArrayList<>();
        // Children are collected first and removed afterwards, since removing while walking by
        // index would shift later children down and skip some.
        for (i = 0; i < timelineContainer.getChildCount(); i++) {
            View child = timelineContainer.getChildAt(i);
            if (Intrinsics.areEqual(child.getTag(), "dynamic")) {
                toRemove.add(child);
            }
        }
        for (View child : toRemove) {
            timelineContainer.removeView(child);
        }

        timelineStart = Helpers.addDeltaAlt(deltaHours, timelineStart);
        timelineEnd = Helpers.addDeltaAlt(deltaHours, timelineEnd);

        // Column i starts at startOffset + columnWidth × i: with startOffset 340 and columnWidth
        // 400, divider 2 sits at 1140 px and its label 10 px further, at 1150.
        for (i = 0; i < 7; i++) {
            View divider = new View(activity);
            // 1 px wide and full container height, as -1 is MATCH_PARENT; the low alpha keeps the
            // line faint.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, -1);
            lp.setMarginStart(startOffset.getValue().intValue() + columnWidth.getValue().intValue() * i);
            divider.setBackgroundColor(lineColor.getValue().intValue());
            divider.setAlpha(0.2f);
            divider.setTag("dynamic");
            timelineContainer.addView(divider, lp);

            TextView label = new TextView(activity);
            // -2 is WRAP_CONTENT; the label stays on one line, squeezed to 80% width and
            // ellipsized at the end.
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(-2, -2);
            llp.setMarginStart(startOffset.getValue().intValue() + columnWidth.getValue().intValue() * i + 10);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setTextScaleX(0.8f);
            // Label i shows timelineStart plus RandomUtils.hours(i).
            long hourOffset = timelineStart + RandomUtils.hours(Integer.valueOf(i));
            label.setText(TextFormat.formatTime(hourOffset));
            label.setSingleLine(true);
            label.setTag("dynamic");
            timelineContainer.addView(label, llp);
        }

        // Marker for the current time when it falls inside the visible window
        long nowMs = System.currentTimeMillis() + AppGlobals.timeOffset;
        if (timelineStart <= nowMs && nowMs <= timelineEnd) {
            View indicator = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(3, -1);
            long offsetMs = startOffset.getValue().longValue();
            // The marker sits at the elapsed time scaled like the blocks, plus the margin;
            // offsetMs holds startOffset's pixel value. Half a unit elapsed with columnWidth 400
            // and startOffset 340 gives 540 px.
            long elapsed = (System.currentTimeMillis() + AppGlobals.timeOffset) - timelineStart;
            lp.setMarginStart((int) (columnWidth.getValue().longValue() * elapsed / RandomUtils.hours(1) + offsetMs));
            indicator.setBackgroundColor(lineColor.getValue().intValue());
            indicator.setAlpha(0.8f);
            indicator.setTag("dynamic");
            timelineContainer.addView(indicator, lp);
        }

        // intervalSec is -1 here, so the updater is posted to the main handler at once.
        Integer intervalSec = -1;
        Runnable updater = new TimelineUpdater(null, null, null, GuideView.this);
        long intervalMs = intervalSec.longValue();
        if (intervalMs <= 0) {
            AppGlobals.mainHandler.getValue().post(updater);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(updater, intervalMs);
        }
    }

    /**
     * Views of one programme block, looked up once per created view.
     */
    public static final class ProgramHolder extends RecyclerView.ViewHolder {
        public final View itemRoot;
        public final TextView titleView;
        public final View progressBar;

        public ProgramHolder(View view) {
            super(view);
            itemRoot = view;
            progressBar = view.findViewById(R.id.tv_guide_item_epg_progress);
            titleView = (TextView) view.findViewById(R.id.tv_guide_item_epg_title);
        }
    }

    /**
     * Views of one channel row, looked up once; itemsView hosts the row's ProgramRowAdapter.
     */
    public static final class ChannelRowHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ChannelIconView channelIcon;
        public final TextView titleView;
        public final RecyclerView itemsView;
        public final MaterialIconView archiveMarker;

        public ChannelRowHolder(View view) {
            super(view);
            root = view.findViewById(R.id.tv_guide_item_root);
            channelIcon = (ChannelIconView) view.findViewById(R.id.tv_guide_item_icon);
            titleView = (TextView) view.findViewById(R.id.tv_guide_item_title);
            itemsView = (RecyclerView) view.findViewById(R.id.tv_guide_item_items);
            archiveMarker = (MaterialIconView) view.findViewById(R.id.channel_marker_archive);
        }
    }

    /** The shift button: a sheet moving the window back or forward by hours, or to now. */
    public static final class DialogClickListener implements View.OnClickListener {
        public final GuideView guide;

        public DialogClickListener(GuideView guide, int kind) {
            this.guide = guide;
        }

        @Override
        public void onClick(View view) {
            // Every item's action is a TimelineRebuildAction, so a pick shifts the window and
            // redraws through rebuildTimeline.
            ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.hours), null, false, 6);
            // Four fixed shifts; each label is the absolute value after a sign chosen by delta >
            // 0.
            for (int delta : new int[]{-24, -6, 6, 24}) {
                ActionSheet.addItem(sheet, (delta > 0 ? "+" : "\u2212") + Math.abs(delta), 0, null, 0, null, false, false, null, null, null, null,
                        null, false, null, null, null, null, null, new TimelineRebuildAction(guide, delta), 0);
            }
            // Back to the hour of the present time.
            long now = (System.currentTimeMillis() + AppGlobals.timeOffset) / RandomUtils.hours(1) * RandomUtils.hours(1);
            // Units from the window start back to now's hour: with the start at unit 5 and now at
            // unit 2, toNow is -3, and rebuilding with it brings the window back to now. The item
            // is labelled with now's time.
            int toNow = (int) ((now - guide.timelineStart) / RandomUtils.hours(1));
            ActionSheet.addItem(sheet, TextFormat.formatTime(now), 0, null, 0, null, false, false, null, null, null, null,
                    null, false, null, null, null, null, null, new TimelineRebuildAction(guide, toNow), 0);
            sheet.show(guide.activity);
        }
    }

    /** A programme picked: it goes to the programme callback with its channel and category. */
    public static final class ProgramClickAction implements View.OnClickListener {
        public final Programme program;
        public final ProgramRowAdapter row;
        public final GuideView guide;

        public ProgramClickAction(Programme program, ProgramRowAdapter row, GuideView guide) {
            this.program = program;
            this.row = row;
            this.guide = guide;
        }

        @Override
        public void onClick(View view) {
            // selectedChannel is read at click time, so it is the category shown now rather than
            // at bind time.
            row.onProgramLongClick.invoke(program, row.channel, guide.selectedChannel);
        }
    }

    /** The menu or info key on a programme opens its details. */
    public static final class ProgramKeyListener implements View.OnKeyListener {
        public final Programme program;
        public final ProgramRowAdapter row;

        public ProgramKeyListener(Programme program, ProgramRowAdapter row) {
            this.program = program;
            this.row = row;
        }

        @Override
        public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
            // Other keys return false so the view's default handling, such as focus moves, still
            // runs.
            if (keyCode != android.view.KeyEvent.KEYCODE_MENU && keyCode != android.view.KeyEvent.KEYCODE_INFO) {
                return false;
            }
            // The callback fires once per press, on the first ACTION_DOWN; repeats and the key-up
            // are still consumed by returning true.
            if (event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                row.onChannelClick.invoke(program);
            }
            return true;
        }
    }

    /** A channel picked: it goes to the channel callback with the shown category. */
    public static final class ChannelClickAction implements View.OnClickListener {
        public final Channel channel;
        public final GuideView guide;

        public ChannelClickAction(Channel channel, GuideView guide, int kind) {
            this.channel = channel;
            this.guide = guide;
        }

        @Override
        public void onClick(View view) {
            // selectedChannel is read at click time, not when the row was bound.
            guide.onProgramClick.invoke(channel, guide.selectedChannel);
        }
    }

    /** Loads the programmes of a row's channel for the window, then shows them in the row. */
    public static final class ChannelEpgLoader extends Lambda implements Function0 {
        public final Channel channel;
        public final GuideView guide;
        public final int depth;
        public final ChannelRowHolder holder;
        public final ProgramRowAdapter row;

        public ChannelEpgLoader(Channel channel, GuideView guide, int depth, ChannelRowHolder holder, ProgramRowAdapter row) {
            super(0);
            this.channel = channel;
            this.guide = guide;
            this.depth = depth;
            this.holder = holder;
            this.row = row;
        }

        @Override
        public Object invoke() {
            // The query runs from the row's startTime, fixed when the row was bound, to the
            // guide's timelineEnd as it is at load time.
            List<Programme> programs = AppUtils.buildGuideEntries(channel, row.startTime, guide.timelineEnd);
            AppGlobals.mainHandler.getValue().post(() -> {
                // The holder may show another channel by now; then this result is dropped.
                if (holder.itemsView.getAdapter() == row) {
                    // clear then addAll replaces the row's programmes rather than appending to
                    // them.
                    row.programs.clear();
                    row.programs.addAll(programs);
                    row.notifyDataSetChanged();
                }
            });
            return Unit.INSTANCE;
        }
    }
}
