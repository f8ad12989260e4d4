package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.renderer.ExoRenderer;
import app.renderer.MediaPlayerRenderer;
import app.renderer.SurfaceRenderer;
import app.renderer.VideoRenderer;
import app.renderer.VideoViewRenderer;
import app.settings.AppSettings2;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import wl.ukrainske.tv.R;

/**
 * One cell of the multi-view screen: a small silent player of its own, with the cell's number and
 * the channel's logo, name and programme drawn over it while the labels are shown.
 */
public final class ChannelView extends FrameLayout {
    public final Lifecycle lifecycle = new Lifecycle();
    public final FrameLayout surfaceHolder;
    public final TextView textIndex;
    public final View textHolder;
    public final ChannelIconView channelIcon;
    public final TextView channelTitle;
    public final TextView showTitle;
    public VideoRenderer player;
    public View surface;
    public Channel channel;
    public EventRecord epg;
    /** Set when the view was stopped; the next resume plays lastChannel and lastEvent again. */
    public boolean needsReload;
    public Channel lastChannel;
    public EventRecord lastEvent;

    /** Bit 2 of mask leaves attrs out and bit 4 defStyle (0). */
    public ChannelView(Context context, AttributeSet attrs, int defStyle, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
        inflate(context, R.layout.studio_channel_view, this);
        surfaceHolder = (FrameLayout) findViewById(R.id.studio_channel_surface);
        textIndex = (TextView) findViewById(R.id.studio_channel_index);
        textHolder = findViewById(R.id.studio_channel_text);
        channelIcon = (ChannelIconView) findViewById(R.id.studio_channel_icon);
        channelTitle = (TextView) findViewById(R.id.studio_channel_title);
        showTitle = (TextView) findViewById(R.id.studio_channel_show);
        textIndex.setVisibility(GONE);
        textHolder.setVisibility(GONE);
    }

    public final Channel getChannel() {
        return channel;
    }

    public final EventRecord getEpg() {
        return epg;
    }

    public final TextView getTextIndex() {
        return textIndex;
    }

    public final View getTextHolder() {
        return textHolder;
    }

    public final ChannelIconView getChannelIcon() {
        return channelIcon;
    }

    public final TextView getChannelTitle() {
        return channelTitle;
    }

    public final TextView getShowTitle() {
        return showTitle;
    }

    /** The cell's player, built on first use with the small-player codec setting. */
    public final VideoRenderer getPlayer() {
        if (player == null) {
            VideoRenderer renderer;
            switch (codecType()) {
                case 1:
                    renderer = new ExoRenderer(getContext(), false);
                    break;
                case 3:
                    renderer = new MediaPlayerRenderer(getContext());
                    break;
                case 6:
                    renderer = new SurfaceRenderer(getContext());
                    break;
                default:
                    renderer = new VideoViewRenderer(getContext());
                    break;
            }
            if (surface == null) {
                lifecycle.attach();
            }
            if (surface instanceof VideoView) {
                renderer.videoView = (VideoView) surface;
            } else if (surface instanceof SurfaceView) {
                renderer.surfaceView = (SurfaceView) surface;
            }
            renderer.init();
            player = renderer;
        }
        return player;
    }

    /** The small-player codec setting, else the player's: 1 ExoPlayer, 3 MediaPlayer, 6 surface, else VideoView. */
    public static int codecType() {
        int type = AppSettings2.PIP_PLAYER.getInt(false);
        return type != 0 ? type : AppSettings2.PLAYER.getInt(false);
    }

    /**
     * Plays the channel, or the programme from its start when the event has begun already.
     * onStart runs once the cell is set up (the screen lays it out and labels it then).
     */
    public final void play(final Channel channel, final EventRecord event, Function0<Unit> onStart) {
        this.channel = channel;
        this.epg = event;
        this.lastChannel = channel;
        this.lastEvent = event;
        this.needsReload = false;
        VideoRenderer renderer = getPlayer();
        renderer.sourceResolver = new Function0<Triple<String, Channel, EventRecord>>() {
            @Override
            public Triple<String, Channel, EventRecord> invoke() {
                BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
                if (source == null) {
                    return null;
                }
                String url = event != null && event.start <= System.currentTimeMillis() + AppGlobals.timeOffset
                        ? source.getArchiveUrl(channel, new Programme(event), 0)
                        : source.getStreamUrl(channel);
                return url != null ? new Triple<>(url, channel, event) : null;
            }
        };
        renderer.prepare(false);
        if (onStart != null) {
            onStart.invoke();
        }
    }

    /** The cell's player across the screen's lifecycle. */
    public final class Lifecycle {
        public final void pause() {
            if (player != null) {
                player.pause();
            }
        }

        public final void resume() {
            if (player != null) {
                player.resume();
            }
        }

        /** Stops and frees the player; a later play builds a new one. */
        public final void stop() {
            if (player != null) {
                player.release();
                player = null;
            }
        }

        /** Puts a fresh video surface into the cell for the next player to draw on. */
        public final void attach() {
            if (surface != null) {
                surfaceHolder.removeView(surface);
            }
            int type = codecType();
            SurfaceView view = type == 1 || type == 3 || type == 6 ? new SurfaceView(getContext()) : new VideoView(getContext());
            view.setClickable(false);
            view.setFocusable(false);
            surfaceHolder.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            surface = view;
        }
    }
}
