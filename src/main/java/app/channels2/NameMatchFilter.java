/*
 * Channel predicate that passes any code without a space and checks codes with a space against two
 * blocklists. Such a code is lowercased with the default locale and rejected if it contains a
 * blocked substring or ends with a blocked suffix. The terms are compared case-sensitively,
 * exactly as given.
 */
package app.channels2;

import app.channels.Channel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class NameMatchFilter extends Lambda implements Function1 {
    public final List<String> blockedSubstrings;
    public final List<String> blockedSuffixes;

    public NameMatchFilter(List<String> list, List<String> list2) {
        super(1);
        this.blockedSubstrings = list;
        this.blockedSuffixes = list2;
    }

    @Override
    public Object invoke(Object o) {
        Channel channel = (Channel) o;
        String str = channel.code;
        if (!StringsKt.contains(str, ' ', false)) {
            return Boolean.TRUE;
        }
        String str2 = channel.code;
        if (str2.length() != 0) {
            str2 = str2.toLowerCase(Locale.getDefault());
        }
        // a name with a space passes only if it matches none of the blocked terms
        List<String> list = this.blockedSubstrings;
        // An empty list skips its loop and passes this stage.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(str2, it.next(), false)) {
                    return false;
                }
            }
        }
        List<String> list2 = this.blockedSuffixes;
        if (!(list2 instanceof Collection) || !list2.isEmpty()) {
            Iterator<String> it2 = list2.iterator();
            while (it2.hasNext()) {
                // For the code "Sport HD" the tested string is "sport hd", so the suffix " hd"
                // rejects it while "HD" does not.
                if (StringsKt.endsWith(str2, it2.next(), false)) {
                    return false;
                }
            }
        }
        return true;
    }
}
