/*
 * Runs one of several click actions, chosen by an integer kind given at construction. The target
 * is stored untyped, and each branch casts it to the type that branch needs.
 */
package app.player;

import app.settings.SettingsMenu;

import app.player.menu.ChannelBrowseWidget;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import app.display.PlaybackController;

import strings.StringDecoder;


public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick. The target must match the type that branch casts to, or the
     * cast throws ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                HomeFragment instance = (HomeFragment) this.target;
                // Nothing is shown while the fragment has no activity.
                if (instance.getActivity() != null) {
                    // The fragment's activity is passed to the shared SettingsMenu instance, with
                    // false as the second argument.
                    SettingsMenu.instance.showSettings(instance.requireActivity(), false);
                }
                return;
            case 1:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                String label = StringDecoder.decode(-3003263740777656636L);
                // The callback gets the clicked view itself as its only argument, and its return
                // value is ignored.
                callback.invoke(view);
                return;
            case 2:
                ((androidx.appcompat.app.AppCompatDialog)this.target).dismiss();
                return;
            case 3:
                ((PlaybackController) ((PlayerHud) this.target).controller).activity.getQuickSwitchView().hide(false);
                return;
            case 4:
                ((ChannelBrowseWidget) this.target).getDialog().dismiss();
                return;
            // Any kind not listed above, negative ones included, treats target as a Runnable.
            default:
                ((Runnable) this.target).run();
        }
    }
}
