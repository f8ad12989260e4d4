package app.settings;

import app.channels3.CategoryManager;
import kotlin.Unit;

public final class OpenMediaLibraryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final OpenMediaLibraryAction INSTANCE = new OpenMediaLibraryAction();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073082884419900L);
        // Passes state.onDismiss into the sheet. A new CategoryManager is created on every call,
        // never reused.
        CategoryManager sheet = new CategoryManager(state.onDismiss, null, null, 6);
        sheet.show(state.activity);
        return Unit.INSTANCE;
    }

    public OpenMediaLibraryAction() {
        super(1);
    }
}
