package app.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import java.lang.ref.WeakReference;

import app.channels.GroupKind;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.VodPlayActivity;
import wl.ukrainske.tv.R;

/**
 * Plays a catalogue title once it may be played (after the code prompt for restricted ones): its
 * address is resolved in the background, then it becomes the browser's current title (parentRef,
 * which the player matches by name, season and episode), goes into the history unless skipHistory
 * is set, and VodPlayActivity starts with its data. playFirst plays the first title of a group.
 * An item with nothing to play, or no address, runs onSkip when given, else shows an error.
 */
public final class ConfirmDialogs extends Lambda<Unit> implements Function0<Unit> {
    public final ChannelBrowser browser;
    public final CatalogItem item;
    public final boolean skipHistory;
    public final Activity activity;
    public final boolean playFirst;
    public final Function0<Unit> onSkip;

    public ConfirmDialogs(ChannelBrowser browser, CatalogItem item, boolean skipHistory, Activity activity, boolean playFirst, Function0<Unit> onSkip) {
        super(0);
        this.browser = browser;
        this.item = item;
        this.skipHistory = skipHistory;
        this.activity = activity;
        this.playFirst = playFirst;
        this.onSkip = onSkip;
    }

    @Override
    public Unit invoke() {
        CatalogItem target = item;
        if (playFirst && target.kind != GroupKind.Show) {
            for (CatalogItem child : item.children) {
                if (child.kind == GroupKind.Show) {
                    target = child;
                    break;
                }
            }
        }
        final CatalogItem title = target;
        AppGlobals.INSTANCE.launch(0L, () -> {
            String url = title.kind == GroupKind.Show ? browser.getChannelUrl(title, false) : null;
            AppGlobals.mainHandler.getValue().post(() -> play(title, url));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void play(CatalogItem title, String url) {
        if (url == null) {
            if (onSkip != null) {
                onSkip.invoke();
            } else {
                DeviceUtils.INSTANCE.showToast(activity, activity.getString(R.string.error_occurred), null);
            }
            return;
        }
        browser.parentRef = new WeakReference<>(title);
        if (!skipHistory) {
            browser.addToFavorites(title);
        }
        Intent intent = new Intent(activity, VodPlayActivity.class);
        intent.putExtra("vod_title", title.record.getDisplayName());
        intent.putExtra("vod_desc", title.record.description);
        intent.putExtra("vod_url", url);
        intent.putExtra("vod_ua", title.getExtra("ua"));
        intent.putExtra("vod_ref", title.getExtra("ref"));
        intent.putExtra("vod_name", title.record.name);
        intent.putExtra("vod_season", title.record.season);
        intent.putExtra("vod_ep", title.record.episode);
        intent.putExtra("vod_ep_name", title.record.episodeTitle);
        activity.startActivity(intent);
    }
}
