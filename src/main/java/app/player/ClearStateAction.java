package app.player;

import app.core.NetworkHelper;

public final class ClearStateAction extends ib.i_2 implements hb.a_2 {

	public static final ClearStateAction INSTANCE = new ClearStateAction();

	public ClearStateAction() {
		super(0);
	}

	@Override
	public Object invoke() {
		NetworkHelper nh = NetworkHelper.INSTANCE;
		nh.startBackgroundTask();
		return xa.h_2.a;
	}
}
