/*
 * A layout that shows details of a programme or catalog item (channel, title, episode, year, age,
 * duration, rating, categories, cast, poster, description, earlier and later shows) plus an
 * optional inline video preview. updateDescription clears the views and may put a hint in the
 * description area; the static updateView then fills them from the data it is given. Preview
 * requests pass through scheduleVideoPreview and launchPreviewJob, which post a PreviewStart to
 * the main handler. The previewGeneration counter is the shared token that lets cancelPreview and
 * newer requests make pending starts give up. Several settings are cached per view in lazies.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.channels.Channel;
import app.channels.Programme;
import app.core.DeviceUtils;
import app.core.TextFormat;
import app.epg.EventRecord;
import app.events.ChannelRepository;
import app.hints.TextSource;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.launcher.WallpaperSource;
import app.player.AppBase;
import app.player.ChannelNames;
import app.preview.ChannelPreviewTask;
import app.preview.ChannelUpdateTask;
import app.preview.PreviewLoadTask;
import app.renderer.VideoRenderer;
import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;

import com.facebook.drawee.view.SimpleDraweeView;

import app.text.StringConcat;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt;

import wl.ukrainske.tv.R;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class ShowDescriptionView extends RelativeLayout {

	public static final int INITIAL_INDEX = 0;

	/**
	 * Built on the first hint request and reused for every later one.
	 */
	public final kotlin.Lazy<TextSource> descriptionSource = kotlin.LazyKt.lazy(ShowDescriptionView$HintSourceFactory.INSTANCE);
	public final boolean getWithHints() { return withHints; }
	public final void setWithHints(final boolean val) { withHints = val; }
	public boolean withHints = true;
	/**
	 * isInEditMode is true in the layout editor, where settings are not read and 2 is used;
	 * otherwise the value is read once at construction.
	 */
	public int maxPrevShows = isInEditMode() ? 2 : AppSettings2.MAX_PREV_SHOWS.getInt(false);
	public final int getMaxPrevShows() { return maxPrevShows; }
	public final void setMaxPrevShows(int val) { maxPrevShows = val; }
	public int maxNextShows = isInEditMode() ? 2 : AppSettings2.MAX_NEXT_SHOWS.getInt(false);
	public final int getMaxNextShows() { return maxNextShows; }
	public final void setMaxNextShows(int val) { maxNextShows = val; }

	public WeakReference<EventRecord> currentShowRef;

	/**
	 * Lets one updateDescription run at a time; a call that finds the permit taken returns at once
	 * instead of waiting.
	 */
	public final Semaphore updateLock = new Semaphore(1);

	/**
	 * Looked up from the inflated layout. Views that are null-checked before use may be absent
	 * from a layout; yearView, categoriesView, actorsView, directorView and descriptionView are
	 * used without a check, so the layout must provide them.
	 */
	public final TextView channelView;
	public final TextView showNameView;
	public final TextView episodeNameView;
	public final TextView yearView;
	public final TextView minAgeView;
	public final TextView durationView;
	public final TextView ratingView;
	public final TextView categoriesView;
	public final TextView actorsView;
	public final TextView directorView;
	public final TextView descriptionView;
	public final SimpleDraweeView posterView;
	public final ListView prevShowsList;
	public final ListView nextShowsList;

	/**
	 * Wrapper blocks: updateView gives categoriesBlock, castBlock and producerBlock the visibility
	 * of the view each one holds, and shows blockWithYear when any of its badges is visible.
	 */
	public final View currentShowDescBlock;
	public final View blockWithYear;
	public final View categoriesBlock;
	public final View castBlock;
	public final View producerBlock;
	public final View holder;
	public final View getHolder() { return holder; }

	public final SimpleDraweeView getPoster() {
		return posterView;
	}

	/**
	 * Created by setupPreviewViews as a SurfaceView or VideoView; while it is null, cancelPreview
	 * does nothing.
	 */
	public View videoPreview;
	public final View getVideoPreview() { return videoPreview; }
	public final void setVideoPreview(View v) { videoPreview = v; }

	/**
	 * Built on first use by PreviewStart and set to null on detach, so a view that is attached
	 * again builds a new renderer.
	 */
	public VideoRenderer previewPlayer;
	/**
	 * Added by setupPreviewViews when the overlay setting is "num"; its text is cleared on each
	 * preview start and stop.
	 */
	public TextView numberOverlay;

	/**
	 * Bumped by each new preview request and each cancel. A pending PreviewStart or
	 * launchPreviewJob compares its captured value and gives up on a mismatch. Example: a request
	 * captures 4, cancelPreview makes it 5, and the start holding 4 returns without playing.
	 */
	public final AtomicInteger previewGeneration = new AtomicInteger(0);

	/**
	 * Compared in scheduleVideoPreview so a delayed request for the same source can keep the
	 * current generation; updateDescription resets it to null.
	 */
	public WeakReference<Object> lastSourceRef;

	/**
	 * Once true, setupPreviewViews no longer resizes the poster.
	 */
	public boolean mediaSizeInitialized;
	public final boolean getMediaSizeInitialized() { return mediaSizeInitialized; }
	public final void setMediaSizeInitialized(final boolean val) { mediaSizeInitialized = val; }
	/**
	 * Once true, setupPreviewViews adds no further video surface, so each view gets at most one.
	 */
	public boolean mediaVideoSizeInitialized;
	public final boolean getMediaVideoSizeInitialized() { return mediaVideoSizeInitialized; }
	public final void setMediaVideoSizeInitialized(final boolean val) { mediaVideoSizeInitialized = val; }

	/**
	 * updateView touches the poster only when posterAllowedAlways is set, or when posterAllowed is
	 * set and the user has not disabled the preview; with posterAllowedAlways a hidden poster is
	 * INVISIBLE and keeps its layout space.
	 */
	public boolean posterAllowed = true;
	public final boolean getPosterAllowed() { return posterAllowed; }
	public final void setPosterAllowed(final boolean val) { posterAllowed = val; }
	public boolean posterAllowedAlways;
	public final boolean getPosterAllowedAlways() { return posterAllowedAlways; }
	public final void setPosterAllowedAlways(final boolean val) { posterAllowedAlways = val; }
	/**
	 * Read only in the constructor, so changing it later does not change scrolling.
	 */
	public boolean descriptionManualScrollAllowed = true;
	public final boolean getDescriptionManualScrollAllowed() { return descriptionManualScrollAllowed; }
	public final void setDescriptionManualScrollAllowed(final boolean val) { descriptionManualScrollAllowed = val; }
	/**
	 * When false, no preview surface is created, showVideoPreview is not decided, and updateView
	 * resets the preview instead of scheduling an update.
	 */
	public boolean videoPreviewAllowed = true;
	public final boolean getVideoPreviewAllowed() { return videoPreviewAllowed; }
	public final void setVideoPreviewAllowed(final boolean val) { videoPreviewAllowed = val; }
	/**
	 * Set through setPreviewFlags$default. A blocked preview is muted, needs PREVIEW_WHEN_BLOCKED
	 * to be shown, and is refused on sources allowing at most one connection.
	 */
	public boolean previewBlocked;
	public boolean previewDisabledByUser;
	/**
	 * Three states: null until scheduleVideoPreview decides, then TRUE or FALSE; once set it is
	 * not recomputed there.
	 */
	public Boolean showVideoPreview;
	public final Boolean getShowVideoPreview() { return showVideoPreview; }
	public final void setShowVideoPreview(Boolean b) { showVideoPreview = b; }

	/**
	 * Milliseconds before a posted PreviewStart runs; zero or less posts it with no delay.
	 */
	public final kotlin.Lazy<Integer> previewDelayMs = kotlin.LazyKt.lazy(ShowDescriptionView$PreviewDelaySetting.INSTANCE);
	public final kotlin.Lazy<Boolean> textInfoEnabled = kotlin.LazyKt.lazy(ShowDescriptionView$TextInfoSetting.INSTANCE);
	public final kotlin.Lazy<Boolean> playbackAllowed = kotlin.LazyKt.lazy(ShowDescriptionView$InlinePlaybackSetting.INSTANCE);

	public boolean _largePreview;
	public final void set_largePreview(boolean val) { _largePreview = val; }
	public final boolean get_largePreview() { return _largePreview; }
	public void setLargePreview(boolean val) { _largePreview = val; }

	public boolean showVodPath;
	public final boolean getShowVodPath() { return showVodPath; }
	public final void setShowVodPath(boolean v) { showVodPath = v; }

	/**
	 * Inflated by the constructor before any child lookup, so an override must provide views with
	 * the same ids.
	 */
	public int getLayoutResource() { return R.layout.show_desc_view_v; }

	public ShowDescriptionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShowDescriptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Inflation must come first; every findViewById below depends on it.
		View.inflate(context, getLayoutResource(), this);

		this.holder = findViewById(R.id.desc_view_holder);
		this.channelView = (TextView) findViewById(R.id.channel);
		this.currentShowDescBlock = findViewById(R.id.current_show_desc_block);
		this.blockWithYear = findViewById(R.id.block_with_year);
		this.showNameView = (TextView) findViewById(R.id.show_name);
		this.episodeNameView = (TextView) findViewById(R.id.show_episode_name);
		this.yearView = (TextView) findViewById(R.id.year);
		this.minAgeView = (TextView) findViewById(R.id.min_age);
		this.durationView = (TextView) findViewById(R.id.duration);
		this.ratingView = (TextView) findViewById(R.id.rating);
		this.categoriesView = (TextView) findViewById(R.id.categories);
		this.actorsView = (TextView) findViewById(R.id.actors);
		this.directorView = (TextView) findViewById(R.id.director);
		this.descriptionView = (TextView) findViewById(R.id.description);
		this.posterView = (SimpleDraweeView) findViewById(R.id.poster);
		this.prevShowsList = (ListView) findViewById(R.id.prev_shows_block);
		this.nextShowsList = (ListView) findViewById(R.id.next_shows_block);
		this.categoriesBlock = findViewById(R.id.block_with_categories);
		this.castBlock = findViewById(R.id.block_with_cast);
		this.producerBlock = findViewById(R.id.block_with_producer);

		// Skipped in the layout editor, where settings are not read.
		if (!isInEditMode()) {
			// background alpha from the 0..100 setting
			int alpha = (((int) (AppSettings2.DESCRIPTION_BG_ALPHA.getInt(false) / 10.0) * 255) / 10) << 24;
			// Example: setting 75 gives 7.5, truncated to 7, times 255 is 1785, divided by 10 is
			// 178, shifted into the alpha byte over black. Values step in tenths, so 79 gives the
			// same alpha.
			holder.setBackgroundColor(alpha);

			// descriptionManualScrollAllowed still holds its initial true here, since nothing sets
			// it before this line.
			if ((DeviceUtils.INSTANCE.isTv() || this.descriptionView.isInTouchMode()) && descriptionManualScrollAllowed) {
				this.descriptionView.setMovementMethod(new ScrollingMovementMethod());
			}
		}
	}

	/** Height of the media area: 16:9 of the view width without side paddings. */
	final class PreviewHeight extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
		public PreviewHeight() {
			super(0);
		}

		/**
		 * Example: measured width 1000 px and padding 16 px give (1000 - 32) * 0.5625 = 544.5,
		 * truncated to 544. The lazy computes it on first use, so the width measured at that
		 * moment decides.
		 */
		@Override
		public Object invoke() { return (int) ((ShowDescriptionView.this.getMeasuredWidth() - ShowDescriptionView.this.getResources().getDimension(R.dimen.padding_normal) * 2) * 0.5625); }
	}

	/**
	 * Resets the views and, unless silent or hints are off, shows a hint from the lazily built
	 * TextSource in the description area. A silent call, or any call while inline playback is off,
	 * also cancels and hides the preview.
	 */
	public final void updateDescription(boolean silent) {
		if (!updateLock.tryAcquire()) return;
		try {
			// With no last source, a later delayed scheduleVideoPreview gives up instead of
			// reusing the generation.
			lastSourceRef = null;
			clearViews();
			if (!silent && withHints) {
				String description = AppUtils.emptyToNull(descriptionSource.getValue().pickHint(getContext(), isInTouchMode(), previewBlocked));
				// A null hint leaves the description area hidden, as clearViews left it.
				if (description != null) {
					if (currentShowDescBlock != null) currentShowDescBlock.setVisibility(VISIBLE);
					descriptionView.setVisibility(VISIBLE);
					descriptionView.setText(description);
					// Scrolls back to the top, since the view may still be scrolled from its
					// earlier text.
					descriptionView.scrollTo(0, 0);
				}
			}
			if (silent || !playbackAllowed.getValue()) resetPreview();
		} finally {
			// Released in finally so an exception cannot keep the permit and block every later
			// update.
			updateLock.release();
		}
	}

	/**
	 * Default-argument bridge: when bit 0 of mask is set, silent was omitted and defaults to
	 * false.
	 */
	public static void updateDescription$default(ShowDescriptionView view, boolean silent, int mask, Object unused) {
		view.updateDescription((mask & 1) != 0 ? false : silent);
	}

	/**
	 * Hides the detail views and clears the description text, so updateView only has to turn on
	 * what has data. The poster becomes INVISIBLE rather than GONE when posterAllowedAlways is
	 * set, keeping its space.
	 */
	public final void clearViews() {
		if (posterView != null) posterView.setVisibility(posterAllowedAlways ? INVISIBLE : GONE);

		if (channelView != null) channelView.setVisibility(GONE);

		if (currentShowDescBlock != null) currentShowDescBlock.setVisibility(GONE);
		if (blockWithYear != null) blockWithYear.setVisibility(GONE);
		yearView.setVisibility(GONE);
		if (minAgeView != null) minAgeView.setVisibility(GONE);
		if (durationView != null) durationView.setVisibility(GONE);
		if (ratingView != null) ratingView.setVisibility(GONE);
		categoriesView.setVisibility(GONE);
		actorsView.setVisibility(GONE);
		directorView.setVisibility(GONE);

		if (showNameView != null) showNameView.setVisibility(GONE);
		if (episodeNameView != null) episodeNameView.setVisibility(GONE);

		descriptionView.setVisibility(GONE);
		descriptionView.setText("");

		if (prevShowsList != null) prevShowsList.setVisibility(GONE);
		if (nextShowsList != null) nextShowsList.setVisibility(GONE);

		if (categoriesBlock != null) categoriesBlock.setVisibility(GONE);
		if (castBlock != null) castBlock.setVisibility(GONE);
		if (producerBlock != null) producerBlock.setVisibility(GONE);
	}

	/**
	 * Cancels any pending or running preview, then makes the surface transparent when a video
	 * preview is in use.
	 */
	public final void resetPreview() {
		cancelPreview();
		if (videoPreviewAllowed && Boolean.TRUE.equals(showVideoPreview) && videoPreview != null) {
			videoPreview.setAlpha(0.0f);
		}
	}


	/**
	 * Rows for earlier or later shows, each a triple of start time, title and relative time; a
	 * recycled row reuses the holder stored under R.id.tag_holder.
	 */
	public final class ShowListAdapter extends ArrayAdapter<kotlin.Triple<? extends String, ? extends String, ? extends String>> {

		public ShowListAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			// Inflate only when no recycled row is given; otherwise reuse its cached holder so
			// findViewById is not repeated.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.show_desc_next_show, parent, false);
				holder = new ItemViewHolder(convertView);
				convertView.setTag(R.id.tag_holder, holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag(R.id.tag_holder);
			}
			kotlin.Triple<? extends String, ? extends String, ? extends String> item = getItem(position);
			// A null item returns the row unchanged, still showing its old texts.
			if (item == null) return convertView;
			holder.time.setText(item.getFirst());
			holder.title.setText(item.getSecond());
			holder.shift.setText(item.getThird());
			return convertView;
		}
	}

	/**
	 * Caches the three text views of one row so getView looks them up only once per inflated row.
	 */
	public static final class ItemViewHolder {
		public final TextView time;
		public final TextView title;
		public final TextView shift;
		public ItemViewHolder(View view) {
			this.time = (TextView) view.findViewById(R.id.item_time);
			this.title = (TextView) view.findViewById(R.id.item_title);
			this.shift = (TextView) view.findViewById(R.id.item_shift);
		}
	}

	/**
	 * Fills the views that clearViews hid from whichever sources are given. Each part is shown
	 * only when its data is present, and most texts also need text info enabled. Unless noPreview
	 * is set or inline playback is on, it ends by scheduling a preview update or resetting the
	 * preview.
	 */
	public static final void updateView(final ShowDescriptionView view,
											 final String channelName,
											 final EventRecord currentShow,
											 final Programme currentGuide,
											 final List<EventRecord> prevShows,
											 final List<EventRecord> nextShows,
											 final Channel channel,
											 final CatalogItem catalogItem,
											 final CharSequence description,
											 final int shift,
											 final boolean noPreview) {
		// description must not be null, since its length is read here.
		if (view.currentShowDescBlock != null && (channelName != null || description.length() > 0 || currentGuide != null || currentShow != null || catalogItem != null)) {
			view.currentShowDescBlock.setVisibility(VISIBLE);
		}

		if (view.posterView != null) {
			String url = null;
			if (currentShow != null) {
				// While ChannelNames.toggled is set, the poster url comes from the wallpaper
				// source instead of the show.
				if (!ChannelNames.toggled) {
					url = currentShow.posterUrl;
				} else {
					Uri currentUri = WallpaperSource.INSTANCE.currentUri();
					if (currentUri != null) {
						url = currentUri.toString();
					}
				}
			}
			// The catalog item's poster is the fallback when the show gives none.
			if (url == null && catalogItem != null) {
				String catalogPoster = catalogItem.record.posterUrl;
				if (catalogPoster != null) {
					url = catalogPoster;
				}
			}

			// && binds tighter than ||: allowed always, or allowed and not disabled by the user.
			// Otherwise the poster stays as clearViews left it.
			if (view.posterAllowedAlways || !view.previewDisabledByUser && view.posterAllowed) {
				// HIDE_POSTERS hides the poster even when a url was found.
				if (url != null && !AppSettings2.HIDE_POSTERS.getBoolean(false)) {
					view.posterView.setVisibility(View.VISIBLE);
					view.posterView.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(url));
				} else {
					view.posterView.setVisibility(view.posterAllowedAlways ? INVISIBLE : GONE);
				}
			}
		}

		if (channelName != null && view.textInfoEnabled.getValue()) {
			if (view.channelView != null) view.channelView.setVisibility(VISIBLE);
			if (view.channelView != null) view.channelView.setText(channelName);
		}

		// A year or age of zero or less counts as unknown and is not shown.
		final Integer year = view.textInfoEnabled.getValue() && currentShow != null && currentShow.year > 0 ? currentShow.year : null;
		final Integer minAge = view.textInfoEnabled.getValue() && currentShow != null && currentShow.minAge > 0 ? currentShow.minAge : null;

		if (year != null || minAge != null) {
			// Example: age 16 with no year and no age view gives the single badge "16+"; with an
			// age view, the year and "16+" go to separate views.
			if (minAge != null && view.minAgeView == null) {
				// no separate age view: show year and age as badges in the year view
				String yearName = year != null ? String.valueOf(year) : null;
				String minAgeName = minAge + "+";
				List arr = ArraysKt.filterNotNull(new String[]{yearName, minAgeName});
				CharSequence cs = DeviceUtils.INSTANCE.styleText(arr, null, DeviceUtils.INSTANCE.resolveColor(view.getContext(), R.attr.fg_normal), DeviceUtils.INSTANCE.resolveColor(view.getContext(), R.attr.bg_light), Double.valueOf(0.4), Double.valueOf(0.8), null);
				view.yearView.setText(cs);
				view.yearView.setVisibility(VISIBLE);
			} else {
				if (year != null) {
					view.yearView.setText(String.valueOf(year));
					view.yearView.setVisibility(VISIBLE);
				}
				if (minAge != null) {
					if (view.minAgeView != null) view.minAgeView.setText(minAge + "+");
					if (view.minAgeView != null) view.minAgeView.setVisibility(VISIBLE);
				}
			}
		}

		// Needs a positive end. Start and end are milliseconds cut to whole seconds before
		// subtracting. Example: 3900 s gives 65 minutes, so hours 1 and minutes 5, and the minutes
		// get a leading "0" because hours are shown. A total under one minute yields no text and
		// the view stays hidden.
		if (currentShow != null && currentShow.end > 0L && view.textInfoEnabled.getValue() && view.durationView != null) {
			Resources resources = view.getResources();
			int durationSec = (int) (currentShow.end / 1000L) - (int) (currentShow.start / 1000L);
			int totalMinutes = durationSec / 60;
			int hours = totalMinutes / 60;
			int minutes = totalMinutes % 60;
			String timeStr;
			if (hours == 0 && minutes == 0) {
				timeStr = null;
			} else {
				String hoursPart;
				if (hours > 0) {
					String hoursNumber = StringConcat.concat("", hours);
					// first letter of the unit name, cached
					String hoursLetter = TextFormat.unitLetters[1];
					// Cached in the shared TextFormat.unitLetters array: slot 1 for hours and slot
					// 2 for minutes.
					if (hoursLetter == null) {
						hoursLetter = "" + resources.getString(R.string.hours).charAt(0);
						TextFormat.unitLetters[1] = hoursLetter;
					}
					hoursPart = android.support.v4.media.b_2.e(hoursNumber, hoursLetter, " ");
				} else {
					hoursPart = "";
				}
				String minutesNumber = StringConcat.concat(minutes < 10 && hours > 0 ? StringConcat.concat(hoursPart, "0") : hoursPart, minutes);
				String minutesLetter = TextFormat.unitLetters[2];
				if (minutesLetter == null) {
					minutesLetter = "" + resources.getString(R.string.minutes).charAt(0);
					TextFormat.unitLetters[2] = minutesLetter;
				}
				timeStr = StringConcat.concat(minutesNumber, minutesLetter);
			}
			if (timeStr != null) {
				view.durationView.setText(timeStr);
				view.durationView.setVisibility(VISIBLE);
			}
		}

		// Ratings of 1.0 or less count as missing. Example: 8 formats as "8.0" and 7.46 as "7.5",
		// with one fraction digit required.
		if (currentShow != null && currentShow.rating > 1.0 && view.textInfoEnabled.getValue()) {
			if (view.ratingView != null) {
				DecimalFormat df = new DecimalFormat("#.#");
				df.setDecimalSeparatorAlwaysShown(true);
				df.setMinimumFractionDigits(1);
				view.ratingView.setText(df.format(currentShow.rating));
			}
			if (view.ratingView != null) {
				view.ratingView.setVisibility(VISIBLE);
			}
		}

		if (currentShow != null && view.textInfoEnabled.getValue()) {
			// Empty collections are folded to null so only non-empty lists are shown. Categories
			// are joined with a middle dot, actors and directors with ". ", with no limit on
			// items.
			Collection categories = currentShow.getCategories();
			categories = categories != null && !categories.isEmpty() ? categories : null;
			if (categories != null) {
				view.categoriesView.setVisibility(VISIBLE);
				view.categoriesView.setText(CollectionsKt.joinToString(categories, " \u00b7 ", "", "", -1, "...", null));
			}

			Collection actors = currentShow.getActors();
			actors = actors != null && !actors.isEmpty() ? actors : null;
			if (actors != null) {
				view.actorsView.setVisibility(VISIBLE);
				view.actorsView.setText(CollectionsKt.joinToString(actors, ". ", "", "", -1, "...", null));
			}

			Collection directors = currentShow.getDirectors();
			directors = directors != null && !directors.isEmpty() ? directors : null;
			if (directors != null) {
				view.directorView.setVisibility(VISIBLE);
				view.directorView.setText(CollectionsKt.joinToString(directors, ". ", "", "", -1, "...", null));
			}
		}

		if (ChannelNames.toggled) {
			// show names are taken from the archive name list instead of the guide
			if (view.showNameView != null) view.showNameView.setVisibility(View.VISIBLE);
			if (view.showNameView != null) {
				String archiveName = "";
				if (currentShow != null) {
					kotlin.Lazy<ArrayList<String>> archiveNames = (kotlin.Lazy) ChannelNames.archiveNames;
					// Hashing the title picks the same archive name for the same title. Example:
					// hash -7 with 3 names gives index 7 % 3 = 1. The name list must not be empty.
					// This branch shows the name even when text info is off.
					int hash = Math.abs(currentShow.title.hashCode()) % archiveNames.getValue().size();
					archiveName = archiveNames.getValue().get(hash);
				} else if (currentGuide != null) {
					archiveName = ChannelNames.pickArchiveName(currentGuide);
				}
				view.showNameView.setText(archiveName);
			}
		} else if (view.showNameView != null && view.textInfoEnabled.getValue()) {
			String name = null;
			// The guide's display title takes precedence over the show title.
			if (currentGuide != null) {
				name = currentGuide.getDisplayTitle();
			}
			if (name == null && currentShow != null) {
				name = currentShow.title;
			}
			if (name != null) {
				view.showNameView.setVisibility(View.VISIBLE);
				view.showNameView.setText(name);
			} else {
				view.showNameView.setVisibility(View.GONE);
			}
		}

		if (view.episodeNameView != null) {
			if (view.textInfoEnabled.getValue() && currentShow != null && !currentShow.hasNoEpisode()) {
				view.episodeNameView.setVisibility(View.VISIBLE);
				view.episodeNameView.setText(currentShow.getEpisodeName());
			} else {
				view.episodeNameView.setVisibility(View.GONE);
			}
		}

		// A blank or whitespace-only description leaves the view hidden.
		if (!StringsKt.isBlank(description)) {
			view.descriptionView.setVisibility(View.VISIBLE);
			view.descriptionView.setText(description);
			view.descriptionView.scrollTo(0, 0);
		}

		if (view.blockWithYear != null) {
			// Runs after the badges above were set, so it reflects their final visibility.
			boolean show = view.yearView.getVisibility() == View.VISIBLE || (view.minAgeView != null && view.minAgeView.getVisibility() == View.VISIBLE) || (view.ratingView != null && view.ratingView.getVisibility() == View.VISIBLE) || (view.durationView != null && view.durationView.getVisibility() == View.VISIBLE);
			view.blockWithYear.setVisibility(show ? View.VISIBLE : View.GONE);
		}

		if (view.categoriesBlock != null) view.categoriesBlock.setVisibility(view.categoriesView.getVisibility());
		if (view.castBlock != null) view.castBlock.setVisibility(view.actorsView.getVisibility());
		if (view.producerBlock != null) view.producerBlock.setVisibility(view.directorView.getVisibility());

		// One adapter per list, created on first use and then cleared and refilled on each call. A
		// null or empty list leaves the list hidden by clearViews, and its adapter keeps the old
		// rows.
		if (prevShows != null && !prevShows.isEmpty() && view.prevShowsList != null) {
			view.prevShowsList.setVisibility(View.VISIBLE);
			ShowListAdapter adapter = (ShowListAdapter) view.prevShowsList.getAdapter();
			if (adapter == null) {
				adapter = view.new ShowListAdapter(view.getContext());
				view.prevShowsList.setAdapter(adapter);
			}
			adapter.clear();
			for (EventRecord prevShow : prevShows) {
				final String pTime = TextFormat.formatTime(prevShow.start);
				final String pTitle = prevShow.getDisplayName();
				final String pShift = TextFormat.formatRelative(prevShow.start, view.getResources());
				adapter.add(new kotlin.Triple<>(pTime, pTitle, pShift));
			}
		}

		if (nextShows != null && !nextShows.isEmpty() && view.nextShowsList != null) {
			view.nextShowsList.setVisibility(VISIBLE);
			ShowListAdapter adapter = (ShowListAdapter) view.nextShowsList.getAdapter();
			if (adapter == null) {
				adapter = view.new ShowListAdapter(view.getContext());
				view.nextShowsList.setAdapter(adapter);
			}
			adapter.clear();
			for (EventRecord nextShow : nextShows) {
				final String nTime = TextFormat.formatTime(nextShow.start);
				final String nTitle = nextShow.getDisplayName();
				final String nShift = TextFormat.formatRelative(nextShow.start, view.getResources());
				adapter.add(new kotlin.Triple<>(nTime, nTitle, nShift));
			}
		}

		// Preview work happens here only while inline playback is off; the update task is handed
		// to ChannelRepository.schedule with the channel, show, guide and shift.
		if (!noPreview && !view.playbackAllowed.getValue()) {
			if (view.videoPreviewAllowed && Boolean.TRUE.equals(view.showVideoPreview) && channel != null) {
				ChannelRepository.INSTANCE.schedule(10, new ChannelUpdateTask(view, channel, currentShow, currentGuide, shift));
			} else {
				view.resetPreview();
			}
		}
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Any visibility other than VISIBLE cancels the preview, as does losing window focus
		// below.
		if (visibility != View.VISIBLE) cancelPreview();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (!hasWindowFocus) cancelPreview();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelPreview();
		// With the renderer gone, the next PreviewStart builds a new one.
		this.previewPlayer = null;
	}

	/**
	 * Default-argument bridge: bit 0 omits prevBlocked and bit 1 omits prevDisabledByUser, and an
	 * omitted flag becomes false.
	 */
	public static void setPreviewFlags$default(ShowDescriptionView view, boolean prevBlocked, boolean prevDisabledByUser, int mask, Object unused) {
		boolean disabledByUser = (mask & 2) != 0 ? false : prevDisabledByUser;
		view.previewBlocked = (mask & 1) != 0 ? false : prevBlocked;
		view.previewDisabledByUser = disabledByUser;
	}

	public static void startPreview$default(ShowDescriptionView view, Channel channel, EventRecord event, int mask, Object unused) {
		// Bit 1 of mask replaces the event with null, so only the channel is passed to
		// ChannelPreviewTask.
		AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ChannelPreviewTask(view, channel, (mask & 2) != 0 ? null : event), 1);
	}

	/**
	 * Decides which generation a preview load runs under. forceNew, or an immediate request,
	 * starts a new generation and so makes pending starts give up. A delayed request goes on only
	 * for the same source as the last one, keeping its generation, and otherwise returns. Example:
	 * at generation 3, a delayed call with the same source loads under 3; an immediate call loads
	 * under 4.
	 */
	public static void scheduleVideoPreview$default(ShowDescriptionView view, Object showSource, boolean afterDelay, boolean forceNew, int mask, Object unused) {
		if ((mask & 2) != 0) afterDelay = false;
		if ((mask & 4) != 0) forceNew = false;
		// A null source does nothing, not even cancel older starts.
		if (showSource == null) return;
		final int generation;
		if (forceNew) {
			generation = view.previewGeneration.incrementAndGet();
		} else if (afterDelay && Objects.equals(view.lastSourceRef != null ? view.lastSourceRef.get() : null, showSource)) {
			// same source as before: keep the current generation
			generation = view.previewGeneration.get();
		} else if (afterDelay) {
			return;
		} else {
			generation = view.previewGeneration.incrementAndGet();
		}
		if (!afterDelay) {
			// Decided once per view: FALSE unless premium, not blocked or allowed when blocked,
			// not disabled by the user, and the video preview setting on.
			if (view.videoPreviewAllowed && view.showVideoPreview == null) {
				view.showVideoPreview = !AppBase.getInstance().isPremium() ? Boolean.FALSE
					: view.previewBlocked && !AppSettings2.PREVIEW_WHEN_BLOCKED.getBoolean(false) ? Boolean.FALSE
					: view.previewDisabledByUser ? Boolean.FALSE
					: !AppSettings2.VIDEO_PREVIEW.getBoolean(false) ? Boolean.FALSE : Boolean.TRUE;
			}
			// Surfaces and overlay are set up only for immediate requests; delayed ones rely on
			// those already in place.
			view.setupPreviewViews();
		}
		// The load task gets the generation captured above and the afterDelay and forceNew flags.
		AppGlobals.INSTANCE.launch(50L, new PreviewLoadTask(generation, view, showSource, afterDelay, forceNew));
	}

	/**
	 * Maps the codec setting to 1, 3, 5 or 6, with any other value falling back to 1; PreviewStart
	 * picks the renderer and setupPreviewViews the surface type from it.
	 */
	public final int getCodecForPreview() {
		switch (AppSettings2.PREVIEW_CODEC.getInt(false)) {
			case 1: return 1;
			case 3: return 3;
			case 5: return 5;
			case 6: return 6;
			default: return 1;
		}
	}

	/**
	 * Adds the preview surface, sizes the poster and adds the number overlay, each at most once
	 * per view. The height comes from PreviewHeight through a lazy, so it is computed only if one
	 * of these steps needs it.
	 */
	public void setupPreviewViews() {
		kotlin.Lazy previewHeight = kotlin.LazyKt.lazy(new PreviewHeight());
		if (videoPreviewAllowed && Boolean.TRUE.equals(showVideoPreview) && !this.mediaVideoSizeInitialized) {
			this.mediaVideoSizeInitialized = true;
			ViewGroup container = (ViewGroup) this.findViewById(R.id.media_holder);
			SurfaceView videoView;
			// Codecs 1, 3 and 6 render to a SurfaceView; 5 and any other value to a VideoView that
			// is not clickable, focusable or enabled.
			switch (getCodecForPreview()) {
				case 1:
				case 3:
				case 6:
					videoView = new SurfaceView(this.getContext());
					break;
				case 5:
				default:
					{
						VideoView view = new VideoView(this.getContext());
						view.setClickable(false);
						view.setFocusable(false);
						view.setEnabled(false);
						videoView = view;
					}
			}
			// Media overlay Z order places this surface above other surface views in the window;
			// alpha 0 keeps it invisible for now.
			videoView.setZOrderMediaOverlay(true);
			videoView.setAlpha(0.0f);
			this.videoPreview = videoView;
			// Fills the width, uses the 16:9 height and is centred in media_holder.
			container.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((Number) previewHeight.getValue()).intValue(), Gravity.CENTER));
		}
		if (!this.mediaSizeInitialized) {
			if (posterAllowed) {
				ImageView poster = this.posterView;
				if (poster != null && poster.getLayoutParams() != null) poster.getLayoutParams().height = ((Number) previewHeight.getValue()).intValue();
			}
			this.mediaSizeInitialized = true;
		}
		// Only when a preview surface exists, no overlay was added yet, and the overlay setting is
		// "num"; it sits at the bottom end of media_holder.
		if (videoPreview != null && numberOverlay == null && "num".equals(AppSettings2.PREVIEW_OVERLAY.getString(false))) {
			ViewGroup container = (ViewGroup) findViewById(R.id.media_holder);
			if (container != null) {
				TextView view = new TextView(this.getContext());
				view.setTextScaleX(0.8f);
				view.setAlpha(0.8f);
				float textSize = DeviceUtils.INSTANCE.resolveDimension(this.getContext(), R.attr.font_very_tiny);
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				view.setShadowLayer(DeviceUtils.INSTANCE.dpToPx(1), 0.0f, 0.0f, Color.BLACK);
				this.numberOverlay = view;
				container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
			}
		}
	}

	/**
	 * Removes the margins and sets both sizes to MATCH_PARENT on the existing layout params; the
	 * block must exist and use margin layout params, or the cast or the call fails.
	 */
	public final void expandDescriptionBlock() {
		View block = this.currentShowDescBlock;
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (block != null ? block.getLayoutParams() : null);
		params.setMargins(0, 0, 0, 0);
		// The block fills its parent in both directions.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/**
	 * Bumps the generation so pending starts give up, then stops the renderer through PreviewStop:
	 * directly when already on the main thread, otherwise posted to the main handler. Does nothing
	 * before a preview surface exists.
	 */
	public final void cancelPreview() {
		if (videoPreview == null) return;
		previewGeneration.incrementAndGet();
		long delay = -1L;
		Runnable cancelRunnable = new ShowDescriptionView$PreviewStop(null, null, null, this);
		if (Objects.equals(Looper.getMainLooper(), Looper.myLooper())) {
			cancelRunnable.run();
		} else if (delay <= 0L) {
			AppGlobals.mainHandler.getValue().post(cancelRunnable);
		} else {
			AppGlobals.mainHandler.getValue().postDelayed(cancelRunnable, delay);
		}
	}

	/** Resolves the preview url and posts the preview start; false if there is nothing to play or the request is outdated. */
	public final boolean launchPreviewJob(Channel channel, EventRecord event, Programme guide, Integer generation) {
		BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
		// No playlist for the channel means no preview.
		if (source == null) return false;

		String url = null;
		// Events that have not started get no url; "now" is device time plus
		// AppGlobals.timeOffset.
		if (event == null || event.start <= System.currentTimeMillis() + AppGlobals.timeOffset) {
			// Protected channels, and playlists whose "woprv" attribute is "1", get no preview
			// url.
			if (!channel.isProtected() && !Objects.equals(source.getPlaylist().attrs.get("woprv"), "1")) {
				// A finished event plays from the archive; a guide entry still running, or no
				// guide at all, plays the live stream; a guide entry already ended gives no url.
				if (event != null && event.end < System.currentTimeMillis() + AppGlobals.timeOffset) {
					url = source.getArchiveUrl(channel, new Programme(event), 0);
				} else if (guide != null) {
					if (guide.getEndMillis() > System.currentTimeMillis() + AppGlobals.timeOffset) {
						url = source.getStreamUrl(channel);
					}
				} else {
					url = source.getStreamUrl(channel);
				}
			}
		}

		if (url == null) return false;

		// A blocked preview is refused when the source allows at most one connection.
		if (previewBlocked && source.getMaxConnections() <= 1) return false;
		// A newer request or cancel since the caller captured the generation makes this request
		// outdated.
		if (generation != null && generation.intValue() != previewGeneration.get()) return false;

		long delay = previewDelayMs.getValue().longValue();
		// The weak reference lets PreviewStart return early once the view is collected or
		// detached.
		WeakReference reference = new WeakReference<>(this);
		ShowDescriptionView$PreviewStart start = new ShowDescriptionView$PreviewStart(null, reference, null, generation, this, url, channel, event);
		if (delay <= 0L) {
			AppGlobals.mainHandler.getValue().post(start);
		} else {
			AppGlobals.mainHandler.getValue().postDelayed(start, delay);
		}
		return true;
	}
}
