/*
 * Zero-argument function that reads the autoRotate setting, with false as the default, and returns
 * it boxed. MainActivity feeds it to its lazy featureFlag, so the setting is read on first use.
 */
package studio.daldefen.ottnavigator;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FeatureFlagSupplier extends Lambda implements Function0 {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    public FeatureFlagSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(AppSettings2.autoRotate.getBoolean(false));
    }
}
