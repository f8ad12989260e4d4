/*
 * Action that takes a GuideState and does not read it. It asks RestrictedCode to check the code
 * for the launcher's activity, passing a HostActionLambda bound to the same LauncherMenu.
 */
package app.launcher;

import app.events.RestrictedCode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.settings.GuideState;

public final class PlayerDialogAction extends Lambda implements Function1 {
    public final LauncherMenu launcher;

    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        RestrictedCode restrictedCode = RestrictedCode.INSTANCE;
        restrictedCode.checkCodeAndRun(launcher.activity, new HostActionLambda(launcher));
        return Unit.INSTANCE;
    }

    public PlayerDialogAction(LauncherMenu launcher) {
        super(1);
        this.launcher = launcher;
    }
}
