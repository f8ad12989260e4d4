/*
 * Shows details for one catalog video entry. It fills the poster, list background, backdrop, path,
 * title and episode views from the entry, and wires the back, play, more and trailer buttons.
 * show2 runs the base setup and then looks up each view. Most lookups are null-checked, so a
 * layout can leave those views out, but the path view and the play, more and trailer buttons are
 * used without checks. Views with no matching data are hidden. Focus moves to the play button
 * through a delayed post to the main handler, queued before the dialog is shown.
 */
package app.player.menu;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.channels3.ActionClickListener2;
import app.channels3.SortMenuClickHandler;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.launcher.JoinedIdsProvider;
import app.player.MenuClickListener;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import wl.ukrainske.tv.R;

public final class VodInfoDialog extends BaseDialog {
    /**
     * The entry shown. Its record, image URL, extras, icon and children supply all the displayed
     * data.
     */
    public final CatalogItem vod;

    public VodInfoDialog(CatalogItem catalogItem) {
        super(16);
        StringDecoder.decode(-3003272163208524092L);
        this.vod = catalogItem;
    }

    @Override
    public int getLayoutId() {
        // Tablets use the vertical layout, and other devices use the full-screen one.
        return isTablet ? R.layout.vod_info_widget_vert : R.layout.vod_info_widget_fs;
    }

    @Override
    public void show2(Activity activity) {
        StringDecoder.decode(-3003272180388393276L);
        super.show2(activity);
        // The left column stays visible only when VOD_LEFT_COLUMN is on. That setting reads as off
        // when unset.
        if (!AppSettings2.VOD_LEFT_COLUMN.getBoolean(false)) {
            View leftColumn = getDialog().findViewById(R.id.left_column);
            if (leftColumn != null) {
                leftColumn.setVisibility(8);
            }
        }
        View content = getDialog().findViewById(R.id.content);
        if (content != null) {
            // OR-ing with 0xff000000 forces the resolved background color to full opacity. For
            // example, 0x00202020 becomes 0xff202020 before the cast back to int.
            content.setBackgroundColor((int) (DeviceUtils.INSTANCE.resolveColor(activity, R.attr.bg_dark) | 0xff000000L));
        }
        View clickCatcher = getDialog().findViewById(R.id.click_catcher);
        if (clickCatcher != null) {
            clickCatcher.setOnClickListener(new MenuClickListener(this, 3));
        }
        View back = getDialog().findViewById(R.id.back);
        if (back != null) {
            DeviceUtils.INSTANCE.prepareFocus(back);
            back.setOnClickListener(new ActionClickListener2(this, 2));
        }
        MaterialIconView posterNone = (MaterialIconView) getDialog().findViewById(R.id.vod_poster_none);
        if (posterNone != null) {
            posterNone.setIcon(this.vod.icon);
        }
        SimpleDraweeView poster = (SimpleDraweeView) getDialog().findViewById(R.id.vod_poster);
        if (poster != null) {
            // A missing poster URL hides the poster view. The icon view has already been given the
            // entry's icon.
            String posterUrl = this.vod.record.posterUrl;
            if (posterUrl == null) {
                poster.setVisibility(8);
            } else {
                poster.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(posterUrl));
            }
        }
        SimpleDraweeView listBackground = (SimpleDraweeView) getDialog().findViewById(R.id.vod_list_bg);
        // The list background is filled only when the entry's lookup of one extra key returns
        // null.
        if (listBackground != null && this.vod.getExtra(StringDecoder.decode(-3003272219043098940L)) == null) {
            CatalogItem vod = this.vod;
            String image = vod.imageUrl;
            // imageUrl is preferred, with the poster URL as the fallback. With neither, the view
            // is hidden. Otherwise it is made visible with a JoinedIdsProvider, built from 4 and
            // 3, as the postprocessor.
            if (image == null) {
                image = vod.record.posterUrl;
            }
            if (image == null) {
                listBackground.setVisibility(8);
            } else {
                com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(image));
                builder.setPostprocessor(new JoinedIdsProvider(Arrays.asList(new Integer[]{4, 3})));
                listBackground.setImageRequest(builder.build());
                listBackground.setVisibility(0);
            }
        }
        SimpleDraweeView backdrop = (SimpleDraweeView) getDialog().findViewById(R.id.vod_list_backdrop);
        if (backdrop != null) {
            String backdropUrl = this.vod.getExtra(StringDecoder.decode(-3003272236222968124L));
            if (backdropUrl != null) {
                // The backdrop image is set only when its extra is present. Otherwise no request
                // is made.
                backdrop.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(Uri.parse(backdropUrl)));
            }
        }
        ShowDescriptionView description = (ShowDescriptionView) getDialog().findViewById(R.id.vod_info_desc);
        if (description != null) {
            ShowDescriptionView.setPreviewFlags$default(description, false, true, 1, null);
            // Preview flags are set on the description view before a preview of this entry is
            // scheduled.
            ShowDescriptionView.scheduleVideoPreview$default(description, this.vod, false, false, 6, null);
        }
        TextView path = (TextView) getDialog().findViewById(R.id.vod_path);
        // The path line joins the titles of the entry's children with a separator string, skipping
        // titles that trimToNull turns into null. A limit of -1 means no truncation.
        Iterable iterable = this.vod.children;
        ArrayList list = new ArrayList<>();
        for (CatalogItem item : (Iterable<CatalogItem>) iterable) {
            String title = AppUtils.trimToNull(item.record.title);
            if (title != null) {
                list.add(title);
            }
        }
        path.setText(kotlin.collections.CollectionsKt.joinToString(list, StringDecoder.decode(-3003272253402837308L), "", "", -1, "...", null));
        TextView titleView = (TextView) getDialog().findViewById(R.id.vod_title);
        if (titleView != null) {
            titleView.setText(this.vod.record.title);
        }
        TextView episodeView = (TextView) getDialog().findViewById(R.id.vod_episode);
        if (episodeView != null) {
            // A missing or blank episode label hides the episode view.
            String episode = AppUtils.trimToNull(this.vod.record.episodeLabel());
            if (episode == null) {
                episodeView.setVisibility(8);
            } else {
                episodeView.setText(episode);
            }
        }
        View playButton = getDialog().findViewById(R.id.btn_vod_play);
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        deviceUtils.prepareFocus(playButton);
        AppGlobals instance = AppGlobals.INSTANCE;
        // The 20 ms delay is above zero, so focus is requested through postDelayed instead of at
        // once.
        long longValue = Integer.valueOf(20).longValue();
        FocusRunnable focusRunnable = new FocusRunnable(null, null, null, playButton);
        if (longValue <= 0L) {
            AppGlobals.mainHandler.getValue().post(focusRunnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(focusRunnable, longValue);
        }
        playButton.setOnClickListener(new ActionClickListener(this, activity));
        View moreButton = getDialog().findViewById(R.id.btn_vod_more);
        deviceUtils.prepareFocus(moreButton);
        moreButton.setOnClickListener(new SortMenuClickHandler(activity, this));
        View trailerButton = getDialog().findViewById(R.id.btn_vod_trailer);
        // Without a trailer extra the trailer button is hidden. Otherwise it opens that URL using
        // the activity.
        String trailerUrl = this.vod.getExtra(StringDecoder.decode(-3003272270582706492L));
        if (trailerUrl == null) {
            StringDecoder.decode(-3003272287762575676L);
            trailerButton.setVisibility(8);
        } else {
            deviceUtils.prepareFocus(trailerButton);
            trailerButton.setOnClickListener(new OpenUrlClickListener(trailerUrl, activity));
        }
        getDialog().show();
    }

    /**
     * A Runnable that requests focus for one view and logs any exception instead of throwing it.
     */
    public static final class FocusRunnable implements Runnable {
        public final View view;

        // Only the view is kept; the references are not used.
        public FocusRunnable(WeakReference first, WeakReference second, WeakReference third, View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            try {
                this.view.requestFocus();
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }
}
