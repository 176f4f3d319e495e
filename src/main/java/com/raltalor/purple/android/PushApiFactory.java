package com.raltalor.purple.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import push.PushApi;

import retrofit2.Retrofit;

public final class PushApiFactory implements Factory<PushApi> {
    private final Provider<Retrofit> retrofitProvider;

    public PushApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PushApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new PushApiFactory(retrofitProvider);
    }

    @Override
    public PushApi get() {
        return retrofitProvider.get().create(PushApi.class);
    }
}
