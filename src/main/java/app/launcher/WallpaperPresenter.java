/*
 * Leanback presenter for the wallpaper grid. It inflates one focusable, clickable cell per item,
 * and binds each Integer position to its label, to its image URI from WallpaperSource, and to a
 * click listener that applies that position.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.facebook.imagepipeline.request.ImageRequest;

import wl.ukrainske.tv.R;

public final class WallpaperPresenter extends Presenter {

    public final LayoutInflater inflater;
    public final Activity activity;
    public final WallpaperSource.WallpaperSelectDialog dialog;

    public WallpaperPresenter(LayoutInflater inflater, Activity activity, WallpaperSource.WallpaperSelectDialog dialog) {
        this.inflater = inflater;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View cellView = inflater.inflate(R.layout.cell_wallpaper, parent, false);

        // The cell is focusable, including in touch mode, so it can be reached by key navigation
        // as well as by touch.
        cellView.setFocusable(true);
        cellView.setFocusableInTouchMode(true);

        cellView.setClickable(true);

        return new WallpaperSource.WallpaperSelectDialog.WallpaperViewHolder(cellView);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items must be Integer positions; any other item type fails this cast.
        int position = (int) item;

        WallpaperSource.WallpaperSelectDialog.WallpaperViewHolder holder = (WallpaperSource.WallpaperSelectDialog.WallpaperViewHolder) viewHolder;
        WallpaperSource wallpaperSource = WallpaperSource.INSTANCE;

        // uriFor returns null when wallpapers are disabled or the position lies outside the range.
        // label turns position 0 into "1".
        Uri url = wallpaperSource.uriFor(position);
        holder.title.setText(wallpaperSource.label(position));

        holder.image.setImageRequest(ImageRequest.fromUri(url));

        // Each rebind replaces the previous listener, so a click always applies the position
        // currently bound to the holder.
        holder.view.setOnClickListener(new WallpaperClickListener(
                position, activity, dialog));
    }
}
