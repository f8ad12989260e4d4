package app.settings;

import java.io.File;

import app.events.IconDirStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Picking a folder of channel icons: it becomes the icons folder setting and the one in use. */
public final class IconSource extends Lambda implements Function0 {
    public final File folder;

    public IconSource(File folder) {
        super(0);
        this.folder = folder;
    }

    @Override
    public Object invoke() {
        AppSettings2.iconsDirSetting.set(folder.getPath());
        IconDirStore.directory = folder.getPath();
        return Unit.INSTANCE;
    }
}
