package com.raltalor.purple.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import status.AppStatusApi;

public final class AppStatusApiFactory implements Factory<AppStatusApi> {
    private final Provider<Retrofit> retrofitProvider;

    public AppStatusApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AppStatusApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new AppStatusApiFactory(retrofitProvider);
    }

    @Override
    public AppStatusApi get() {
        return retrofitProvider.get().create(AppStatusApi.class);
    }
}
