package app.catalog;

import android.net.Uri;

/** A source whose guide PortalApi loads: the server's address and the account's user and token. */
public interface PortalSource {
    Uri getBaseUri();

    String getUser();

    String getToken();
}
