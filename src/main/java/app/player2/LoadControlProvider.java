package app.player2;

import c7.DataSource;
import c7.UdpDataSource;

public final class LoadControlProvider implements DataSource.Factory {
    public static final LoadControlProvider INSTANCE = new LoadControlProvider();

    @Override
    public final DataSource createDataSource() {
        return new UdpDataSource(5000, 60000);
    }
}
