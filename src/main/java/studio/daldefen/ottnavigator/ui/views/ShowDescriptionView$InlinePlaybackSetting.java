/*
 * Reads the inline playback flag from settings; the main view holds it in a lazy, so each view
 * reads it once and keeps that value.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowDescriptionView$InlinePlaybackSetting extends Lambda implements Function0 {
	public static final ShowDescriptionView$InlinePlaybackSetting INSTANCE = new ShowDescriptionView$InlinePlaybackSetting();

	@Override
	public final Object invoke() { return AppSettings2.INLINE_PLAYBACK.getBoolean(false); }

	public ShowDescriptionView$InlinePlaybackSetting() {
		super(0);
	}
}
