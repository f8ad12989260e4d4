package com.facebook.imageutils;

/**
 * A flag that the shrinker moved into this class: whether the settings offer saving and loading
 * backups at a user URL. Builds that don't offer it clear it at start (App.setupDatabase).
 */
public final class c_2 {
    public static boolean f = true;

    private c_2() {
    }
}
