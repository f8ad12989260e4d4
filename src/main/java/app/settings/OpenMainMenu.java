package app.settings;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the main menu from its sections and opens it.
 */
public final class OpenMainMenu extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;

    public OpenMainMenu(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MenuSettingsLabel title = MenuSettingsLabel.INSTANCE;
        // The slot order here is the order of the sections in the root's children.
        SettingsItem[] sections = new SettingsItem[7];
        sections[0] = new PlayerSettings();
        sections[1] = new ChannelListSettings();
        sections[2] = new GeneralSettings();
        sections[3] = new EpgSettingsScreen();
        sections[4] = new SettingsScreen();
        // When itemFactory returns null, slot 5 gets a placeholder row with
        // FalseConstant. The list therefore always holds seven non-null rows, and
        // PremiumMenu stays in slot 6.
        SettingsItem custom = (SettingsItem) SettingsMenu.itemFactory.invoke();
        if (custom == null) {
            FalseConstant visibility = FalseConstant.INSTANCE;
            custom = new SettingsItem(false, null, null, null, null, null, null, null, null, null, null, visibility, null, null, null, false, null, null, false, false, false, false, 4192255);
        }
        sections[5] = custom;
        sections[6] = new PremiumMenu();
        List<SettingsItem> list = Arrays.asList(sections);
        SettingsItem root = new SettingsItem(false, title, null, null, null, null, null, null, null, null, null, null, list, null, null, false, null, null, false, false, false, false, 4190205);
        // The new root is passed both as the receiver and as the second argument of open.
        root.show(this.activity, root);
        return kotlin.Unit.INSTANCE;
    }
}
