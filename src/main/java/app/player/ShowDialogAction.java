/*
 * Stateless Function0 singleton that shows a DialogLauncher dialog keyed by a decoded string, with
 * an empty map and null as the remaining arguments, and returns Unit.
 */
package app.player;

import app.dialogs.DialogLauncher;
import strings.StringDecoder;

public final class ShowDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final ShowDialogAction INSTANCE = new ShowDialogAction();

    @Override
    public Object invoke() {
        new DialogLauncher().show(StringDecoder.decode(-3003219090297647420L),
                kotlin.collections.MapsKt.emptyMap(), null);
        return kotlin.Unit.INSTANCE;
    }

    public ShowDialogAction() {
        super(0);
    }

}
