/*
 * Each get() asks the provided Retrofit for a proxy implementing AppStatusApi, so its calls go
 * through that Retrofit's client and base URL.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import status.AppStatusApi;

public final class AppStatusApiFactory {
    public static Factory<AppStatusApi> create(Provider<Retrofit> retrofitProvider) {
        return () -> retrofitProvider.get().create(AppStatusApi.class);
    }
}
