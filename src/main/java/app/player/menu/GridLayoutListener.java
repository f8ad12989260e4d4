/*
 * Runs once after a layout pass to measure a leanback VerticalGridView and replace it with four
 * VerticalGridOttView columns in the same FrameLayout parent. Each column is wrapped by the
 * owner's createPanel, and the resulting map, keyed 1 to 4, is stored as owner.panels, which
 * ApplyResultTask reads. owner.gridWidth keeps the measured width used to size the columns.
 */
package app.player.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;

import app.widget.MenuPanel;
import studio.daldefen.ottnavigator.ui.views.VerticalGridOttView;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GridLayoutListener implements View.OnLayoutChangeListener {
    public final ChannelPlayerMenuDialog owner;
    public final VerticalGridView gridView;

    public GridLayoutListener(ChannelPlayerMenuDialog menuDialog, VerticalGridView gridView) {
        owner = menuDialog;
        this.gridView = gridView;
    }

    // Replaces the measured grid with four columns, each half as wide as the grid
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself first so that later layout passes do not add another set of
        // columns.
        v.removeOnLayoutChangeListener(this);
        owner.gridWidth = gridView.getWidth();
        // The original grid no longer takes up space.
        gridView.setVisibility(View.GONE);
        // The grid must sit in a FrameLayout, because any other parent type throws
        // ClassCastException at this cast.
        FrameLayout parent = (FrameLayout) gridView.getParent();
        Pair[] arrayOfPair = new Pair[4];
        Integer num = 1;
        VerticalGridOttView column = new VerticalGridOttView(owner.activity, null, 0, 6);
        // Turning off clipping lets item content draw beyond the column's bounds and padding.
        column.setClipChildren(false);
        column.setClipToPadding(false);
        // Four half-width columns together are twice the grid width; a 1000 px grid gives four
        // 500 px columns.
        parent.addView(column, owner.gridWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        MenuPanel panel = owner.createPanel(column, 1);
        arrayOfPair[0] = new Pair<>(num, panel);
        num = 2;
        column = new VerticalGridOttView(owner.activity, null, 0, 6);
        column.setClipChildren(false);
        column.setClipToPadding(false);
        parent.addView(column, owner.gridWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        panel = owner.createPanel(column, 2);
        arrayOfPair[1] = new Pair<>(num, panel);
        num = 3;
        column = new VerticalGridOttView(owner.activity, null, 0, 6);
        column.setClipChildren(false);
        column.setClipToPadding(false);
        parent.addView(column, owner.gridWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        panel = owner.createPanel(column, 3);
        arrayOfPair[2] = new Pair<>(num, panel);
        num = 4;
        column = new VerticalGridOttView(owner.activity, null, 0, 6);
        column.setClipChildren(false);
        column.setClipToPadding(false);
        parent.addView(column, owner.gridWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        panel = owner.createPanel(column, 4);
        arrayOfPair[3] = new Pair<>(num, panel);
        // panels is replaced as a whole new map rather than updated entry by entry.
        owner.panels = MapsKt.mapOf(arrayOfPair);
    }
}
