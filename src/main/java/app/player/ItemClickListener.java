/*
 * Handles a click on one player menu entry. For a non-premium user, an entry whose selected flag
 * is set shows a toast and stops there. Otherwise the click runs the entry's action, then hides
 * the HUD layer if the entry's enabled check now returns false, or refreshes the menu panel if
 * not.
 */
package app.player;

import android.view.View;

import app.core.DeviceUtils;
import app.widget.MenuPanel;
import wl.ukrainske.tv.R;

public final class ItemClickListener implements View.OnClickListener {

	public final PlayerMenuBuilder.MenuEntry item;
	public final PlayerController holder;
	public final PlayerController.MenuPresenter view;

	@Override
	public final void onClick(View view) {
		PlayerMenuBuilder.MenuEntry menuItem = item;
		PlayerController c = holder;
		PlayerController.MenuPresenter v = this.view;

		// A null view returns before anything runs, including the action.
		if (view == null) {
			return;
		}

		/*
		 * check premium
		 */
		if (menuItem.selected && !AppBase.getInstance().isPremium()) {
			DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
			String message = AppBase.getInstance().getString(R.string.feature_requires_premium);
			Number duration = null;
			deviceUtils.showToast(c.activity, message, duration);
			return;
		}

		menuItem.action.invoke();

		// enabled is checked after the action runs, so an action that turns its entry off closes
		// the HUD in the same click.
		Boolean visible = menuItem.enabled.invoke();
		if (!visible.booleanValue()) {
			c.getViews().hudLayer.setVisibility(View.GONE);
			return;
		}

		MenuPanel menu = v.menuAdapter;
		if (menu != null) {
			menu.notifyChanged();
		}
	}

	public ItemClickListener(PlayerMenuBuilder.MenuEntry menuEntry,
					  PlayerController playerController,
					  PlayerController.MenuPresenter menuPresenter) {
		item = menuEntry;
		holder = playerController;
		view = menuPresenter;
	}
}
