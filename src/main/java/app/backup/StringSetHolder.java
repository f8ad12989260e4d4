/*
 * Holds a replaceable string set; SettingsCodec fills it with the imported "fav" names.
 */
package app.backup;

import java.util.Set;

public final class StringSetHolder {
    public Set<String> favorites;

    public StringSetHolder(Set<String> favorites) {
        this.favorites = favorites;
    }
}
