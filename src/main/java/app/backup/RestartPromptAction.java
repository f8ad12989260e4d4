/*
 * Runs as the success step of a restore. It either posts ShowDialogRunnable to the main handler or
 * shows a restart toast. Then, when includeHidden is set and the app is not premium, it looks for
 * the first playlist whose token or login is "?" and posts OpenEditorRunnable for it after a
 * delay.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

import app.core.DeviceUtils;

import app.launch.PlaylistRepository;

import app.player.AppBase;
import app.player.UiHelpers;

import app.util.RandomUtils;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class RestartPromptAction extends Lambda implements Function0 {
    public final boolean includeHidden;
    public final boolean replace;
    public final boolean verify;
    public final Activity activity;

    @Override
    public Object invoke() {
        // Only includeHidden true with replace and verify both false posts the dialog; every other
        // combination shows the feature_requires_restart toast.
        boolean z = this.includeHidden && !this.replace && !this.verify;
        Object changeParentalControl = null;
        if (z) {
            // The delay is -1, so the post branch is taken and the runnable is queued without
            // delay.
            long delay = Integer.valueOf(-1).longValue();
            ShowDialogRunnable runnable = new ShowDialogRunnable(null, null, null, this.activity);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
            }
        } else {
            UiHelpers.showToast(R.string.feature_requires_restart, DeviceUtils.INSTANCE, this.activity, null);
        }
        if (this.includeHidden && !AppBase.getInstance().isPremium()) {
            // Look for a playlist whose credentials are still unknown
            Iterator<PlaylistRepository.Playlist> it = PlaylistRepository.INSTANCE.getPlaylists(true).iterator();
            while (it.hasNext()) {
                PlaylistRepository.Playlist playlist = it.next();
                // Stops at the first playlist whose token or login is "?"; later matches are
                // ignored.
                if (Intrinsics.areEqual(playlist.token, "?") || Intrinsics.areEqual(playlist.login, "?")) {
                    changeParentalControl = playlist;
                    break;
                }
            }
            PlaylistRepository.Playlist playlist2 = (PlaylistRepository.Playlist) changeParentalControl;
            // When no playlist matches, the lookup result stays null and nothing is posted.
            if (playlist2 != null) {
                // The menu is posted after a delay rather than at once.
                long delay = RandomUtils.seconds(2);
                OpenEditorRunnable runnable = new OpenEditorRunnable(null, null, null, this.activity, playlist2);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(runnable);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RestartPromptAction(boolean includeHidden, boolean replace, boolean verify, Activity activity) {
        super(0);
        this.includeHidden = includeHidden;
        this.replace = replace;
        this.verify = verify;
        this.activity = activity;
    }
}
