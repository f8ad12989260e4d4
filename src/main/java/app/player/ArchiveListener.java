/*
 * Dispatcher listener that keeps a HomeFragment current by refreshing it after certain events and
 * leaves every other callback empty. Allowed, denied, pause and reset events schedule a deferred
 * refresh through AppGlobals.launch. Resume instead posts a DelayedRefreshTask that reruns
 * updateMenuItems on the main handler.
 */
package app.player;

import android.app.Activity;

import app.launcher.BaseActivity;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.events.EventDispatcher;
import app.launch.PlaylistRepository;
import app.vod.parse.CatalogItem;

public final class ArchiveListener implements EventDispatcher.Listener {
    public final HomeFragment fragment;

    public ArchiveListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onAllowed(PlaylistRepository.Playlist playlist) {
        // Each of the four launched actions waits RandomUtils.seconds(1). They differ only by
        // class and all call HomeFragment.refresh(fragment, true, false, 2), so the events share
        // one refresh behaviour.
        AppGlobals.INSTANCE.launch(app.util.RandomUtils.seconds(1), new RefreshOnAttachAction(this.fragment));
    }

    @Override
    public void onActivity(Activity activity) {
    }

    @Override
    public void onValueChanged(String str, String str2) {
    }

    @Override
    public void onDenied(PlaylistRepository.Playlist playlist) {
        AppGlobals.INSTANCE.launch(app.util.RandomUtils.seconds(1), new RefreshOnStartAction(this.fragment));
    }

    @Override
    public void onActivityStart(BaseActivity baseActivity) {
    }

    @Override
    public void onPosition(Channel channel, Programme programme, long position) {
    }

    @Override
    public void onPlay(Channel channel, Programme programme) {
    }

    @Override
    public void onPause() {
        AppGlobals.INSTANCE.launch(app.util.RandomUtils.seconds(1), new RefreshOnCreateAction(this.fragment));
    }

    @Override
    public void onResume() {
        HomeFragment fragment = this.fragment;
        // A delay of -1 is not above zero, so the post branch runs and the menu update is queued
        // on the main handler without delay.
        long longValue = Integer.valueOf(-1).longValue();
        DelayedRefreshTask task = new DelayedRefreshTask(null, null, null, fragment);
        if (longValue <= 0L) {
            AppGlobals.mainHandler.getValue().post(task);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, longValue);
        }
    }

    @Override
    public void onStop(Channel channel) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onUpdate(CatalogItem item) {
    }

    @Override
    public void onReset() {
        AppGlobals.INSTANCE.launch(app.util.RandomUtils.seconds(1), new RefreshOnResumeAction(this.fragment));
    }
}
