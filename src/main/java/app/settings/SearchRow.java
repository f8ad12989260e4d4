package app.settings;

/**
 * The entry that opens the settings search over a section's entries; the search itself leaves
 * such entries out.
 */
public final class SearchRow extends SettingsItem {
    public SearchRow(SettingsItem section) {
        super(false, SearchLabelFunction.INSTANCE, null, null, null, null, null, null, null, null, null, AlwaysTrue.INSTANCE,
                null, null, new SearchAction(section), false, null, null, false, false, false, false);
    }

    public static final class SearchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final SettingsItem section;

        public SearchAction(SettingsItem section) {
            super(1);
            this.section = section;
        }

        @Override
        public Object invoke(Object state) {
            SettingsMenu.access$showSearchDialog(SettingsMenu.instance, (GuideState) state, section);
            return kotlin.Unit.INSTANCE;
        }
    }
}
