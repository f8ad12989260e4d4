package app.player;

import android.app.Activity;
import android.os.Handler;

import core.AppGlobals;
import app.events.ProtectedCall2;
import app.events.RestrictedCode;
import settings.SettingsStore;
import app.core.DeviceUtils;

public final class ActivityFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;

    public ActivityFilter(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        boolean matchesCode = kotlin.jvm.internal.Intrinsics.areEqual(str, a2.d_2.a0(RestrictedCode.code.getValue()));
        boolean accepted = true;
        boolean unlocked;
        if (!matchesCode || kotlin.jvm.internal.Intrinsics.areEqual(str, SettingsStore.PARENTAL_PIN.stringValue())) {
            unlocked = false;
        } else {
            RestrictedCode.lastUnlockTime = System.currentTimeMillis() + AppGlobals.unlockDelayMs;
            unlocked = true;
        }
        if (!unlocked && !kotlin.jvm.internal.Intrinsics.areEqual(str, SettingsStore.getString(SettingsStore.MASTER_PIN, false, 1, null))) {
            accepted = false;
        } else {
            Activity activity2 = this.activity;
            Boolean cached = DeviceUtils.parentalLockEnabled;
            boolean lockEnabled;
            if (cached != null) {
                lockEnabled = cached;
            } else {
                lockEnabled = SettingsStore.getBoolean(SettingsStore.PARENTAL_LOCK, false, 1, null);
                DeviceUtils.parentalLockEnabled = lockEnabled;
            }
            if (lockEnabled) {
                SettingsStore.Editor editor = SettingsStore.editor;
                Boolean disabled = Boolean.FALSE;
                SettingsStore.Editor.set(editor, SettingsStore.PARENTAL_LOCK, disabled, false, 4);
                DeviceUtils.parentalLockEnabled = disabled;
                long longValue = Integer.valueOf(-1).longValue();
                ProtectedCall2 task = new ProtectedCall2(null, null, null, activity2);
                if (longValue <= 0L) {
                    ((Handler) ((kotlin.Lazy) AppGlobals.handler).getValue()).post(task);
                } else {
                    ((Handler) ((kotlin.Lazy) AppGlobals.handler).getValue()).postDelayed(task, longValue);
                }
            }
        }
        return accepted;
    }
}
