/*
 * Long-click action for a favorite slot. It resolves the pref to a category item and runs a
 * ChannelConfirmAction for it. A restriction-code prompt is placed in front of that action only
 * when editing is restricted and locked.
 */
package app.launcher;

import android.app.Activity;

import app.channels.Category;
import app.channels.CategoryItem;
import app.channels3.ChannelConfirmAction;
import app.core.DeviceUtils;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.RestrictedCode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.AppBase;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import app.settings.AppSettings2;
import app.text.StringConcat;

import wl.ukrainske.tv.R;

public final class FavoriteLongClickAction extends Lambda implements Function2 {
    /**
     * Holds the key of the slot's favorite, used for the lookup in ChannelGuide.findChannel.
     */
    public final BooleanPref bookmarkRef;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        CategoryItem channel = ChannelGuide.findChannel$default(ChannelRepository.guide, bookmarkRef.getValue(), null, 2);
        if (channel != null) {
            // Category instances are skipped, so only other CategoryItem kinds reach the confirm
            // action.
            if (!(channel instanceof Category)) {
                ChannelConfirmAction confirmAction = new ChannelConfirmAction(channel, activity, null, null);
                // The code prompt appears only when restrictEditing is on, the app is premium, and
                // RestrictedCode reports locked. In every other case the action runs at once; for
                // example, restrictEditing on without premium runs it directly.
                if (AppSettings2.restrictEditing.getBoolean(false)) {
                    if (AppBase.getInstance().isPremium()) {
                        RestrictedCode restrictedCode = RestrictedCode.INSTANCE;
                        if (restrictedCode.isLocked()) {
                            // Here the confirm action is not invoked. It is handed to the prompt
                            // through StringConcat.resolve together with the editing_is_restricted
                            // text.
                            RestrictedCode.showCodePrompt(restrictedCode, activity, false,
                                    StringConcat.resolve(R.string.editing_is_restricted, DeviceUtils.INSTANCE, activity, null,
                                    confirmAction), 2);
                        } else {
                            confirmAction.invoke();
                        }
                    } else {
                        confirmAction.invoke();
                    }
                } else {
                    confirmAction.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FavoriteLongClickAction(BooleanPref pref) {
        super(2);
        this.bookmarkRef = pref;
    }
}
