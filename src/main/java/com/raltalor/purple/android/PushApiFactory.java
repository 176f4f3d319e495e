/*
 * Dagger factory that has the Retrofit instance generate a PushApi implementation from the
 * interface on each get.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import push.PushApi;

import retrofit2.Retrofit;

public final class PushApiFactory {
    public static Factory<PushApi> create(Provider<Retrofit> retrofitProvider) {
        return () -> retrofitProvider.get().create(PushApi.class);
    }
}
