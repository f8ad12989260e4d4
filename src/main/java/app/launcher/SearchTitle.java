/*
 * Label supplier for Search. It returns menu_search through c_2.a on every call and, unlike the
 * Live title, checks no override.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class SearchTitle extends Lambda implements Function0 {
    public static final SearchTitle INSTANCE = new SearchTitle();

    @Override
    public String invoke() {
        return android.support.v4.media.c_2.a(R.string.menu_search, -3003228977312362812L);
    }

    public SearchTitle() {
        super(0);
    }
}
