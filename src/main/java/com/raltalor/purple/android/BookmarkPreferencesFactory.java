/*
 * Gives the private SharedPreferences file named "bookmarks"; Android returns the same cached
 * instance for a name within a process, so repeated get() calls share its state.
 */
package com.raltalor.purple.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkPreferencesFactory {
    public static Factory<SharedPreferences> create(Provider<Application> applicationProvider) {
        return () -> applicationProvider.get().getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    }
}
