package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.push.PurplePushListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurplePushListenerFactory implements Factory<PurplePushListener> {
    private final Provider<Application> applicationProvider;

    public PurplePushListenerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PurplePushListenerFactory create(Provider<Application> applicationProvider) {
        return new PurplePushListenerFactory(applicationProvider);
    }

    @Override
    public PurplePushListener get() {
        return new PurplePushListener(applicationProvider.get());
    }
}
