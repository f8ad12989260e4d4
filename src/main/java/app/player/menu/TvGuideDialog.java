/*
 * Full-screen TV guide dialog with two builds chosen by isTouchScreen. The touch build drives a
 * GuideView over a RecyclerView. The remote-control build hands the dialog to a GuideBrowser
 * through a GuideHost, and its channel and programme picks go through local callbacks that first
 * dismiss when dismissOnSelect is set. When the remote build stays open after picks, a
 * ResumeRefreshAction is registered in the host activity's pause/resume listeners. That action
 * moves the browser back to the current time slot and to the last played channel's category.
 */
package app.player.menu;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Map;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels3.GuideHideListener;
import app.channels3.GuideView;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.guide.GuideBrowser;
import app.guide.GuideHost;
import app.guide.ScheduleWindow;
import app.launcher.ActivityState;
import app.launcher.BaseActivity;
import app.settings.AppSettings2;
import app.settings.ChannelItem;
import app.util.RandomUtils;
import wl.ukrainske.tv.R;

public final class TvGuideDialog extends BaseDialog {
    public final CategoryItem category;
    public final Channel channel;
    /**
     * When true, each pick in the remote build closes the guide before its callback runs, and no
     * resume listener is registered.
     */
    public final boolean dismissOnSelect;
    /**
     * Receives the picked channel and category from the remote build.
     */
    public final kotlin.jvm.functions.Function2 onChannelPicked;
    /**
     * Receives the picked programme, channel and category from the remote build, in that order.
     */
    public final kotlin.jvm.functions.Function3 onProgramPicked;
    /**
     * Evaluated once on first use and then cached, so getLayoutId and the branch in show2 get the
     * same answer for one dialog.
     */
    public final kotlin.Lazy touchLayout;

    public TvGuideDialog(boolean z, CategoryItem categoryItem, Channel channel2, kotlin.jvm.functions.Function2 biConsumer, kotlin.jvm.functions.Function3 function3) {
        super(5);
        this.dismissOnSelect = z;
        this.category = categoryItem;
        this.channel = channel2;
        this.onChannelPicked = biConsumer;
        this.onProgramPicked = function3;
        this.touchLayout = kotlin.LazyKt.lazy(TouchLayoutCheck.INSTANCE);
    }

    @Override
    public boolean acceptsType(ChannelItem channelItem) {
        // This dialog claims only the GUIDE item type; BaseDialog answers false for every type.
        return channelItem == ChannelItem.GUIDE;
    }

    @Override
    public int getLayoutId() {
        return isTouchScreen() ? R.layout.tvg_screen_touch : R.layout.tvg_screen_rc;
    }

    public final boolean isTouchScreen() {
        return ((Boolean) this.touchLayout.getValue()).booleanValue();
    }

    @Override
    public void show2(final Activity activity) {
        super.show2(activity);
        View findViewById = getDialog().findViewById(R.id.tv_guide_back);
        // GUIDE_TRANSPARENCY is read as a percentage. Example: a value of 30 gives alpha 1 - 30 /
        // 100 = 0.7 on the guide background, and 0 leaves it opaque.
        findViewById.setAlpha(1.0f - AppSettings2.GUIDE_TRANSPARENCY.getInt(false) / 100.0f);
        // Holds the remote build's GuideBrowser so that ResumeRefreshAction can reach it later. It
        // stays null in the touch build.
        final kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        if (isTouchScreen()) {
            RecyclerView recyclerView = (RecyclerView) getDialog().findViewById(R.id.tv_guide_list);
            TextView textView = (TextView) getDialog().findViewById(R.id.tv_guide_category_selection);
            FrameLayout frameLayout = (FrameLayout) getDialog().findViewById(R.id.tv_guide_screen_root);
            View findViewById2 = getDialog().findViewById(R.id.tv_guide_holder);
            View findViewById3 = getDialog().findViewById(R.id.hide_button);
            // The hide listener is attached only if the layout contains a hide_button view.
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(new GuideHideListener(this, 3));
            }
            CategoryItem categoryItem = this.category;
            // The GuideView is not stored anywhere. It gets the views, the category and three
            // callbacks, the last of which opens a programme's sheet.
            new GuideView(activity, recyclerView, textView, frameLayout, findViewById2, categoryItem, new DismissingCallback(this), new DismissingFullCallback(this), new OpenScreenAction(activity));
        } else {
            GuideHost host = new GuideHost(getDialog());
            boolean z = this.dismissOnSelect;
            CategoryItem categoryItem = this.category;
            Channel channel2 = this.channel;
            // Wraps onChannelPicked so the guide can close before the outer callback sees the
            // pick.
            final class ChannelPickedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    Channel pickedChannel = (Channel) o;
                    CategoryItem pickedCategory = (CategoryItem) o1;
                    TvGuideDialog tvGuideDialog = TvGuideDialog.this;
                    // The dismiss comes before the callback, so anything the callback opens
                    // appears after the guide is gone.
                    if (tvGuideDialog.dismissOnSelect) {
                        tvGuideDialog.getDialog().dismiss();
                    }
                    TvGuideDialog.this.onChannelPicked.invoke(pickedChannel, pickedCategory);
                    return kotlin.Unit.INSTANCE;
                }

                public ChannelPickedCallback() {
                    super(2);
                }
            }
            // Follows the same pattern for programme picks, forwarding programme, channel and
            // category unchanged.
            final class ProgramPickedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    Programme pickedProgramme = (Programme) o;
                    Channel pickedChannel = (Channel) o1;
                    CategoryItem pickedCategory = (CategoryItem) o2;
                    TvGuideDialog tvGuideDialog = TvGuideDialog.this;
                    if (tvGuideDialog.dismissOnSelect) {
                        tvGuideDialog.getDialog().dismiss();
                    }
                    TvGuideDialog.this.onProgramPicked.invoke(pickedProgramme, pickedChannel, pickedCategory);
                    return kotlin.Unit.INSTANCE;
                }

                public ProgramPickedCallback() {
                    super(3);
                }
            }
            // The browser is stored in the shared ref as soon as it is created, before the resume
            // listener that reads the ref is registered.
            objectRef.element = new GuideBrowser(activity, host, z, channel2, categoryItem, new ChannelPickedCallback(), new ProgramPickedCallback(), new ShowProgrammeAction(activity));
        }
        // Only a remote build that stays open after picks gets the resume refresh. A guide that
        // closes on select, and the touch guide, get none.
        if (!this.dismissOnSelect && !isTouchScreen()) {
            ManagedDialog dialog = getDialog();
            ResumeRefreshAction refreshAction = new ResumeRefreshAction(objectRef);
            Activity dialogActivity = dialog.activity;
            // Only a BaseActivity has the listener list. For any other activity nothing is added,
            // but registered is still set below.
            BaseActivity baseActivity = dialogActivity instanceof BaseActivity ? (BaseActivity) dialogActivity : null;
            if (baseActivity != null) {
                // Listeners are keyed by the dialog's tag as a string, and a null tag becomes the
                // key "null".
                String valueOf = String.valueOf(dialog.tag);
                Object obj = null;
                // The first existing entry with the same key is removed before the new pair is
                // added. This replaces the entry instead of stacking a second listener for the
                // same tag.
                Iterator<kotlin.Pair<String, kotlin.jvm.functions.Function1<ActivityState, kotlin.Unit>>> it = baseActivity.pauseResumeListeners.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) next).getFirst(), valueOf)) {
                        obj = next;
                        break;
                    }
                }
                kotlin.Pair pair = (kotlin.Pair) obj;
                if (pair != null) {
                    baseActivity.pauseResumeListeners.remove(pair);
                }
                baseActivity.pauseResumeListeners.add(new kotlin.Pair(valueOf, refreshAction));
            }
            dialog.registered = true;
        }
        // The dialog is shown only after every listener and callback is in place.
        getDialog().show();
    }

    /**
     * Opens the programme sheet for the programme it receives. The remote build's GuideBrowser
     * gets it as its last callback.
     */
    public static final class ShowProgrammeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final Activity activity;

        public ShowProgrammeAction(Activity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object o) {
            Programme programme = (Programme) o;
            new TreeNode(programme, this.activity, null, 4).showSheet();
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Pause/resume listener for the remote build. It acts only when the ActivityState value is 1
     * and returns Unit without effect for every other value.
     */
    public static final class ResumeRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final kotlin.jvm.internal.Ref.ObjectRef<GuideBrowser> browserRef;

        public ResumeRefreshAction(kotlin.jvm.internal.Ref.ObjectRef<GuideBrowser> browserRef) {
            super(1);
            this.browserRef = browserRef;
        }

        @Override
        public Object invoke(Object o) {
            if (((ActivityState) o).value == 1) {
                // The channel and category ids come from the params of the LAST_PLAYED analytics
                // event. With no event or no params, both ids are looked up as null.
                AnalyticsEvent event = Analytics2.LAST_PLAYED.get();
                ChannelGuide guide = ChannelRepository.guide;
                Map<String, String> params;
                String channelId;
                if (event != null && (params = event.params) != null) {
                    channelId = params.get("channel");
                } else {
                    channelId = null;
                }
                Channel channel = ChannelGuide.findProgram$default(guide, channelId, null, 2);
                Map<String, String> params1;
                String categoryId;
                if (event != null && (params1 = event.params) != null) {
                    categoryId = params1.get("category");
                } else {
                    categoryId = null;
                }
                CategoryItem category = ChannelGuide.findChannel$default(guide, categoryId, null, 2);
                // When the category id finds nothing, the found channel's own category is used
                // instead. If there is no channel either, category stays null.
                if (category == null) {
                    if (channel != null) {
                        category = channel.category;
                    } else {
                        category = null;
                    }
                }
                GuideBrowser browser = this.browserRef.element;
                if (browser != null) {
                    // The previous focusedItem is dropped before the window is moved and the
                    // browser redrawn.
                    browser.focusedItem = null;
                    // Move the schedule window back to the current time slot
                    ScheduleWindow window = browser.window;
                    // The start is now rounded down to a multiple of 30 minutes by integer
                    // division. The end is that start plus 360 minutes.
                    long l1 = (System.currentTimeMillis() + AppGlobals.timeOffset) / RandomUtils.minutes(30);
                    // Example: with the adjusted clock at 10:47, division by 30 minutes truncates
                    // to the 10:30 slot. startMillis becomes 10:30 and endMillis becomes 10:30 +
                    // 360 minutes = 16:30.
                    window.startMillis = RandomUtils.minutes(30) * l1;
                    ScheduleWindow window1 = browser.window;
                    long l2 = (System.currentTimeMillis() + AppGlobals.timeOffset) / RandomUtils.minutes(30);
                    long l3 = RandomUtils.minutes(30) * l2;
                    window1.endMillis = RandomUtils.minutes(360) + l3;
                    // refresh runs after both bounds are set, so it works with the new time range.
                    browser.refresh();
                    // A category from the last played event takes precedence. Otherwise the
                    // browser falls back to the category and channel already held by its window.
                    // With neither, the call only refreshes.
                    if (category != null) {
                        browser.showCategory(category, channel);
                    } else {
                        ScheduleWindow window2 = browser.window;
                        CategoryItem windowCategory = window2.category;
                        if (windowCategory != null) {
                            browser.showCategory(windowCategory, window2.channel);
                        }
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The touch layout is used on a touch device or when the TOUCH_GUIDE setting is on. INSTANCE
     * is the single object passed to the lazy in the constructor.
     */
    public static final class TouchLayoutCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final TouchLayoutCheck INSTANCE = new TouchLayoutCheck();

        public TouchLayoutCheck() {
            super(0);
        }

        @Override
        public Object invoke() {
            return DeviceUtils.INSTANCE.isTouchDevice() || AppSettings2.TOUCH_GUIDE.getBoolean(false);
        }
    }
}
