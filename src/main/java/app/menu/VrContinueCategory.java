/*
 * A menu category whose root rows are the entries held by ContinueWatchingStore, with its
 * localized title read once in the constructor.
 */
package app.menu;

import android.app.Activity;

import app.player.AppBase;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;

import app.events.ContinueWatchingStore;

import wl.ukrainske.tv.R;

public final class VrContinueCategory extends ChannelMenuPresenter {
    public final String title;

    public VrContinueCategory(Activity activity, Function0<Unit> callback) {
        super(activity, callback);
        AppBase appBase = AppBase.EMPTY;
        this.title = AppBase.getInstance().getString(R.string.cat_vr_continue);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void addRootItems(ArrayList<Object> list) {
        // Entries are appended in the store's order after anything already in the list; an empty
        // store adds nothing.
        list.addAll(ContinueWatchingStore.INSTANCE.getItems());
    }
}
