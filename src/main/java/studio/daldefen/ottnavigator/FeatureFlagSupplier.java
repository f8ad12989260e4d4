package studio.daldefen.ottnavigator;

import app.settings.AppSettings2;

import hb.Function0;

import ib.LambdaBase;

/**
 * Reads the autoRotate setting, defaulting to false, as the value behind MainActivity.featureFlag.
 */
public final class FeatureFlagSupplier extends LambdaBase implements Function0 {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    public FeatureFlagSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(AppSettings2.getBool(AppSettings2.autoRotate, false, 1, null));
    }
}
