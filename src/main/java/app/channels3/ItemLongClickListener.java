/*
 * On a long press, opens the item menu from MenuHelper. It passes the host activity, the pressed
 * item, the fragment's current item and a ReloadEpgAction bound to the fragment.
 */
package app.channels3;

import android.view.View;

import app.actions.MenuHelper;
import app.vod.parse.CatalogItem;

// Long-click listener that opens the menu for a VOD item.
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final EpgFragment fragment;
    public final CatalogItem item;

    public ItemLongClickListener(EpgFragment fragment, CatalogItem item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        MenuHelper helper = MenuHelper.INSTANCE;
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        CatalogItem current = this.fragment.currentItem;

        helper.showMenu(activity, this.item, current, new ReloadEpgAction(this.fragment));
        // Returning true consumes the long press, so Android does not also deliver a normal click.
        return true;
    }
}
