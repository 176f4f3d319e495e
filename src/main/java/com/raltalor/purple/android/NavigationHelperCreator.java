/*
 * create() returns a new NavigationHelperCreator each call; the class declares nothing else.
 */
package com.raltalor.purple.android;

public final class NavigationHelperCreator {
    public static NavigationHelperCreator create() {
        return new NavigationHelperCreator();
    }
}
