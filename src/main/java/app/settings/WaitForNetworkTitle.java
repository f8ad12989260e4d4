/*
 * Title for the waitForNetwork item, whose condition L3EnabledCheck reads START_ON_BOOT and whose
 * options come from SecondsOptions; returns the helper's output for
 * R.string.wait_for_network_live.
 */
package app.settings;

public final class WaitForNetworkTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final WaitForNetworkTitle INSTANCE = new WaitForNetworkTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079198917849404L);
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.wait_for_network_live, -3003079216097718588L);
    }

    public WaitForNetworkTitle() {
        super(1);
    }
}
