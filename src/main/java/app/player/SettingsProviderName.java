/*
 * Singleton one-argument function that ignores its argument and returns the settings_provider
 * string from the application's resources.
 */
package app.player;

import wl.ukrainske.tv.R;

public final class SettingsProviderName extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public static final SettingsProviderName INSTANCE = new SettingsProviderName();

	public SettingsProviderName() {
		super(1);
	}

	@Override
	public Object invoke(Object p1) {
		int resId = R.string.settings_provider;
		AppBase appInstance = AppBase.EMPTY;
		String name = AppBase.getInstance().getString(resId);
		return name;
	}
}
