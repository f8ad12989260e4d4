/*
 * Runs a second, small video player in the activity's player_pip_layer overlay, whose visibility
 * is the only record of whether picture-in-picture is showing. startPlayback posts a
 * StartPlaybackTask to the main handler, and that task calls setupPlayer to build a renderer and
 * surface, stores the channel in sourceRef, and prepares the renderer with a
 * ResolveSourceCallback. updateLayout places and sizes the layer from the PIP_POSITION and
 * PIP_SIZE settings, which the two menus change. hide releases the renderer and hides the layer,
 * and restartIfNeeded swaps the overlay's channel with the main player's.
 */
package app.launcher;

import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.analytics.Analytics;

import app.channels.Channel;
import app.core.DeviceUtils;
import app.display.PlaybackController;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.settings.AppSettings2;

import studio.daldefen.ottnavigator.PlayerActivity;

import app.renderer.ExoRenderer;
import app.renderer.MediaPlayerRenderer;
import app.renderer.SurfaceRenderer;
import app.renderer.VideoRenderer;
import app.renderer.VideoViewRenderer;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import app.common.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

import wl.ukrainske.tv.R;

import kotlin.Pair;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class PipController {
  public final PlayerActivity activity;
  public final PlaybackController config;
  public final FrameLayout pipLayer;
  /**
   * Decided in setupPlayer; it tells which renderer field receives the surface and which view type
   * is created.
   */
  public boolean useVideoView;
  public VideoRenderer player;
  public SurfaceView surfaceView;
  /**
   * Weak, so the overlay does not keep a channel alive; hide leaves it set, which is why getSource
   * also checks isShowing.
   */
  public WeakReference<Channel> sourceRef;
  public boolean overlayLocked;
  /**
   * Set once any stream URL resolves, limiting the codec toast in ResolveSourceCallback to one
   * showing per controller.
   */
  public boolean codecHintShown;

  public PipController(PlayerActivity activity, PlaybackController config) {
    this.activity = activity;
    this.config = config;

    FrameLayout pipLayer = activity.findViewById(R.id.player_pip_layer);
    // The layer starts hidden, so isShowing is false until setupPlayer runs.
    pipLayer.setVisibility(View.GONE);
    this.pipLayer = pipLayer;
  }

  public static final void setupPlayer(PipController pip) {
    // When already showing, the existing renderer and surface are kept, and StartPlaybackTask then
    // re-prepares that renderer for the new channel.
    if (pip.isShowing()) return;

    // Picture-in-picture player setting, then the main player setting, then a device-based default.
    int playerType = AppSettings2.PIP_PLAYER.getInt(false);
    if (playerType == 0) playerType = AppSettings2.PLAYER.getInt(false);
    // A setting of 0 means unset. The fallback picks 1 (ExoRenderer) when the model starts with
    // AFT or the maker is amazon, both case-insensitive, or when DeviceUtils reports the device as
    // not capable, and picks 0 otherwise.
    if (playerType == 0) {
      boolean isAmazon = StringsKt.startsWith(Build.MODEL, "AFT", true)
          || StringsKt.equals(Build.MANUFACTURER, "amazon", true);
      playerType = isAmazon || !DeviceUtils.INSTANCE.isCapableDevice() ? 1 : 0;
    }
    VideoRenderer newPlayer;
    // Only 1, 3 and 6 choose a dedicated renderer; 0 and any other value fall to the VideoView
    // renderer, which also needs a VideoView as its surface.
    switch (playerType) {
      case 1:
        pip.useVideoView = false;
        newPlayer = new ExoRenderer(pip.activity, false);
        break;
      case 3:
        pip.useVideoView = false;
        newPlayer = new MediaPlayerRenderer(pip.activity);
        break;
      case 6:
        pip.useVideoView = false;
        newPlayer = new SurfaceRenderer(pip.activity);
        break;
      default:
        pip.useVideoView = true;
        newPlayer = new VideoViewRenderer(pip.activity);
        break;
    }
    newPlayer.init();

    // VideoView extends SurfaceView, so one field holds either kind, and the cast below holds
    // whenever useVideoView is true.
    SurfaceView surfaceView = pip.useVideoView ? new VideoView(pip.activity) : new SurfaceView(pip.activity);

    pip.player = newPlayer;
    pip.surfaceView = surfaceView;
    // surfaceView must be assigned first, because updateLayout sizes the surface only when that
    // field is non-null.
    pip.updateLayout();
    pip.pipLayer.setVisibility(View.VISIBLE);
    // The surface takes no clicks or focus, leaving key input with the main screen, and
    // media-overlay Z order draws it above the main player's surface.
    surfaceView.setClickable(false);
    surfaceView.setFocusable(false);
    surfaceView.setEnabled(false);
    surfaceView.setZOrderMediaOverlay(true);

    pip.pipLayer.addView(surfaceView);
    if (pip.useVideoView)
      newPlayer.videoView = (VideoView) surfaceView;
    else
      newPlayer.surfaceView = surfaceView;
  }

  public final Channel getSource() {
    if (!isShowing()) return null;
    return sourceRef != null ? sourceRef.get() : null;
  }

  public final boolean isShowing() {
    return pipLayer.getVisibility() == View.VISIBLE;
  }

  public final void showPlaceMenu(Function0<Unit> onDone) {
    String place = AppSettings2.PIP_POSITION.getString(false);

    ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.change_pip_place), new PlaceMenuDismiss(onDone), false, 4);
    // One item per PIP_POSITIONS entry; the entry whose key equals the saved position is flagged
    // in two boolean arguments. Choosing an item runs PlaceSelected, and dismissing runs onDone
    // through PlaceMenuDismiss.
    for (Map.Entry<String, Integer> entry : AppSettings2.PIP_POSITIONS.entrySet()) {
      ActionSheet.addItem(
          sheet,
          null,
          entry.getValue(),
          null,
          0,
          null,
          false,
          false,
          null,
          null,
          null,
          null,
          Intrinsics.areEqual(place, entry.getKey()),
          Intrinsics.areEqual(place, entry.getKey()),
          null,
          null,
          null,
          null,
          null,
          new PlaceSelected(entry, this, onDone),
          255997
      );
    }

    sheet.show(activity);
  }

  public final void showSizeMenu(Function0<Unit> onDone) {
    String place = AppSettings2.PIP_SIZE.getString(false);

    ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.change_pip_size), new SizeMenuDismiss(onDone), false, 4);
    // Same flow as the place menu, with the PIP_SIZES values used as item text and SizeSelected
    // saving the key to PIP_SIZE.
    for (Map.Entry<String, String> entry : AppSettings2.PIP_SIZES.entrySet()) {
      ActionSheet.addItem(
          sheet,
          entry.getValue(),
          0,
          null,
          0,
          null,
          false,
          false,
          null,
          null,
          null,
          null,
          Intrinsics.areEqual(place, entry.getKey()),
          Intrinsics.areEqual(place, entry.getKey()),
          null,
          null,
          null,
          null,
          null,
          new SizeSelected(entry, this, onDone),
          255998
      );
    }

    sheet.show(activity);
  }

  public final void updateLayout() {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pipLayer.getLayoutParams();

    String pos = AppSettings2.PIP_POSITION.getString(false);
    int gravity;
    // A null or unknown key falls back to top-end placement.
    if (pos != null) {
      switch (pos) {
        case "tl":
          gravity = Gravity.TOP | Gravity.START;
          break;
        case "bl":
          gravity = Gravity.BOTTOM | Gravity.START;
          break;
        case "bc":
          gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
          break;
        case "br":
          gravity = Gravity.BOTTOM | Gravity.END;
          break;
        case "cl":
          gravity = Gravity.CENTER_VERTICAL | Gravity.START;
          break;
        case "cr":
          gravity = Gravity.CENTER_VERTICAL | Gravity.END;
          break;
        case "tc":
          gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
          break;
        default:
          gravity = Gravity.TOP | Gravity.END;
          break;
      }
    } else {
      gravity = Gravity.TOP | Gravity.END;
    }
    params.gravity = gravity;

    // PIP_SIZE is a percentage of the screen in both axes: at 30 on a 1920x1080 screen the layer
    // becomes 576x324, truncated toward zero.
    double usingSize = AppSettings2.PIP_SIZE.getInt(false) * 0.01;
    Pair<Integer, Integer> dimens = DeviceUtils.INSTANCE.getScreenSize(activity);

    int width = dimens.getFirst();
    int height = dimens.getSecond();
    params.width = (int) (width * usingSize);
    params.height = (int) (height * usingSize);

    SurfaceView st = surfaceView;
    if (st != null) {
      // The surface gets the layer's size in new params; before setupPlayer there is no surface
      // and only the layer changes.
      FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(params.width, params.height);
      p.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      st.setLayoutParams(p);
    }
  }

  public final void hide() {
    // Returns at once when hidden, so a repeated hide does nothing.
    if (!isShowing()) return;

    VideoRenderer player = this.player;
    if (player != null) player.release();

    pipLayer.removeView(surfaceView);

    VideoRenderer player2 = this.player;
    if (player2 != null) player2.surfaceView = null;

    pipLayer.setVisibility(View.GONE);

    // Clears the value that StartPlaybackTask stores under the same key as the channel name.
    Analytics.INSTANCE.put("136", "");
    this.player = null;
    surfaceView = null;
  }

  public final void startPlayback(Channel channel) {
    Runnable task = new StartPlaybackTask(null, null, null, this, channel);
    // The delay is -1, so the task is always posted to run without delay.
    long delayMillis = Integer.valueOf(-1).longValue();
    if (delayMillis <= 0) {
      AppGlobals.mainHandler.getValue().post(task);
    } else {
      AppGlobals.mainHandler.getValue().postDelayed(task, delayMillis);
    }
  }

  public final void restartIfNeeded() {
    if (!isShowing()) return;

    WeakReference<Channel> weakReference = sourceRef;
    if (weakReference != null) {
      Channel channel = weakReference.get();
      if(channel != null) {
        PlaybackController cfg = config;
        // Nothing to do unless mode is 0 and the main player's channel differs from the overlay's.
        if (cfg.mode != 0 || Intrinsics.areEqual(channel, cfg.channel)) return;

        VideoRenderer player = this.player;
        // An active renderer is torn down so setupPlayer builds a new one; an inactive one stays,
        // because setupPlayer skips while the layer still shows.
        if (player != null ? player.isActive() : false) hide();

        // The overlay takes the main channel and the main player takes the former overlay channel;
        // startPlayback only posts, so the main-player call below runs first.
        startPlayback(config.channel);

        PlayerActivity.runPlaybackDefault(activity, 0, null, channel, null, 0, 0L, false, 112);
      }
    }
  }

  public final void toggleControls() {
    if (!isShowing()) return;

    // Flips the lock and reapplies volume on the main player before the overlay renderer toggles
    // its own controls.
    overlayLocked ^= true;
    activity.getPlayer().applyVolume();

    VideoRenderer player = this.player;
    if(player != null) player.toggleOverlay();
  }
}
