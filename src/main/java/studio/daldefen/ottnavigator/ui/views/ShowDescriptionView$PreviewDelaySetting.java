/*
 * Reads the preview delay setting; the main view caches it in a lazy and uses it, in milliseconds,
 * as the delay before a preview start runs.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowDescriptionView$PreviewDelaySetting extends Lambda implements Function0 {
	public static final ShowDescriptionView$PreviewDelaySetting INSTANCE = new ShowDescriptionView$PreviewDelaySetting();

	@Override
	public Object invoke() { return AppSettings2.PREVIEW_DELAY.getInt(false); }

	public ShowDescriptionView$PreviewDelaySetting() {
		super(0);
	}
}
