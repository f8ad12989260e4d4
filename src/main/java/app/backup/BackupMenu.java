/*
 * Builds the backup menu and starts its background work. showBackupMenu lists three items, and
 * each calls askAddPasswordDefault with its own flag mask. askAddPassword then offers a choice:
 * run the backup at once without a password, or go through PasswordPromptAction and
 * ResolvePasswordAction, which call runRestore with the typed password or reopen the sheet.
 * runRestore and restore hand their work to ChannelRepository.schedule. restore passes a
 * RestoreResultHandler, whose success step is a RestartPromptAction built from the same flags.
 * promptForLocation asks for a string and schedules a ConfigFetchAction with it.
 */
package app.backup;

import app.util.Duration;

import app.events.ChannelRepository;

import app.player.AppBase;

import app.player.menu.ActionSheet;
import app.player.menu.ProgressDialogHolder;
import app.player.menu.TextInputDialog;

import app.util.RandomUtils;

import android.app.Activity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class BackupMenu {
    public final Activity activity;
    public final String initialSection;
    /**
     * Chooses the title of the text prompt in promptForLocation; the constructor sets it to false
     * when mask bit 4 is set.
     */
    public final boolean backupSection;
    public final boolean compactMode;
    /**
     * Run by the sheet callback in showBackupMenu; when null, that callback does nothing.
     */
    public final Function0<Unit> onComplete;

    // Bits of defaults mark the arguments that take their default value
    public BackupMenu(Activity activity, boolean backupSection, boolean compactMode, String initialSection,
            Function0 onComplete, int defaults) {
        // Bit 1 is never tested, so activity is always stored as passed. For example, defaults 24
        // nulls initialSection and onComplete but keeps the passed booleans.
        boolean backupSection2 = (defaults & 2) != 0 ? false : backupSection;
        boolean compactMode2 = (defaults & 4) != 0 ? false : compactMode;
        String initialSection2 = (defaults & 8) != 0 ? null : initialSection;
        Function0 onComplete2 = (defaults & 16) != 0 ? null : onComplete;
        this.activity = activity;
        this.backupSection = backupSection2;
        this.compactMode = compactMode2;
        this.initialSection = initialSection2;
        this.onComplete = onComplete2;
    }

    public static final void runRestore(BackupMenu menu, Activity activity, boolean restartFlag, boolean skipDialog,
            String password) {
        // A null menu throws NullPointerException before the progress holder is built or anything
        // is scheduled.
        Objects.requireNonNull(menu);
        Number delay = Integer.valueOf(10);
        // The same delay of 10 is given to both the progress holder and the scheduler, and the
        // holder is handed to BackupTask along with the flags and password. A null password is
        // what the no-password choice in askAddPassword passes.
        final ProgressDialogHolder progressDialogHolder = new ProgressDialogHolder(activity, delay.longValue(), null);
        ChannelRepository.INSTANCE.schedule(delay,
                new BackupTask(restartFlag, skipDialog, password, progressDialogHolder, activity, menu));
    }

    public static void askAddPasswordDefault(BackupMenu backupMenu, Activity activity, boolean restartFlag,
            boolean skipDialog, int defaults) {
        // Bit 2 forces restartFlag to true and bit 4 forces skipDialog to false; with neither bit
        // set, the passed values go through unchanged.
        if ((defaults & 2) != 0) {
            restartFlag = true;
        }
        if ((defaults & 4) != 0) {
            skipDialog = false;
        }
        backupMenu.askAddPassword(activity, restartFlag, skipDialog);
    }

    public static void restoreDefault(BackupMenu menu, Activity activity, String path, boolean includeHidden,
            boolean replace, boolean verify, boolean quiet, String password, int defaults) {
        menu.restore(activity, path, includeHidden, replace, verify, quiet, password);
    }

    /**
     * One choice runs the backup at once with a null password; the other opens
     * PasswordPromptAction. The sheet carries a Timeout with a delay.
     */
    public final void askAddPassword(final Activity activity, final boolean restartFlag, final boolean skipDialog) {
        ActionSheet.Builder companion = ActionSheet.defaultBuilder;
        String string = AppBase.getInstance().getString(R.string.ask_add_pwd_to_protect_data);
        long delay = RandomUtils.seconds(10);
        final class RetryBackupAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BackupMenu.runRestore(BackupMenu.this, activity, restartFlag, skipDialog, null);
                return Unit.INSTANCE;
            }

            RetryBackupAction() {
                super(0);
            }
        }
        // RetryBackupAction and PasswordPromptAction carry the same restartFlag and skipDialog, so
        // both choices reach runRestore with identical flags and differ only in the password.
        ActionSheet.Builder.confirm(companion, activity, string, null, null, new Duration(delay),
                new RetryBackupAction(), new PasswordPromptAction(activity, this, restartFlag, skipDialog), 12);
    }

    public final void restore(Activity activity, String path, boolean includeHidden, boolean replace, boolean verify,
            boolean quiet, String password) {
        // Built first so the handler can run it only when the import reports success.
        RestartPromptAction restartPromptAction = new RestartPromptAction(includeHidden, replace, verify, activity);
        ChannelRepository repository = ChannelRepository.INSTANCE;
        // The handler also gets this menu and the activity, which it needs to raise the password
        // prompt again on the main thread.
        RestoreResultHandler handler = new RestoreResultHandler(path, includeHidden, replace, verify, quiet, password,
                restartPromptAction, activity, this);
        repository.schedule(10, handler);
    }

    public final void promptForLocation() {
        // backupSection picks the title string for the prompt; the entered text itself is used the
        // same way in both cases.
        String string = this.backupSection ? AppBase.getInstance().getString(R.string.cfg_section_backup) : AppBase.getInstance().getString(R.string.provider_field_url);
        final class UrlChosenAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // The entered string goes to ConfigFetchAction untrimmed, together with a new
                // progress holder for each entry.
                String str2 = (String) obj;
                final ProgressDialogHolder progressDialogHolder = new ProgressDialogHolder(BackupMenu.this.activity, 10L, null);
                ChannelRepository.INSTANCE.schedule(10, new ConfigFetchAction(BackupMenu.this, str2, progressDialogHolder));
                return Unit.INSTANCE;
            }

            UrlChosenAction() {
                super(1);
            }
        }
        new TextInputDialog(string, false, false, 2).show(this.activity, null, new UrlChosenAction());
    }

    public final void showBackupMenu() {
        String string = AppBase.getInstance().getString(R.string.btn_backup_data);
        final class BackupMenuCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Function0<Unit> callback = BackupMenu.this.onComplete;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            BackupMenuCallback() {
                super(0);
            }
        }
        // BackupMenuCallback lets the caller react through onComplete without this class knowing
        // what comes next.
        ActionSheet actionSheet = new ActionSheet(string, new BackupMenuCallback(), false, 4);
        final class BackupAllAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BackupMenu menu = BackupMenu.this;
                // Mask 6 sets bits 2 and 4, so restartFlag becomes true and skipDialog becomes
                // false, whatever was passed.
                BackupMenu.askAddPasswordDefault(menu, menu.activity, false, false, 6);
                return Unit.INSTANCE;
            }

            BackupAllAction() {
                super(0);
            }
        }
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.category_by_unsorted), 0, null, 0, null, false, false, 53, null, null, null, null, false, null, null, null, null, null, new BackupAllAction(), 262014);
        final class BackupProviderAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BackupMenu menu = BackupMenu.this;
                // Mask 4 sets only bit 4, so skipDialog is forced false while restartFlag keeps
                // the passed false.
                BackupMenu.askAddPasswordDefault(menu, menu.activity, false, false, 4);
                return Unit.INSTANCE;
            }

            BackupProviderAction() {
                super(0);
            }
        }
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.menu_qs_provider_all), 0, null, 0, null, false, false, 52, null, null, null, null, false, null, null, null, null, null, new BackupProviderAction(), 262014);
        final class BackupSettingsAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BackupMenu menu = BackupMenu.this;
                // Mask 2 sets only bit 2, so restartFlag becomes true while skipDialog keeps the
                // passed true.
                BackupMenu.askAddPasswordDefault(menu, menu.activity, false, true, 2);
                return Unit.INSTANCE;
            }

            BackupSettingsAction() {
                super(0);
            }
        }
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.menu_settings), 0, null, 0, null, false, false, 75, null, null, null, null, false, null, null, null, null, null, new BackupSettingsAction(), 262014);
        // Shown only after all three items have been added, so the sheet opens complete.
        actionSheet.show2(this.activity);
    }
}
