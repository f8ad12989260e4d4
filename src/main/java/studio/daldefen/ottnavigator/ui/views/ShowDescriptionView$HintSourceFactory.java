/*
 * Builds a new TextSource on each call; the main view wraps the shared INSTANCE in a lazy, so only
 * the first access builds one.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.hints.TextSource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowDescriptionView$HintSourceFactory extends Lambda implements Function0 {
	public static final ShowDescriptionView$HintSourceFactory INSTANCE = new ShowDescriptionView$HintSourceFactory();

	@Override
	public Object invoke() { return new TextSource(); }

	public ShowDescriptionView$HintSourceFactory() {
		super(0);
	}
}
