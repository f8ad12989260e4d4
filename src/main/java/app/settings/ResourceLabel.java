package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A settings entry's title: the string resource, read on every call. */
public final class ResourceLabel extends Lambda implements Function1 {
    public final int resId;

    public ResourceLabel(int resId) {
        super(1);
        this.resId = resId;
    }

    @Override
    public Object invoke(Object state) {
        return AppBase.getInstance().getString(resId);
    }
}
