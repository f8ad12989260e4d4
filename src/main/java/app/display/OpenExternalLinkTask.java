/*
 * Opens a channel's stream outside the built-in player. The channel's "ext" extra picks the route:
 * a plain VIEW intent for "ytb", an AceStream start intent for "ace", and ExternalAppLauncher for
 * anything else. Any exception thrown during the launch is logged and not rethrown.
 */
package app.display;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import app.channels.Channel;
import kotlin.jvm.internal.Intrinsics;
import app.launch.ExternalAppLauncher;
import kotlin.text.StringsKt;
import app.common.AppGlobals;

public final class OpenExternalLinkTask implements Runnable {
    public final Channel channel;
    public final String url;
    public final Activity activity;
    public final String title;
    public final boolean isCurrent;

    /**
     * The three WeakReference parameters are not stored. Only the strong channel, url, activity,
     * title and flag values are kept.
     */
    public OpenExternalLinkTask(WeakReference weakChannel, WeakReference weakUrl, WeakReference weakTitle, Channel channel, String url, Activity activity, String title, boolean isCurrent) {
        this.channel = channel;
        this.url = url;
        this.activity = activity;
        this.title = title;
        this.isCurrent = isCurrent;
    }

    @Override
    public final void run() {
        try {
            // A null channel or extras map throws here, and the catch below logs it.
            String ext = this.channel.extras.get("ext");
            // areEqual accepts null, so a missing "ext" falls through to the ExternalAppLauncher
            // branch.
            if (Intrinsics.areEqual(ext, "ytb")) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
            } else if (Intrinsics.areEqual(ext, "ace")) {
                Intent intent = new Intent("org.acestream.action.start_content");
                String scheme = "acestream:?content_id=";
                String url = this.url;
                String id = (url == null || (id = StringsKt.substringAfter(url, "://", url)) == null) ? "" : id;
                intent.setData(Uri.parse(scheme + id));
                this.activity.startActivity(intent);
            } else {
                ExternalAppLauncher.Request req = new ExternalAppLauncher.Request(this.activity, false);
                req.withUri(this.url);
                req.title = this.title;
                // Passes 1 when the channel is not the current one and 0 when it is.
                ExternalAppLauncher.launch(req, !this.isCurrent ? 1 : 0);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
