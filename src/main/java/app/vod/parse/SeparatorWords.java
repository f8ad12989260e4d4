package app.vod.parse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Arrays;

// Separator words
public final class SeparatorWords extends Lambda implements Function0 {

	// Singleton instance
	public final static SeparatorWords INSTANCE = new SeparatorWords();

	/**
	 * Constructor (singleton).
	 */
	public SeparatorWords() {

		super(0);
	}

	// Provides a list of separators
	@Override
	public Object invoke() {

		// Order matters: " и " and " and " come before a bare space. Otherwise "drama and comedy"
		// would split into three words, keeping "and".
		return Arrays.asList(" и ", " and ", " ");
	}
}
