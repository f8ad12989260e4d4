package app.backup;

import app.settings.AppSettings2;

public final class PrefKeysProvider extends ib.i_2 implements hb.a_2 {
    public static final PrefKeysProvider INSTANCE = new PrefKeysProvider();

    public PrefKeysProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppSettings2.options.edit();
    }
}
