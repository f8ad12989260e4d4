/*
 * Returns true when bit value 2 is set in AppFlags.flags; e.g. flags 6 gives true and flags 5
 * gives false.
 */
package app.player;

public final class FlagCheck2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public static final FlagCheck2 INSTANCE = new FlagCheck2();

	public FlagCheck2() {
		super(0);
	}

	@Override
	public Object invoke() {
		boolean result = false;
		if ((AppFlags.flags & 2) == 2) {
			result = true;
		}
		return result;
	}
}
