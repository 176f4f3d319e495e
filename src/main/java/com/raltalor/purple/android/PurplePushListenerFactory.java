/*
 * Dagger factory whose get builds a new PurplePushListener for the Application returned at that
 * call, not at factory creation.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.push.PurplePushListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurplePushListenerFactory {
    public static Factory<PurplePushListener> create(Provider<Application> applicationProvider) {
        return () -> new PurplePushListener(applicationProvider.get());
    }
}
