/*
 * One click listener class serves several unrelated views, and the kind passed to the constructor
 * picks the case. The target must have the type that case casts it to, or onClick throws
 * ClassCastException. Kind 0 toggles the player HUD or opens its menu; 1 edits a detail URL in a
 * text dialog; 2 lists guide categories in an action sheet; 3 opens the aspect menu; 4 dismisses a
 * dialog. Any other value opens digit search, for premium users only.
 */
package app.player;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.channels.CategoryItem;
import app.channels3.DetailFragment;
import app.channels3.GuideView;
import app.core.DeviceUtils;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;
import app.player.menu.BaseDialog;
import app.player.menu.DigitInputDialog;
import app.player.menu.ItemMenu;
import app.player.menu.SearchDialog;
import app.player.menu.TextInputDialog;
import app.player.menu.VoiceSearchController;
import strings.StringDecoder;

import java.util.List;

import studio.daldefen.ottnavigator.PlayerActivity;

import wl.ukrainske.tv.R;

public final class ClickDispatcher implements View.OnClickListener {

	public final int kind;
	public final Object target;

	public ClickDispatcher(Object obj, int num) {
	    this.kind = num;
	    this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				PlayerController playerScope = (PlayerController) this.target;
				// A click hides a visible HUD, otherwise it opens the menu.
				if (playerScope.getViews().hudLayer.getVisibility() == View.VISIBLE) {
					playerScope.getViews().hudLayer.setVisibility(View.GONE);
				} else {
					PlayerController.showMenu(playerScope, null, 1);
				}
				return;
			}
			case 1: {
				DetailFragment detailScope = (DetailFragment) this.target;
				StringDecoder.decode(-3003263306985959740L);
				String title = AppBase.getInstance().getString(R.string.provider_field_url);
				StringDecoder.decode(-3003263341345698108L);
				TextInputDialog dialog = new TextInputDialog(title, false, false, 2);
				TextView urlView = detailScope.urlView;
				// The dialog is prefilled with urlView's current text, so the user edits the
				// existing URL rather than typing it again.
				TextInputDialog.resetInput$default(dialog, urlView.getText(), null, 2);
				androidx.fragment.app.FragmentActivity activity = detailScope.requireActivity();
				StringDecoder.decode(-3003263534619226428L);
				// The entered text goes to a callback bound to this fragment.
				dialog.show(activity, null, new DetailFragment.UrlCallback(detailScope));
				return;
			}
			case 2: {
				GuideView guideScope = (GuideView) this.target;
				String title = guideScope.titleView.getText().toString();
				ActionSheet sheet = new ActionSheet(title, null, false, 6);
				// Each category from the guide's channel list becomes one row, and the row's
				// action switches to that category.
				for (CategoryItem category : (List<CategoryItem>) ChannelGuide.listChannels$default(ChannelRepository.guide, false, false, false, 7)) {
					String name = category.title;
					String id = category.key;
					CategoryItem selected = guideScope.selectedChannel;
					// selectedChannel must be non-null here. The current category is marked by
					// comparing ids.
					ActionSheet.addItem(sheet, name, 0, null, 0, null, false, false, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(id, selected.key),
							false, null, null, null, null, null, new app.channels3.ChannelSwitchAction(guideScope, category), 260094);
				}
				// Shown only after every row is added, on the guide's own activity.
				sheet.show(guideScope.activity);
				return;
			}
			case 3: {
				Activity playerA = (Activity) this.target;
				// The target is cast to PlayerActivity, so kind 3 works only with that activity.
				new ItemMenu(((PlayerActivity) playerA).getSession()).showAspectMenu(null);
				return;
			}
			case 4:
				((BaseDialog) this.target).getDialog().dismiss();
				return;
			default: {
				VoiceSearchController controller = (VoiceSearchController) this.target;
				// Non-premium users get only a toast; premium users get a digit input dialog whose
				// result goes to DigitSearchCallback.
				if (!AppBase.getInstance().isPremium()) {
					DeviceUtils.INSTANCE.showToast(controller.activity, AppBase.getInstance().getString(R.string.feature_requires_premium), null);
				} else {
					Activity activity = controller.activity;
					DigitSearchCallback callback = new DigitSearchCallback(controller);
					new DigitInputDialog(null, 0, callback, 3).show2(activity);
				}
				return;
			}
		}
	}
}
