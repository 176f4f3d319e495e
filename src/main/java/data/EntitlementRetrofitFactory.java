package data;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EntitlementRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HttpUrl> baseUrlProvider;

    public EntitlementRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static EntitlementRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
        return new EntitlementRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    @Override
    public Retrofit get() {
        return new Retrofit.Builder().client(okHttpClientProvider.get()).baseUrl(baseUrlProvider.get()).build();
    }
}
