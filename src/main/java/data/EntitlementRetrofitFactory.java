/*
 * Builds a factory that makes a new Retrofit on each get(), wired to the provided OkHttpClient and
 * base URL.
 */
package data;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EntitlementRetrofitFactory {
    public static Factory<Retrofit> create(Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
        // Retrofit rejects a base URL whose path lacks a trailing slash. A URL ending in /api/
        // builds, while one ending in /api throws IllegalArgumentException.
        return () -> new Retrofit.Builder().client(okHttpClientProvider.get()).baseUrl(baseUrlProvider.get()).build();
    }
}
