package app.player;

import java.util.Collections;

import app.player.menu.VoiceSearchController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Digits typed in place of speaking, in the voice search: listening stops, and the digits go to
 * the search as its one result. The digit dialog then closes.
 */
public final class DigitSearchCallback extends Lambda<Boolean> implements Function1<String, Boolean> {
    public final VoiceSearchController controller;

    public DigitSearchCallback(VoiceSearchController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Boolean invoke(String digits) {
        controller.stop();
        if (controller.dialog != null) {
            controller.dialog.dismiss();
        }
        controller.onResult.invoke(Collections.singletonList(digits));
        return Boolean.TRUE;
    }
}
