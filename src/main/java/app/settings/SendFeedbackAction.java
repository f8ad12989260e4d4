/*
 * Action for the installation-number row: it shows a QrCodeSheet in the GuideState's activity,
 * built from the show_installation_number string and the current time formatted by
 * TextFormat.formatDate.
 */
package app.settings;

import app.core.ClockUtils;
import app.core.TextFormat;
import app.player.AppBase;
import app.player.menu.QrCodeSheet;

public final class SendFeedbackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SendFeedbackAction INSTANCE = new SendFeedbackAction();
    public SendFeedbackAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        String installationId = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.show_installation_number);
        // The time is read at each tap, so each sheet shows the moment it was opened.
        String timestamp = TextFormat.formatDate(ClockUtils.currentTimeMillis());
        new QrCodeSheet(installationId, timestamp).show2(it.activity);
        return kotlin.Unit.INSTANCE;
    }

}
