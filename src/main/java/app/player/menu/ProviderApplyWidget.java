/*
 * Dialog that applies a playlist provider's enabled state and reports progress in a status line.
 * show2 builds the views, hides the close button, queues ApplyAction through
 * ChannelRepository.schedule and shows the dialog. ApplyAction compares the provider's active flag
 * with the repository's list of active playlists. On activation it loads channels and browser
 * content, on deactivation it clears the provider's stored data, and it finishes by posting a
 * success or error line. Status text reaches the main thread through postStatusMessage and
 * postStatusUpdate, which both read statusText and closeButton set in show2.
 */
package app.player.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.channels3.ProviderCloseListener;
import app.core.DeviceUtils;
import app.events.BrowserLoadAction;
import app.events.ChannelBrowser;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.EventLoader;
import app.launch.AnalyticsLog;
import app.launch.PlaylistRepository;
import app.launch.PlaylistRepository.Playlist;
import app.launch.ProviderInfo;
import app.player.AppBase;
import app.player.UiHelpers;
import app.settings.AppSettings2;
import app.common.AppGlobals;
import app.vod.parse.PlaylistSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

@SuppressLint({"SetTextI18n"})
public final class ProviderApplyWidget extends BaseDialog {
    // Assigned in show2 and shown only by the final status update.
    public View closeButton;
    public final boolean isNew;
    public final ProviderInfo info;
    // May be null when the default-argument bit 8 is set in the constructor mask.
    public final Function0<Unit> onComplete;
    public final Playlist provider;
    // Target of every status post; it must be set in show2 before ApplyAction posts anything.
    public TextView statusText;

    // Runs as a job queued through ChannelRepository.schedule. Status text is posted to the main
    // handler instead of being set directly here.
    static final class ApplyAction extends Lambda implements Function0 {
        final Activity $activity;
        final ProviderApplyWidget this$0;

        ApplyAction(ProviderApplyWidget providerApplyWidget, Activity activity) {
            super(0);
            this.this$0 = providerApplyWidget;
            this.$activity = activity;
        }

        @Override
        public Object invoke() {
            PlaylistRepository instance = PlaylistRepository.INSTANCE;
            // True when no playlist was active before this apply; only then is the activation
            // result logged to analytics.
            boolean empty = instance.hasActivePlaylists() ^ true;
            boolean active = instance.getPlaylists(true).contains(this.this$0.provider);
            boolean enabled = this.this$0.provider.active;
            // Exactly one case applies when the flag and the repository disagree: enabled but not
            // listed sets activated, disabled but listed sets clearData, and agreement sets
            // neither.
            boolean clearData = !enabled && active;
            boolean activated = enabled && !active;
            if (enabled) {
                // Without premium only one playlist may be active, so enabling this one
                // deactivates the others first.
                if (!AppBase.getInstance().isPremium()) {
                    activatePlaylist(this.this$0, this.$activity);
                }
            }
            // The provider is saved before any data is cleared or loaded, so those steps see its
            // new state.
            instance.updatePlaylist(this.this$0.provider);
            instance.add(this.this$0.provider, AppSettings2.options.getPreferences());
            // A provider just switched off loses its stored guide programmes and browser entry.
            if (clearData) {
                ChannelRepository.guide.removeProgramsForDay(this.this$0.provider);
                ChannelRepository.browser.removeItem(this.this$0.provider);
            }
            if (this.this$0.provider.active) {
                ChannelGuide guide = ChannelRepository.guide;
                // A new provider passes null as the target instead of itself.
                Playlist target = !this.this$0.isNew ? this.this$0.provider : null;
                if (!ChannelGuide.loadChannels$default(guide, false, new ForwardTextAction(this.this$0), target, 1)) {
                    // After a failed channel load, a provider that is not web-only ends the job
                    // here with an error status, skipping the browser load and access events
                    // below.
                    if (!this.this$0.provider.isWebOnly()) {
                        ProviderApplyWidget.postStatusMessage(this.this$0, this.$activity.getString(R.string.settings_provider_select_error_live));
                        if (empty) {
                            AnalyticsLog.logActivation(this.this$0.info.id, false);
                        }
                        this.this$0.postStatusUpdate(false);
                        return Unit.INSTANCE;
                    }
                    // A web-only provider only gets a note naming the media library and carries
                    // on.
                    ProviderApplyWidget.postStatusMessage(this.this$0, this.this$0.provider.name + ": " + AppBase.getInstance().getString(R.string.settings_media_library) + "!");
                }
            }
            // Only a provider switching from inactive to active gets its browser content loaded.
            if (activated) {
                ChannelBrowser browser = ChannelRepository.browser;
                Playlist playlist = this.this$0.provider;
                PlaylistSource source = new PlaylistSource(playlist, true);
                BrowserLoadAction loadAction = new BrowserLoadAction(browser, source);
                ChannelRepository.INSTANCE.schedule(10, loadAction);
                // Web-only providers skip the event loader start.
                if (!this.this$0.provider.isWebOnly()) {
                    EventLoader.startLoad$default(ChannelRepository.loader, false, 1);
                }
                EventDispatcher.INSTANCE.onPlaylistAccess(this.this$0.provider, true);
                if (empty) {
                    AnalyticsLog.logActivation(this.this$0.info.id, true);
                }
            }
            if (clearData) {
                EventDispatcher.INSTANCE.onPlaylistAccess(this.this$0.provider, false);
            }
            // Every path that reaches here reports success, including a web-only provider whose
            // channel load failed.
            this.this$0.postStatusUpdate(true);
            return Unit.INSTANCE;
        }

        // Deactivates every other active playlist and tells the user that only one may stay active.
        private final void activatePlaylist(ProviderApplyWidget providerApplyWidget, Activity activity) {
            // Other playlists are collected first and switched off in a second loop, so the
            // repository list is not read while flags change.
            Iterable playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
            ArrayList<Playlist> others = new ArrayList<>();
            for (Object item : playlists) {
                if (!Intrinsics.areEqual((Playlist) item, providerApplyWidget.provider)) {
                    others.add((Playlist) item);
                }
            }
            boolean changed = false;
            for (Playlist playlist : others) {
                playlist.active = false;
                // Each deactivated playlist gets a ProviderSyncAction launched to remove its guide
                // and browser data.
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ProviderSyncAction(playlist), 1);
                changed = true;
            }
            // The toast appears only if at least one other playlist was switched off.
            if (changed) {
                UiHelpers.showToast(R.string.only_1_active, DeviceUtils.INSTANCE, activity, null);
            }
        }
    }

    // Each set bit of mask makes the matching argument take its default value.
    public ProviderApplyWidget(Playlist playlist, boolean isNew, ProviderInfo providerInfo, Function0 onComplete, int mask) {
        super(6);
        // For example, mask 12 takes the provider from the playlist and a null callback while
        // keeping the passed isNew.
        ProviderInfo resolvedInfo = (mask & 4) != 0 ? playlist.getProvider() : providerInfo;
        boolean resolvedNew = (mask & 2) != 0 ? false : isNew;
        Function0 resolvedComplete = (mask & 8) != 0 ? null : onComplete;
        this.provider = playlist;
        this.isNew = resolvedNew;
        this.info = resolvedInfo;
        this.onComplete = resolvedComplete;
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_provider_widget;
    }

    @Override
    public void show2(Activity activity) {
        // The base call must run first because the views below are looked up in its dialog.
        super.show2(activity);
        TextView textView = (TextView) getDialog().findViewById(R.id.apply_provider_widget_title);
        if (textView != null) {
            textView.setText(this.provider.name);
        }
        // The views are found before ApplyAction is queued, so its posted status updates have
        // somewhere to write.
        this.statusText = (TextView) getDialog().findViewById(R.id.apply_provider_widget_status);
        View findViewById = getDialog().findViewById(R.id.apply_provider_widget_close);
        this.closeButton = findViewById;
        View view = null;
        if (findViewById == null) {
            findViewById = null;
        }
        // The close button stays hidden until the final status update shows it.
        findViewById.setVisibility(View.GONE);
        View view2 = this.closeButton;
        if (view2 != null) {
            view = view2;
        }
        view.setOnClickListener(new ProviderCloseListener(this, 1));
        // The apply work is queued rather than run inline, and the dialog is shown right after it.
        ChannelRepository.INSTANCE.schedule(10, new ApplyAction(this, activity));
        getDialog().show();
    }

    public static final void postStatusMessage(ProviderApplyWidget widget, String str) {
        TextView textView = widget.statusText;
        TextView view = textView == null ? null : textView;
        // The delay is derived from -1, so the immediate post branch is the one taken.
        long delay = Integer.valueOf(-1).longValue();
        // The runnable gets a weak reference to the status view rather than the view itself.
        WeakReference reference = new WeakReference<>(view);
        LogAppender appender = new LogAppender(null, reference, null, widget, str);
        // a delay of zero or less posts without waiting
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(appender);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(appender, delay);
        }
    }

    // Posts the final status line; isOk chooses between success and error.
    public final void postStatusUpdate(boolean isOk) {
        // Built the same way as postStatusMessage, but a StatusUpdateRunnable also shows the close
        // button.
        TextView textView = this.statusText;
        TextView view = textView == null ? null : textView;
        long delay = Integer.valueOf(-1).longValue();
        WeakReference reference = new WeakReference<>(view);
        StatusUpdateRunnable runnable = new StatusUpdateRunnable(null, reference, null, this, isOk);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
        }
    }
}
