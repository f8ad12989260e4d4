/*
 * Action on the first settings item that shows a QrCodeSheet over state.activity, titled by the
 * helper's result for R.string.show_installation_number and carrying the installation number with
 * device details.
 */
package app.settings;

import android.os.Build;
import app.core.ClockUtils;
import app.device.InstallInfo;
import app.player.menu.QrCodeSheet;
import app.player.AppBase;
import app.player.AppFlags;
import kotlin.Unit;

public final class InstallationNumberDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final InstallationNumberDialog INSTANCE = new InstallationNumberDialog();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078816665760060L);
        String title   = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.show_installation_number,
                -3003078838140596540L);
        InstallInfo installInfo = InstallInfo.INSTANCE;
        // Read through ClockUtils on each call and formatted by InstallInfo before it is joined
        // with the other parts.
        String install = ClockUtils.getInstallationNumber();
        strings.StringDecoder.decode(-3003078992759419196L);
        // QR content: the formatted installation number, a separator, Build.DEVICE, a space, then
        // the channel and AppFlags.suffix() joined directly.
        String qrData  = installInfo.format(install) + strings.StringDecoder.decode(-3003079040004059452L) + Build.DEVICE + " " + AppBase.getInstance().getChannel() + AppFlags.suffix();
        // A new sheet is made for every invocation; nothing is kept in this singleton.
        new QrCodeSheet(title, qrData).show2(state.activity);
        return Unit.INSTANCE;
    }

    public InstallationNumberDialog() {
        super(1);
    }
}
