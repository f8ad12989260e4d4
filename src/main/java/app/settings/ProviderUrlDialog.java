/*
 * Shows a TextInputDialog on the state's activity, titled with the provider_field_url label from
 * c_2.a. A ProviderUrlCallback built around the same GuideState receives what is entered.
 */
package app.settings;

import app.player.menu.TextInputDialog;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.Unit;

public final class ProviderUrlDialog extends Lambda implements Function1 {
    public static final ProviderUrlDialog INSTANCE = new ProviderUrlDialog();

    public ProviderUrlDialog() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState guide = (GuideState) obj;
        StringDecoder.decode(-3003069973328097596L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        String title = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.provider_field_url, -3003069990507966780L);
        new TextInputDialog(title, false, false, 6).show(guide.activity, null, new ProviderUrlCallback(guide));
        return Unit.INSTANCE;
    }
}
