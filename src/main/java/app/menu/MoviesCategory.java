/*
 * A movies menu category: the constructor reads its localized title once for getTitle, and root
 * rows come from the inherited addFirstLevelItems.
 */
package app.menu;

import android.app.Activity;

import app.player.AppBase;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;

import wl.ukrainske.tv.R;

public final class MoviesCategory extends ChannelMenuPresenter {
    public final String title;

    public MoviesCategory(Activity activity, Function0<Unit> callback) {
        super(activity, callback);
        AppBase appBase = AppBase.EMPTY;
        this.title = AppBase.getInstance().getString(R.string.category_movies);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void addRootItems(ArrayList<Object> list) {
        // The inherited first-level items become the root rows of this category.
        this.addFirstLevelItems(list);
    }
}
