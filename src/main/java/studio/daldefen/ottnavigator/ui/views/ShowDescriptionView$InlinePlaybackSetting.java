package studio.daldefen.ottnavigator.ui.views;

import app.settings.SettingsStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the INLINE_PLAYBACK setting. When it is true, updateView schedules no preview and
 * updateDescription stops any running one.
 */
public final class ShowDescriptionView$InlinePlaybackSetting extends Lambda implements Function0 {
	public static final ShowDescriptionView$InlinePlaybackSetting INSTANCE = new ShowDescriptionView$InlinePlaybackSetting();

	@Override
	public final Object invoke() { return SettingsStore.getBoolean$default(SettingsStore.INLINE_PLAYBACK, false, 1, null); }

	public ShowDescriptionView$InlinePlaybackSetting() {
		super(0);
	}
}
