package app.launch;

import app.settings.GuideState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Title of the update-channel setting.
 */
public final class UpdateChannelTitle extends Lambda<String> implements Function1<GuideState, String> {
    public static final UpdateChannelTitle INSTANCE = new UpdateChannelTitle();

    public UpdateChannelTitle() {
        super(1);
    }

    @Override
    public String invoke(GuideState state) {
        return state.activity.getString(wl.ukrainske.tv.R.string.update_channel);
    }
}
