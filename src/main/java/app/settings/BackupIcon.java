package app.settings;

import functions.Function1;
import lambdas.LambdaBase;
import strings.StringDecoder;

public final class BackupIcon extends LambdaBase implements Function1 {
    public static final BackupIcon INSTANCE = new BackupIcon();

    public BackupIcon() {
        super(1);
    }

    /**
     * Fixed icon of the export-to-file item. The state argument is never consulted.
     */
    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067340513145148L);
        return net.steamcrafted.materialiconlib.a_2.b_2.e0;
    }
}
