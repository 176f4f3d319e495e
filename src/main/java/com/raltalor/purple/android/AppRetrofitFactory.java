package com.raltalor.purple.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HttpUrl> baseUrlProvider;

    public AppRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static AppRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
        return new AppRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    @Override
    public Retrofit get() {
        return new Retrofit.Builder().client(okHttpClientProvider.get()).baseUrl(baseUrlProvider.get()).build();
    }
}
