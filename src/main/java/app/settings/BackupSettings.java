/*
 * Assembles the backup part of the settings tree as one SettingsItem whose children come from
 * buildSections. Each entry is wired from singleton lambdas that take a GuideState and return a
 * label, an icon, a value or flag, or perform an action, and SettingsItem decides when to call
 * them. The entries fall into three blocks: a help entry plus the RunBackupAction and
 * RunLoadAction entries, a group for the ExportBackupIntent and ImportBackupIntent entries, and a
 * group for the ProviderUrlDialog and ProviderActionDialog entries.
 */
package app.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BackupSettings extends SettingsItem {

    public BackupSettings() {
        // ConfigValueB sits in the twelfth argument, and in buildSections that same position holds
        // FlagCheckB and FlagCheckC for the file entries and DefaultFormatB to DefaultFormatD for
        // the URL entries. Each bare int that ends a SettingsItem call is passed as given, and
        // entries of the same shape share a value, for example 4175853 for the four file and URL
        // actions.
        super(false, BackupSectionTitle.INSTANCE, BackupButtonLabel.INSTANCE, null, DefaultItemLimit.INSTANCE, null, null, null, null, null, null, ConfigValueB.INSTANCE, buildSections(), null, null, false, null, null, false, true, false, false, 3663849);
    }

    // Child items of the backup section: local backup, file export/import and user URL save/load
    private static List buildSections() {
        // Text-only child shown under the first help entry; it sets only BackupInfoLabel, so every
        // other slot is null or false, with the same trailing 4194301 as the nested URL item.
        SettingsItem BackupHelpGroup = new SettingsItem(false, BackupInfoLabel.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194301);
        // Arrays.asList gives a fixed-size list of these ten entries: set works, but add and
        // remove throw UnsupportedOperationException, so new entries belong in this call. The two
        // SettingsGroup entries pair a title lambda with a second lambda, TitleString with
        // FlagCheckA and UrlLabelWithParen with DefaultFormatA.
        return Arrays.asList(
                new SettingsItem(false, HelpLabelB.INSTANCE, null, null, CsvSeparator.INSTANCE, null, null, null, null, null, null, null, Collections.singletonList(BackupHelpGroup), null, null, false, null, null, false, false, false, false, 2093037),
                new SettingsItem(false, BackupLabelB.INSTANCE, null, null, IconX.INSTANCE, null, null, null, null, null, null, null, null, null, RunBackupAction.INSTANCE, false, null, null, false, false, false, false, 4177901),
                new SettingsItem(false, LoadLabelB.INSTANCE, null, null, IconW.INSTANCE, null, null, null, null, null, null, null, null, null, RunLoadAction.INSTANCE, false, null, null, false, false, false, false, 4177901),
                new SettingsGroup(TitleString.INSTANCE, FlagCheckA.INSTANCE),
                new SettingsItem(false, BackupDataLabel.INSTANCE, null, null, BackupIcon.INSTANCE, null, null, null, null, null, null, FlagCheckB.INSTANCE, null, null, ExportBackupIntent.INSTANCE, false, null, null, false, false, false, false, 4175853),
                new SettingsItem(false, LoadButtonLabel.INSTANCE, null, null, IconD0.INSTANCE, null, null, null, null, null, null, FlagCheckC.INSTANCE, null, null, ImportBackupIntent.INSTANCE, false, null, null, false, false, false, false, 4175853),
                new SettingsGroup(UrlLabelWithParen.INSTANCE, DefaultFormatA.INSTANCE),
                new SettingsItem(false, HelpLabel.INSTANCE, null, null, CsvSeparatorB.INSTANCE, null, null, null, null, null, null, DefaultFormatB.INSTANCE, Collections.singletonList(new SettingsItem(false, SaveLoadUrlLabel.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194301)), null, null, false, null, null, false, false, false, false, 2090989),
                new SettingsItem(false, BackupDataLabelC.INSTANCE, null, null, IconM0.INSTANCE, null, null, null, null, null, null, DefaultFormatC.INSTANCE, null, null, ProviderUrlDialog.INSTANCE, false, null, null, false, false, false, false, 4175853),
                new SettingsItem(false, LoadLabelC.INSTANCE, null, null, IconJ0.INSTANCE, null, null, null, null, null, null, DefaultFormatD.INSTANCE, null, null, ProviderActionDialog.INSTANCE, false, null, null, false, false, false, false, 4175853));
    }
}
