package studio.daldefen.ottnavigator.ui.views;

import app.settings.SettingsStore;

import hb.a_2;

import ib.i_2;

/**
 * Supplies the INLINE_PLAYBACK setting. When it is true, updateView schedules no preview and
 * updateDescription stops any running one.
 */
public final class ShowDescriptionView$InlinePlaybackSetting extends i_2 implements a_2 {
	public static final ShowDescriptionView$InlinePlaybackSetting INSTANCE = new ShowDescriptionView$InlinePlaybackSetting();

	@Override
	public final Object invoke() { return SettingsStore.getBoolean$default(SettingsStore.INLINE_PLAYBACK, false, 1, null); }

	public ShowDescriptionView$InlinePlaybackSetting() {
		super(0);
	}
}
