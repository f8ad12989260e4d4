/*
 * Supplies the built-in wallpapers: a fixed index range, labels for indices, and URIs produced by
 * the replaceable uriProvider, plus a dialog that shows every index in a two-column grid. uriFor
 * returns URIs only while enabled is true, and enabled is fixed at class load as the inverse of
 * CacheHolder.premium. currentUri picks a random index without that check. WallpaperPresenter
 * builds the cells and WallpaperClickListener handles clicks on them.
 */
package app.launcher;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.c_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.common.AppGlobals;
import app.player.CacheHolder;
import app.player.menu.BaseDialog;
import app.widget.MenuPanel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import wl.ukrainske.tv.R;

public final class WallpaperSource {

    public final static WallpaperSource INSTANCE = new WallpaperSource();

    /**
     * The range is inclusive: indices 0 through 188, which gives 189 wallpapers.
     */
    public static IntRange wallpaperRange = new IntRange(0, 188);
    /**
     * Maps an index to its URI and defaults to WallpaperUriMapper. The field is static and not
     * final, so replacing it changes the mapping for every caller at once.
     */
    public static Function1<? super Integer, ? extends Uri> uriProvider = WallpaperUriMapper.INSTANCE;

    /**
     * Read once when the class is initialized, so a later change to CacheHolder.premium does not
     * update it.
     */
    public static boolean enabled = !CacheHolder.premium;

    // -1 stands for no wallpaper, -99 for a random pick
    public final String label(int pos) {
        if (pos == -1) {
            return c_2.a(R.string.no, -3003234723978604860L);
        } else if (pos == -99) {
            return c_2.a(R.string.random_choice, -3003234565064814908L);
        } else {
            // Other positions are shown one-based, so index 0 reads as "1" and 188 as "189".
            return String.valueOf(pos + 1);
        }
    }

    public final static class WallpaperSelectDialog extends BaseDialog {

        public VerticalGridView wallpaperList;

        public WallpaperSelectDialog() {
            super(15);
        }

        @Override
        public void show2(Activity activity) {
            super.show2(activity);

            wallpaperList = getDialog().findViewById(R.id.wallpaper_select_list);

            // the trailing number is the mask of arguments left at their defaults
            MenuPanel<Integer> panel = new MenuPanel<>(
                    wallpaperList,
                    new WallpaperPresenter(LayoutInflater.from(activity), activity, this),
                    null, null, null, null, 0, false, true,
                    null, 0, 0, 3836
            );
            // Sets two columns; the second argument is true only when the grid is not in touch
            // mode.
            panel.setColumns(2, !wallpaperList.isInTouchMode());

            // One Integer item per index in wallpaperRange, in ascending order.
            List<Integer> items = new ArrayList();
            for (int i : WallpaperSource.wallpaperRange) {
                items.add(i);
            }
            panel.setItems(items);

            // Selecting the saved wallpaper is posted to the main handler 50 ms later instead of
            // done inline. When called on the main thread, it therefore runs after this method,
            // including the show() call below, has returned.
            long delay = 50;
            ListLoadRunnable loadRunnable = new ListLoadRunnable(null, null, null, panel);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(loadRunnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(loadRunnable, delay);
            }

            getDialog().show();
        }

        @Override
        public int getLayoutId() {
            return R.layout.wallpaper_select;
        }

        public final static class WallpaperViewHolder extends Presenter.ViewHolder {

            public final TextView title;
            public final SimpleDraweeView image;

            public WallpaperViewHolder(View view) {
                super(view);
                this.title = view.findViewById(R.id.wallpaper_title);
                this.image = view.findViewById(R.id.app_wallpaper);
            }
        }
    }

    public final Uri currentUri() {
        // Ignores both enabled and the -99 convention, and always draws a uniformly random index
        // from the range.
        int wallpaper = RangesKt.random(wallpaperRange, Random.Default);
        return uriProvider.invoke(wallpaper);
    }

    public final Uri uriFor(int wallpaper) {
        // Disabled wallpapers yield null for every input, including -99.
        if (!enabled) {
            return null;
        }

        // -99 picks a random wallpaper from the range
        if (wallpaper == -99) {
            // The random pick replaces -99 before the range check, so it always passes that check.
            wallpaper = RangesKt.random(wallpaperRange, Random.Default);
        }
        // Out-of-range indices, such as -1 or 189, yield null.
        if (!(wallpaper <= wallpaperRange.getLast() && wallpaperRange.getFirst() <= wallpaper)) {
            return null;
        }

        return uriProvider.invoke(wallpaper);
    }
}
