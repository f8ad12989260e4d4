package app.launch;

import app.settings.GuideState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Icon of the update-channel setting.
 */
public final class UpdateChannelIcon extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final UpdateChannelIcon INSTANCE = new UpdateChannelIcon();

    public UpdateChannelIcon() {
        super(1);
    }

    @Override
    public Object invoke(GuideState state) {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SOURCE_BRANCH;
    }
}
