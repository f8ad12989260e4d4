/*
 * Function1 that ignores its argument and returns the contact_dev string from the AppBase instance
 * on each call; PremiumMenu uses it as the contact row's title.
 */
package app.settings;

import app.player.AppBase;

public final class ContactDevLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ContactDevLabel INSTANCE = new ContactDevLabel();
    public ContactDevLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.contact_dev);
    }

}
