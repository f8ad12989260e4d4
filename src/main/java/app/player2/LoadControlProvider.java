/*
 * A shared DataSource factory that creates a fresh UdpDataSource on each call, with a 5000-byte
 * maximum packet size and a 60000 ms socket timeout.
 */
package app.player2;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

public final class LoadControlProvider implements DataSource.Factory {
    public static final LoadControlProvider INSTANCE = new LoadControlProvider();

    @Override
    public final DataSource createDataSource() {
        return new UdpDataSource(5000, 60000);
    }
}
