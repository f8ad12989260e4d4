/*
 * Feeds a lazy value in MediaSourceFactory that resolves to the shared UDP data source factory, so
 * it is looked up only when a UDP case runs.
 */
package app.player2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadControlSupplier extends Lambda implements Function0 {
    public static final LoadControlSupplier INSTANCE = new LoadControlSupplier();

    public LoadControlSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return LoadControlProvider.INSTANCE;
    }
}
