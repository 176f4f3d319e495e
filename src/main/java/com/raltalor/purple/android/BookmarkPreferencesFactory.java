package com.raltalor.purple.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Application> applicationProvider;

    public BookmarkPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static BookmarkPreferencesFactory create(Provider<Application> applicationProvider) {
        return new BookmarkPreferencesFactory(applicationProvider);
    }

    @Override
    public SharedPreferences get() {
        return applicationProvider.get().getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    }
}
