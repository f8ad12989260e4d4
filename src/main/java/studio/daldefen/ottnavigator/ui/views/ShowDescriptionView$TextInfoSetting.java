/*
 * Reads the text info flag from settings; the main view caches it in a lazy and shows the channel,
 * year, rating, cast and most other detail texts only when it is true.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowDescriptionView$TextInfoSetting extends Lambda implements Function0 {
	public static final ShowDescriptionView$TextInfoSetting INSTANCE = new ShowDescriptionView$TextInfoSetting();

	@Override
	public Object invoke() { return AppSettings2.SHOW_TEXT_INFO.getBoolean(false); }

	public ShowDescriptionView$TextInfoSetting() {
		super(0);
	}
}
