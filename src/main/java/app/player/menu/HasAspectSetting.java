/*
 * Predicate that ignores its argument and is true when the stored aspect ratio setting is zero or
 * greater, false for negative values.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasAspectSetting extends Lambda implements Function1 {
	public static final HasAspectSetting INSTANCE = new HasAspectSetting();

	public HasAspectSetting() {
		super(1);
	}

	@Override
	public Object invoke(Object controller) {
		return AppSettings2.aspectRatioSetting.getInt(false) >= 0;
	}
}
