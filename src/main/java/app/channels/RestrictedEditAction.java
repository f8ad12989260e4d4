/*
 * Runs the edit action for a sub-category picked in CategoryHandler's sheet, with a restriction
 * gate in front of it. Items that are Category instances are skipped. For any other item a
 * ChannelConfirmAction is built, and it is either invoked at once or handed to a restricted-code
 * prompt, depending on a setting, premium status and the lock state.
 */
package app.channels;

import android.app.Activity;
import app.channels3.ChannelConfirmAction;
import app.core.DeviceUtils;
import app.events.RestrictedCode;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.text.StringConcat;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

public final class RestrictedEditAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final CategoryItem item;
        public final Activity activity;

        public RestrictedEditAction(CategoryItem item, Activity activity) {
            super(0);
            this.item = item;
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            CategoryItem c = this.item;
            Activity activity2 = this.activity;
            StringDecoder.decode(-3003239255169102140L);
            StringDecoder.decode(-3003239272348971324L);
            // Category instances fall through and only return Unit.
            if (!(c instanceof Category)) {
                ChannelConfirmAction edit = new ChannelConfirmAction(c, activity2, null, null);
                // Checked in order: editing restriction off, app not premium, or code not locked
                // each run the edit at once. Only when restriction is on, the app is premium and
                // the code is locked does the prompt appear. An unset setting counts as off.
                if (!AppSettings2.restrictEditing.getBoolean(false)) {
                    edit.invoke();
                } else if (!AppBase.getInstance().isPremium()) {
                    edit.invoke();
                } else {
                    RestrictedCode restrictedCode = RestrictedCode.INSTANCE;
                    if (!restrictedCode.isLocked()) {
                        edit.invoke();
                    } else {
                        // The edit action goes into StringConcat.resolve, and the resulting
                        // function is handed to the code prompt.
                        kotlin.jvm.functions.Function0 message = StringConcat.resolve(R.string.editing_is_restricted, DeviceUtils.INSTANCE, activity2, null, edit);
                        RestrictedCode.showCodePrompt(restrictedCode, activity2, false, message, 2);
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
