package studio.daldefen.ottnavigator.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A horizontal row that the user cannot scroll by itself (the guide moves all rows together). */
public final class LinearHorLMNoScroll extends LinearLayoutManager {
    public LinearHorLMNoScroll(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
