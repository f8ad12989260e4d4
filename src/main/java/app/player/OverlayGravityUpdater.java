/*
 * Moves a view to one corner of its FrameLayout by rewriting its layout gravity and side margins.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import strings.StringDecoder;

public final class OverlayGravityUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final boolean top;
	public final boolean start;

	@Override
	public Object invoke(Object o) {
		View newValue = (View) o;
		StringDecoder.decode(-3003309327560536380L);
		ViewGroup.LayoutParams oldValue = newValue.getLayoutParams();
		StringDecoder.decode(-3003309336150470972L);
		// The cast requires FrameLayout.LayoutParams; any other params type throws
		// ClassCastException.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) oldValue;

		int alignL = 0;

		if (top) {
			// These are Gravity constants: 48 TOP, 80 BOTTOM, 8388611 START and 8388613 END; e.g.
			// top=true, start=false gives TOP|END.
			alignL |= 48;
		} else {
			alignL |= 80;
		}

		if (start) {
			alignL |= 8388611;
		} else {
			alignL |= 8388613;
		}

		lp.gravity = alignL;

		// Both side margins are set to 20 raw pixels whichever corner is chosen, with no density
		// scaling.
		lp.rightMargin = 20;
		lp.leftMargin = 20;

		newValue.setLayoutParams(lp);

		return kotlin.Unit.INSTANCE;
	}

	public OverlayGravityUpdater(boolean top, boolean start) {
		super(1);
		this.top = top;
		this.start = start;
	}
}
