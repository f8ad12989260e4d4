/*
 * Binds one Programme into a ProgramViewHolder for a Leanback row: title, an optional season and
 * episode subtitle, start day and time, the channel logo and name when the guide knows the
 * channel, and a watched mark. Click, long-click and focus actions all go to the owning
 * ChannelMenuPresenter stored by the constructor.
 */
package app.menu;

import app.util.AppUtils;

import app.player.menu.ClickActionListener;

import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.Presenter;

import app.player.AppBase;

import app.core.TextFormat;

import app.channels.Channel;
import app.channels.Programme;

import app.events.ChannelGuide;
import app.events.ChannelRepository;

import app.widgets.BaseRowPresenter;

import wl.ukrainske.tv.R;

public final class EpisodePresenter extends BaseRowPresenter {
    /**
     * The owning menu presenter, handed to the click, long-click and focus actions created on each
     * bind.
     */
    public final ChannelMenuPresenter presenter;

    public EpisodePresenter(LayoutInflater layoutInflater, ChannelMenuPresenter category, int layoutId, ViewHolderFactory viewHolderFactory) {
        super(layoutInflater, layoutId, viewHolderFactory);
        this.presenter = category;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Programme programme = (Programme) item;
        ChannelMenuPresenter.ProgramViewHolder holder = (ChannelMenuPresenter.ProgramViewHolder) viewHolder;
        holder.title.setText(programme.getDisplayTitle());
        String subtitle;
        // The cases are tried in order: season 2, episode 5 and title Pilot give the series label,
        // then "2.5 — Pilot". A season with episode 0 falls through to the title-only branch.
        if (programme.season != 0 && programme.episode != 0 && programme.episodeTitle != null) {
            AppBase appBase = AppBase.EMPTY;
            subtitle = AppBase.getInstance().getString(R.string.browse_description_series_number) + " " + programme.season + "." + programme.episode + " — " + programme.episodeTitle;
        } else if (programme.season != 0 && programme.episode != 0) {
            AppBase appBase = AppBase.EMPTY;
            subtitle = AppBase.getInstance().getString(R.string.browse_description_series_number) + " " + programme.season + "." + programme.episode;
        } else if (programme.episode != 0 && programme.episodeTitle != null) {
            AppBase appBase = AppBase.EMPTY;
            subtitle = AppBase.getInstance().getString(R.string.browse_description_series_number) + " " + programme.episode + " — " + programme.episodeTitle;
        } else if (programme.episode != 0) {
            AppBase appBase = AppBase.EMPTY;
            subtitle = AppBase.getInstance().getString(R.string.browse_description_series_number) + " " + programme.episode;
        } else {
            subtitle = programme.episodeTitle;
            subtitle = subtitle == null ? null : subtitle;
        }
        // The value after AppUtils.trimToNull is what both setText and the visibility check below
        // receive.
        subtitle = AppUtils.trimToNull(subtitle);
        holder.subtitle.setText(subtitle);
        // An absent subtitle takes no space.
        int visibility = subtitle != null ? View.VISIBLE : View.GONE;
        holder.subtitle.setVisibility(visibility);
        holder.timer.setText(TextFormat.formatDay(programme.getStartMillis()) + "  " + TextFormat.formatTime(programme.getStartMillis()));
        // Row views are recycled, so the logo and name are hidden first (8 is View.GONE) and shown
        // again only when this bind finds a channel; otherwise an earlier programme's channel
        // would stay visible.
        holder.icon.setVisibility(8);
        holder.channelName.setVisibility(8);
        ChannelRepository repository = ChannelRepository.INSTANCE;
        // Looks up the channel by channelId in the repository guide; a null result leaves both
        // views hidden.
        Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
        if (channel != null) {
            holder.icon.setChannel(channel);
            holder.icon.setVisibility(0);
            holder.channelName.setText(channel.getDisplayName());
            holder.channelName.setVisibility(0);
        }
        Integer position = AppUtils.findPosition(AppUtils.INSTANCE, null, programme.toEntry(), 1);
        // A programme with no stored position counts as 0 watched.
        int watched = position != null ? position.intValue() : 0;
        // Marked as watched once at least 90% of the duration has been seen
        holder.watchedIcon.setVisibility(watched >= programme.getDurationSeconds() * 0.9 ? 0 : 8);
        holder.view.setOnClickListener(new ClickActionListener(this.presenter, programme, 1));
        holder.view.setOnLongClickListener(new ProgrammeLongClick(this.presenter, programme));
        bindFocusListener(viewHolder, new ProgrammeFocusAction(this.presenter, programme));
    }
}
