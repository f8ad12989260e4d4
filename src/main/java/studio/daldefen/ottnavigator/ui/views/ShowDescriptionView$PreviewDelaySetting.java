package studio.daldefen.ottnavigator.ui.views;

import app.settings.SettingsStore;

import hb.a_2;

import ib.i_2;

/**
 * Supplies the PREVIEW_DELAY setting. launchPreviewJob waits this many milliseconds before
 * starting the preview.
 */
public final class ShowDescriptionView$PreviewDelaySetting extends i_2 implements a_2 {
	public static final ShowDescriptionView$PreviewDelaySetting INSTANCE = new ShowDescriptionView$PreviewDelaySetting();

	@Override
	public Object invoke() { return SettingsStore.getInt$default(SettingsStore.PREVIEW_DELAY, false, 1, null); }

	public ShowDescriptionView$PreviewDelaySetting() {
		super(0);
	}
}
