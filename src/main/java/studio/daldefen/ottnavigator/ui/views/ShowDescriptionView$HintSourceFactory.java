package studio.daldefen.ottnavigator.ui.views;

import app.hints.TextSource;

import hb.a_2;

import ib.i_2;

/**
 * Creates the TextSource that updateDescription asks for a hint when there is nothing else to
 * show.
 */
public final class ShowDescriptionView$HintSourceFactory extends i_2 implements a_2 {
	public static final ShowDescriptionView$HintSourceFactory INSTANCE = new ShowDescriptionView$HintSourceFactory();

	@Override
	public Object invoke() { return new TextSource(); }

	public ShowDescriptionView$HintSourceFactory() {
		super(0);
	}
}
