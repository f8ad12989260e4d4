/*
 * Decides, after a playback error, whether to retry with another source type or give up with a
 * message. PlayerListener.onError stops the player and posts this task on the main handler 500 ms
 * later. run first checks the player view, then maps the exception to a SourceType and a fallback
 * flag inside block3. A retry runs PlaybackStartAction at once and may post a SeekTask to resume.
 * A fallback shows a toast and runs the same action after a delay. The controller's lastSourceKey
 * persists across runs and limits repeated retries of one url.
 */
package app.player;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Collection;

import app.util.AppUtils;
import app.core.DetailsRouter;
import app.core.DeviceUtils;
import app.player2.StreamPlayer;
import strings.StringDecoder;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;
import wl.ukrainske.tv.R;

public final class ErrorTask implements Runnable {

    /**
     * Weak reference to the player holder view. When it is null the attachment check is skipped
     * and the error is always handled.
     */
    public final WeakReference viewRef;
    public final Exception error;
    public final PlayerController player;

    @Override
    public final void run() {
        try {
            WeakReference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                // The referenced view has been garbage collected, so the error is dropped with no
                // retry and no message.
                if (view == null) {
                    return;
                }
                // Skip when the player view is no longer attached.
                if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            Exception exc = this.error;
            // These two carry the decision out of block3: fallback true means tell the user and
            // retry later, false means retry now with sourceType.
            StreamPlayer.SourceType sourceType;
            boolean fallback;
            block3:
            {
                // A ParserException whose message passes the EXTM3U test is retried as SourceType.FILE with
                // no fallback.
                if (exc instanceof com.google.android.exoplayer2.ParserException) {
                    String message = exc.getMessage();
                    if (message != null && kotlin.text.StringsKt.contains(message,
                            "EXTM3U",
                            false)) {
                        sourceType = StreamPlayer.SourceType.FILE;
                        fallback = false;
                        break block3;
                    }
                }
                // For UnrecognizedInputFormatException, a message matching either decoded string is retried as HLS. Every
                // other error takes the fallback path with AUTO.
                if (this.error instanceof com.google.android.exoplayer2.source.UnrecognizedInputFormatException) {
                    DetailsRouter router = DetailsRouter.INSTANCE;
                    String message2 = this.error.getMessage();
                    if (message2 != null && (kotlin.text.StringsKt.contains(message2,
                            StringDecoder.decode(-3003281281424093500L),
                            true) || kotlin.text.StringsKt.contains(message2, StringDecoder.decode(-3003281328668733756L), false))) {
                        sourceType = StreamPlayer.SourceType.HLS;
                        fallback = false;
                    } else {
                        sourceType = StreamPlayer.SourceType.AUTO;
                        fallback = true;
                    }
                } else {
                    sourceType = StreamPlayer.SourceType.AUTO;
                    fallback = true;
                }
            }
            // Built once and used by both outcomes: invoked directly for a retry, or wrapped in an
            // InvokeTask and posted after the toast.
            PlaybackStartAction startAction = new PlaybackStartAction(player, sourceType);
            if (!fallback) {
                // Counts retries of the same url; the second one gives up.
                kotlin.Pair pair = this.player.lastSourceKey;
                // The count is bumped only when lastSourceKey already names the current url. A
                // null key or a key for another url is left untouched, and the retry goes ahead.
                // If both the key and the url are null, they compare equal and counting starts at
                // 1.
                if (kotlin.jvm.internal.Intrinsics.areEqual(pair != null ? (String) pair.getFirst() : null,
                        this.player.getIntentData().url)) {
                    String str = this.player.getIntentData().url;
                    kotlin.Pair pair2 = this.player.lastSourceKey;
                    // Example: a key of (url, 0) becomes (url, 1) and the retry runs. A key of
                    // (url, 1) becomes (url, 2) and sets fallback, which keeps the HLS or FILE
                    // type for the delayed retry.
                    Integer count = (pair2 != null ? ((Number) pair2.getSecond()).intValue() : 0) + 1;
                    this.player.lastSourceKey = new kotlin.Pair<>(str, count);
                    kotlin.Pair pair3 = this.player.lastSourceKey;
                    if (pair3 != null && ((Number) pair3.getSecond()).intValue() == 2) {
                        fallback = true;
                    }
                }
            }
            if (fallback) {
                // The message starts with the external-player hint, then adds the error message
                // and, for a DecoderInitializationException with a fallback exception, that fallback. Lines are joined with newlines.
                Collection lines = kotlin.collections.CollectionsKt.mutableListOf(new String[]{
                        AppBase.getInstance().getString(R.string.error_this_video_requires_external_player)
                });

                Exception exc2 = this.error;
                // String.valueOf renders the nested exception through its toString, so both
                // entries are non-null and filterNotNull keeps both lines.
                if (exc2 instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException && ((com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) exc2).fallbackDecoderInitializationException != null) {
                    kotlin.collections.CollectionsKt.addAll(lines,
                            kotlin.collections.ArraysKt.filterNotNull(new String[]{
                                    AppUtils.nullToEmpty(exc2.getMessage()),
                                    String.valueOf(((com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) this.error).fallbackDecoderInitializationException)
                            }));
                } else {
                    lines.add(AppUtils.nullToEmpty(exc2.getMessage()));
                }
                // With a limit of -1, joinToString never truncates, so the "..." marker never
                // appears.
                DeviceUtils.INSTANCE.showToast(this.player.activity,
                        kotlin.collections.CollectionsKt.joinToString(lines, "\n", "", "",
                                -1, "...", null), null);
                AppGlobals globals = AppGlobals.INSTANCE;
                // postDelayed takes this value in milliseconds. A value of zero or less posts the
                // retry with no delay.
                long llong = app.util.RandomUtils.seconds(2);
                Runnable task = new InvokeTask(null,
                        null, null, startAction);
                if (llong <= 0) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, llong);
                }
            } else {
                // The retry runs synchronously inside this main-thread run, and a saved position
                // may then be restored.
                startAction.invoke();
                CatalogItem catalogItem = this.player.getIntentData().item;
                if (catalogItem != null) {
                    // A missing position or one of 30 or less starts from the beginning. SeekTask
                    // treats the value as seconds, so 45 seeks to 44 000 ms.
                    Integer resume = AppUtils.findPosition(AppUtils.INSTANCE, catalogItem, null, 2);
                    int intValue = resume != null ? resume : 0;
                    if (intValue > 30) {
                        AppGlobals globals = AppGlobals.INSTANCE;
                        // Stamps the resume time on the same timeOffset-adjusted clock that
                        // PlayerListener reads. If playback ends within 10 s of this stamp, the
                        // item is replayed instead of loading streams.
                        this.player.lastPreloadTime =
                                AppGlobals.timeOffset + System.currentTimeMillis();
                        // A delay of -1 is not positive, so the seek is posted at once and queues
                        // behind this run on the main handler.
                        long longValue = Integer.valueOf(-1).longValue();
                        Runnable task = new SeekTask(null,
                                null, null, this.player, intValue);
                        if (longValue <= 0) {
                            AppGlobals.mainHandler.getValue().post(task);
                        } else {
                            AppGlobals.mainHandler.getValue().postDelayed(task, longValue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception raised while deciding or retrying is logged and swallowed, so it never
            // reaches the handler.
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    /**
     * Only the second weak reference is kept, as viewRef; the first and third are ignored.
     */
    public ErrorTask(WeakReference weakRef, WeakReference weakRef2, WeakReference weakRef3, Exception exception, PlayerController controller) {
        this.viewRef = weakRef2;
        this.error = exception;
        this.player = controller;
    }

}
